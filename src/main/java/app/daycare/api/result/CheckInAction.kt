/*
 * Checks a kid in to a program by sending the registration id, the signed-in user's id, an
 * optional drop-off adult and the signature string to the registration API. Every outcome is
 * folded into a CheckResultHolder. Success carries the response body with code 0. A non-success
 * header or a thrown exception gives a null body with code -1, or -2 for API response codes 4015
 * and 4016.
 */
package app.daycare.api.result

import anc.foundation.restclient.Resp
import anc.feature.daycare.repository.service.request.CheckInRequest
import anc.feature.daycare.repository.service.resp.KidVO
import anc.feature.daycare.repository.service.resp.PickUpPerson
import anc.feature.daycare.repository.service.resp.RespProgramSingleCheck
import android.content.Context
import app.core.getCurrentOrgId
import app.daycare.api.RegistrationApi
import app.error.ApiException
import app.user.auth.UserManager
import lib.core.logger.TimberLogger
import lib.core.module.registry.ModuleRegistry
import app.restclient.TokenAwareClient
import com.pelvivio.anetcheckin.R

class CheckInAction(context: Context, kidService: RegistrationApi) :
    TransactionCheckService(context, kidService) {

    /**
     * If there is no session, the `!!` on `getSession()` throws inside the try, so that case also
     * ends as a CheckResultHolder.
     */
    override suspend fun performCheck(vo: KidVO, knownAdult: PickUpPerson?, base64Signature: String): CheckResultHolder {
        return try {
            // The signature string travels as `parentNotes`, and the token argument falls back to
            // an empty string when the session, user or credential is null.
            val resp = TokenAwareClient<Resp<RespProgramSingleCheck>>().call {
                kidService.checkIn(
                    vo.registrationId,
                    CheckInRequest(
                        (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getSession()!!.user.id,
                        dropOffPersonId = knownAdult?.id,
                        parentNotes = base64Signature
                    ),
                    getCurrentOrgId(),
                    (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getSession()?.user?.credential?.accessToken ?: ""
                )
            }

            // Only the header's success flag picks the branch, and the body is then cast to
            // RespProgramSingleCheck.
            if (resp.headers.isSuccess()) {
                CheckResultHolder(resp.body as RespProgramSingleCheck, 0, null)
            } else {
                TimberLogger.forClass(CheckInAction::class.java).error("checkIn api failed.")
                CheckResultHolder(null, -1, resp.headers.responseMessage)
            }
        } catch (e: Exception) {
            TimberLogger.forClass(CheckInAction::class.java).error(e, "Exception@checkIn")
            // Only an ApiException carries a response, so only it can supply a code and message;
            // for example "4016" gives -2 and "500" gives -1.
            if (e is ApiException) {
                // response codes 4015 and 4016 are reported as -2
                val code = if (listOf("4015", "4016").contains(e.response.headers.responseCode)) -2 else -1
                CheckResultHolder(null, code, e.response.headers.responseMessage)
            } else {
                // Any other exception, including the one raised by an absent session, gives -1
                // with a null message.
                CheckResultHolder(null, -1, null)
            }
        }
    }

    /**
     * Returns a string resource id for the check-in error text.
     */
    override fun getErrorCode(): Int {
        return R.string.daycare_error_check_in
    }

    /**
     * Returns a string resource id naming both check-in and signature failure.
     */
    override fun getDefaultErrorCode(): Int {
        return R.string.daycare_error_check_in_and_signature_failed
    }

}
