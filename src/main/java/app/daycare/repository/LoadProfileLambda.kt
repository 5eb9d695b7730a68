/*
 * Loads one kid's profile through the repository's profileService using the kid's id and the
 * current org id. The session access token is read when the lambda is invoked, and an empty token
 * is sent if no credential exists.
 */
package app.daycare.repository

import anc.feature.daycare.repository.service.resp.KidVO
import app.user.auth.UserManager
import app.core.getCurrentOrgId
import lib.core.module.registry.ModuleRegistry

class LoadProfileLambda(
    private val repository: KidCheckInRepositoryImpl,
    private val kid: KidVO
) {

    suspend operator fun invoke() =
        repository.profileService.getProfile(
            kid.id,
            getCurrentOrgId(),
            (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).session?.user?.credential?.accessToken ?: ""
        )
}
