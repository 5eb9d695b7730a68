package app.daycare.repository

import app.feature.user.api.UserFeatureApi
import app.foundation.core.getCurrentOrgId
import platform.common.module.registry.ModuleRegistry

class LoadAbsentReasonsLambda(
    private val repository: KidCheckInRepositoryImpl
) {

    /**
     * Org id and token are read on every invocation, not captured at construction.
     */
    suspend operator fun invoke() =
        repository.orgReasonService.getReasons(
            orgId = getCurrentOrgId(),
            accessToken = (ModuleRegistry.getFeature("UserFeatureApi") as UserFeatureApi).session()?.user?.credential?.accessToken ?: ""
        )
}
