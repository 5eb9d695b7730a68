package app.daycare.api.result

import anc.feature.daycare.repository.service.request.CheckOutRequest
import anc.feature.daycare.repository.service.resp.KidVO
import anc.feature.daycare.repository.service.resp.PickUpPerson
import anc.feature.daycare.repository.service.resp.RespProgramSingleCheck
import anc.feature.user.api.UserFeatureApi
import android.content.Context
import app.core.getCurrentOrgId
import app.daycare.api.RegistrationApi
import app.error.ApiException
import app.logging.api.LoggerFactory
import app.module.ModuleRegistry
import app.restclient.TokenAwareClient
import com.pelvivio.anetcheckin.R
import logging.Logger

class CheckOutAction(context: Context, private val kidService: RegistrationApi) :
    TransactionCheckService(context, kidService) {

    override suspend fun performCheck(vo: KidVO, knownAdult: PickUpPerson?, base64Signature: String): CheckResultHolder {
        return try {
            // The user id is read with !! before the token, so a missing session throws here and
            // becomes code -1. The empty-token fallback is never reached with a null session.
            val resp = TokenAwareClient().call {
                kidService.checkOut(
                    vo.registrationId,
                    CheckOutRequest(
                        (ModuleRegistry.get("UserFeatureApi") as UserFeatureApi).getSession()!!.user.id,
                        byRelationshipId = knownAdult?.id,
                        base64Signature = base64Signature
                    ),
                    getCurrentOrgId(),
                    (ModuleRegistry.get("UserFeatureApi") as UserFeatureApi).getSession()?.user?.credential?.accessToken ?: ""
                )
            }
            if (resp.headers.isSuccess) {
                // If the body is not a RespProgramSingleCheck, the cast throws and the catch
                // reports code -1.
                CheckResultHolder(resp.body as RespProgramSingleCheck)
            } else {
                (LoggerFactory.current() as Logger).forClass(CheckOutAction::class.java).logError("checkOut api failed.")
                CheckResultHolder(code = -1, errorDesc = resp.headers.responseMessage)
            }
        } catch (e: Exception) {
            (LoggerFactory.current() as Logger).forClass(CheckOutAction::class.java).logException(e, "doCheckOut() failed.")
            if (e is ApiException) {
                // response codes 4015 and 4016 are reported as -2
                val code = if (listOf("4015", "4016").contains(e.response.headers.responseCode)) -2 else -1
                // For both -2 and -1, errorDesc carries the server's response message.
                CheckResultHolder(code = code, errorDesc = e.response.headers.responseMessage)
            } else {
                // Non-API failures, including a missing session or a bad cast, leave errorDesc
                // unset.
                CheckResultHolder(code = -1)
            }
        }
    }

    /**
     * Returns a string resource id, not a result code such as -1 or -2.
     */
    override fun getErrorCode(): Int {
        return R.string.daycare_error_check_out
    }

    override fun getDefaultErrorCode(): Int {
        return R.string.daycare_error_check_out_and_signature_failed
    }

}
