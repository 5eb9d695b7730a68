/*
 * Loads absence reasons for the current org through the repository's orgReasonService. The org id
 * and session token are read on each invocation, and the token is empty when there is no session.
 */
package app.daycare.repository

import app.user.auth.UserManager
import app.core.getCurrentOrgId
import lib.core.module.registry.ModuleRegistry

class LoadAbsentReasonsLambda(
    private val repository: KidCheckInRepositoryImpl
) {

    suspend operator fun invoke() =
        repository.orgReasonService.getReasons(
            getCurrentOrgId(),
            (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).session?.user?.credential?.accessToken ?: ""
        )
}
