/*
 * Exposes daycare kid operations as suspend calls that each return a Resource carrying a status,
 * optional data and optional error info. Check-in and check-out are handed to action objects built
 * with the application context and the shared RegistrationApi. The other three methods run a
 * RegistrationApi request inside TokenAwareClient.call, passing the current org id and the session
 * access token. They then turn a non-success response header or a thrown exception into an error
 * Resource.
 */
package app.daycare.repository

import anc.foundation.restclient.Resp
import anc.feature.daycare.repository.service.request.ParentNotesRequest
import anc.feature.daycare.repository.service.request.SingleAbsentRequest
import anc.feature.daycare.repository.service.resp.KidVO
import anc.feature.daycare.repository.service.resp.PickUpPerson
import android.graphics.Bitmap
import app.core.Resource
import app.core.Status
import app.error.ApiException
import app.error.ErrorInfo
import app.error.ResourceErrorInfo
import app.core.getCurrentOrgId
import app.daycare.api.RegistrationApi
import app.daycare.api.result.CheckInAction
import app.daycare.api.result.CheckOutAction
import lib.core.logger.TimberLogger
import lib.core.module.registry.ModuleRegistry
import app.restclient.TokenAwareClient
import app.user.auth.UserManager
import com.pelvivio.anetcheckin.R

/**
 * kidService is the single RegistrationApi used by every method, including the action objects
 * created per call.
 */
class CustomerRepositoryImpl(private val kidService: RegistrationApi ) : KidCheckInService {

    /**
     * A new CheckOutAction is built on every call, so no state carries over between check-outs;
     * its start result is returned unchanged.
     */
    override suspend fun checkOut(vo: KidVO, oper: PickUpPerson?, notes: String, signature: Bitmap?): Resource<Boolean> {
        TimberLogger.forClass(CustomerRepositoryImpl::class.java).info("doCheckOut......")

        val app = ModuleRegistry.appModule.context
        return CheckOutAction(app, kidService).start(vo, oper, notes, signature)
    }

    /**
     * Mirrors checkOut but builds a CheckInAction, so both share the same argument contract.
     */
    override suspend fun checkIn(vo: KidVO, oper: PickUpPerson?, notes: String, signature: Bitmap?): Resource<Boolean> {
        TimberLogger.forClass(CustomerRepositoryImpl::class.java).info("doCheckIn......")

        val app = ModuleRegistry.appModule.context
        return CheckInAction(app, kidService).start(vo, oper, notes, signature)
    }

    /**
     * A null registrationId takes the undoAbsent path with org id and token; any other value goes
     * through the repository's default undoAction with that id. A successful undo returns SUCCESS
     * with null data.
     */
    override suspend fun updateKidStatus(kidId: Long, registrationId: Long?): Resource<Boolean> {
        TimberLogger.forClass(CustomerRepositoryImpl::class.java).info("undoRegistrationHistory...")
        var exception: Exception? = null
        try {
            val resp = TokenAwareClient<Resp<*>>().call {
                if( registrationId == null) {
                    val orgId = getCurrentOrgId()
                    val mgr = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
                    // an empty token is sent when there is no session
                    val token = mgr.session?.user?.credential?.accessToken ?: ""
                    kidService.undoAbsent(kidId, orgId, token)
                }
                else {
                    KidCheckInRepository.KidCheckInRepositoryDefaults.undoAction(kidService, kidId, registrationId)
                }
            }
            // A response that did not throw but has a failing header becomes a plain Exception, so
            // it later gets ErrorInfo rather than ResourceErrorInfo.
            if(!resp.headers.isSuccess()) {
                exception = Exception(resp.headers.responseMessage)
            }
        }
        catch (e: Exception) {
            exception = e
            TimberLogger.forClass(CustomerRepositoryImpl::class.java).error(e, "Update Parent Notes Failed.")
        }

        return if (exception == null) {
            Resource(Status.SUCCESS, null, null)
        } else {
            // Only an ApiException offers a response to read, so its header message is used; any
            // other exception supplies its own message.
            val errorInfo = if (exception is ApiException) {
                ResourceErrorInfo(R.string.daycare_error_undo, exception.response.headers.responseMessage)
            } else {
                ErrorInfo(R.string.daycare_error_undo, exception.message)
            }
            Resource(Status.ERROR, null, errorInfo)
        }
    }

    /**
     * Sends the notes text through modifyNotes for vo.registrationId, even though the method is
     * named for a photo.
     */
    override suspend fun loadKidPhoto(vo: KidVO, notes: String): Resource<String> {
        TimberLogger.forClass(CustomerRepositoryImpl::class.java).info("updateParentNotes...")
        var exception: Exception? = null
        try {
            val resp = TokenAwareClient<Resp<*>>().call {
                val orgId = getCurrentOrgId()
                val mgr = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
                val token = mgr.session?.user?.credential?.accessToken ?: ""
                // The org id and token are read inside the call block, so they are taken when
                // TokenAwareClient runs it.
                kidService.modifyNotes(vo.registrationId,orgId, ParentNotesRequest(notes), token)
            }
            if(!resp.headers.isSuccess()) {
                exception = Exception(resp.headers.responseMessage)
            }
        }
        catch (e: Exception) {
            exception = e
            TimberLogger.forClass(CustomerRepositoryImpl::class.java).error(e, "Update Parent Notes Failed.")
        }

        return if (exception == null) {
            // The data returned is the notes argument itself, not anything read from the response.
            Resource(Status.SUCCESS, notes, null)
        } else {
            val errorInfo = ErrorInfo(R.string.daycare_error_update_parent_notes, exception.message)
            Resource(Status.ERROR, null, errorInfo)
        }
    }

    /**
     * Marks the kid absent with the given code wrapped in a SingleAbsentRequest, and returns the
     * response body on success.
     */
    override suspend fun loadKidByCode(kidId: Long, code: String): Resource<String> {
        TimberLogger.forClass(CustomerRepositoryImpl::class.java).info("singleAbsent")
        try {
            val resp = TokenAwareClient<Resp<String>>().call {
                val orgId = getCurrentOrgId()
                val mgr = ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager
                val token = mgr.session?.user?.credential?.accessToken ?: ""
                kidService.markAbsent(kidId, orgId, SingleAbsentRequest(code), token)
            }
            if(resp.headers.isSuccess()) {
                return Resource(Status.SUCCESS, resp.body, null)
            }
            // A failing header without an exception gives a generic error with the string resource
            // and no message.
            val errorInfo = ErrorInfo(R.string.daycare_error_single_absent, null)
            return Resource(Status.ERROR, null, errorInfo)
        }
        catch (e: Exception) {
            TimberLogger.forClass(CustomerRepositoryImpl::class.java).error(e, "Single absent failed.")
            // ApiException responses keep the server message but use 0 as the resource id. For
            // example, responseCode "4112" yields RELOAD, while "4111" yields ERROR.
            return if(e is ApiException) {
                // these response codes ask the caller to reload
                if( listOf("4110", "4112").contains(e.response.headers.responseCode)) {
                    Resource(Status.RELOAD, null, ErrorInfo(0, e.response.headers.responseMessage))
                } else {
                    Resource(Status.ERROR, null, ErrorInfo(0, e.response.headers.responseMessage))
                }
            } else {
                // Exceptions that are not ApiException carry no message and fall back to the
                // single-absent error string.
                Resource(Status.ERROR, null, ErrorInfo(R.string.daycare_error_single_absent, null))
            }
        }
    }
}
