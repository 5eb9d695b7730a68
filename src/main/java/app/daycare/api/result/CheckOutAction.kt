/*
 * Mirrors the check-in flow for check-out. It posts the registration id, the signed-in user's id,
 * an optional pickup adult and the signature string to the registration API's checkOut call. It
 * returns a CheckResultHolder whose code is 0 on a successful header, -2 for API response codes
 * 4015 or 4016, and -1 for every other failure. Its two resource getters override
 * TransactionCheckService with check-out message ids.
 */
package app.daycare.api.result

import anc.foundation.restclient.Resp
import anc.feature.daycare.repository.service.request.CheckOutRequest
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

class CheckOutAction(context: Context, kidService: RegistrationApi) :
    TransactionCheckService(context, kidService) {

    /**
     * The outcome is carried in the returned holder, so callers read the code rather than catching
     * exceptions from the API call.
     */
    override suspend fun performCheck(vo: KidVO, knownAdult: PickUpPerson?, base64Signature: String): CheckResultHolder {
        return try {
            // The pickup adult's id goes in `pickupPersonId` and is null when no known adult is
            // given. A missing token becomes an empty string.
            val resp = TokenAwareClient<Resp<RespProgramSingleCheck>>().call {
                kidService.checkOut(
                    vo.registrationId,
                    CheckOutRequest(
                        (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getSession()!!.user.id,
                        pickupPersonId = knownAdult?.id,
                        parentNotes = base64Signature
                    ),
                    getCurrentOrgId(),
                    (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).getSession()?.user?.credential?.accessToken ?: ""
                )
            }
            // A success header yields code 0 with the cast body. Any other header yields -1 with
            // that header's `responseMessage`.
            if (resp.headers.isSuccess()) {
                CheckResultHolder(resp.body as RespProgramSingleCheck, 0, null)
            } else {
                TimberLogger.forClass(CheckOutAction::class.java).error("checkOut api failed.")
                CheckResultHolder(null, -1, resp.headers.responseMessage)
            }
        } catch (e: Exception) {
            TimberLogger.forClass(CheckOutAction::class.java).error(e, "doCheckOut() failed.")
            // For example, an ApiException whose `responseCode` is "4015" maps to -2, while "4010"
            // maps to -1; both keep the server message.
            if (e is ApiException) {
                // response codes 4015 and 4016 are reported as -2
                val code = if (listOf("4015", "4016").contains(e.response.headers.responseCode)) -2 else -1
                CheckResultHolder(null, code, e.response.headers.responseMessage)
            } else {
                // Non-API exceptions, such as the one thrown when there is no session, give -1
                // with no message.
                CheckResultHolder(null, -1, null)
            }
        }
    }

    /**
     * Returns the string resource id for the check-out error text.
     */
    override fun getErrorCode(): Int {
        return R.string.daycare_error_check_out
    }

    /**
     * Returns the string resource id that names both check-out and signature failure.
     */
    override fun getDefaultErrorCode(): Int {
        return R.string.daycare_error_check_out_and_signature_failed
    }

}
