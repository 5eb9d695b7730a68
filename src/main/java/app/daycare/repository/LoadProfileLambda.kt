package app.daycare.repository

import anc.feature.daycare.repository.service.resp.KidVO
import app.feature.user.api.UserFeatureApi
import app.foundation.core.getCurrentOrgId
import platform.common.module.registry.ModuleRegistry

class LoadProfileLambda(
    private val repository: KidCheckInRepositoryImpl,
    private val kid: KidVO
) {

    /**
     * Bound to one kid at construction; org id and token are still read fresh on every invocation.
     */
    suspend operator fun invoke() =
        repository.profileService.getProfile(
            kid.id,
            getCurrentOrgId(),
            (ModuleRegistry.getFeature("UserFeatureApi") as UserFeatureApi).session()?.user?.credential?.accessToken ?: ""
        )
}
