/*
 * Runs a kid check action, which each subclass supplies through performCheck, and then uploads a
 * signature image if one is given. start drives the whole flow. Sentinel counts in the check
 * result select a reload (-2) or an error (-1, or no result). A null bitmap ends in success.
 * Otherwise uploadSignature shrinks or enlarges the bitmap and writes it to a cache file as a PNG,
 * then posts it as multipart. If the upload fails, rollbackCheckAction asks the server to undo the
 * check using the registration id and the history id.
 */
package app.daycare.api.result

import anc.foundation.restclient.Resp
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import app.daycare.api.RegistrationApi
import anc.feature.daycare.repository.service.resp.KidVO
import anc.feature.daycare.repository.service.resp.PickUpPerson
import anc.feature.daycare.repository.service.resp.RespProgramSingleCheck
import app.user.auth.UserManager
import app.core.Resource
import app.error.ErrorInfo
import app.core.getCurrentOrgId
import app.daycare.repository.KidCheckInRepository
import app.restclient.TokenAwareClient
import lib.core.logger.TimberLogger
import lib.core.module.registry.ModuleRegistry
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

abstract class TransactionCheckService(
    val context: Context,
    val kidService: RegistrationApi
) {

    abstract suspend fun performCheck(
        vo: KidVO,
        person: PickUpPerson?,
        checkCode: String
    ): CheckResultHolder

    /**
     * Used when a check fails without a message, and also when a failed upload was rolled back
     * successfully.
     */
    abstract fun getErrorCode(): Int

    /**
     * Used only when both the signature upload and its rollback fail.
     */
    abstract fun getDefaultErrorCode(): Int

    /**
     * Returns true only when the undo response headers report success. Any exception is logged and
     * turns into false, which start treats as a failed rollback.
     */
    suspend fun rollbackCheckAction(vo: KidVO, check: RespProgramSingleCheck): Boolean {
        return try {
            val resp = TokenAwareClient<Resp<*>>().call {
                KidCheckInRepository.KidCheckInRepositoryDefaults.undoAction(kidService, vo.registrationId, check.historyId)
            }
            resp.headers.isSuccess()
        } catch (e: Exception) {
            TimberLogger.forClass(TransactionCheckService::class.java)
                .error(e, "Exception@rollbackCheckAction")
            false
        }
    }

    // runs the check and, when a signature is given, uploads it; the check is rolled back if the upload fails
    suspend fun start(
        vo: KidVO,
        person: PickUpPerson?,
        checkCode: String,
        bitmap: Bitmap?
    ): Resource<Boolean> {

        val result = performCheck(vo = vo, person = person, checkCode = checkCode)
        // A count of -2 asks the caller to reload, with error code 0 and the message, or an empty
        // string when there is no message.
        if (result.count == -2) {
            return Resource.reload(ErrorInfo(0, result.message ?: ""))
        }

        val check = result.result
        // When no message is given, the subclass error code is used; otherwise code 0 carries the
        // message.
        if (result.count == -1 || check == null) {
            return if (result.message.isNullOrEmpty())
                Resource.error(ErrorInfo(getErrorCode(), null))
            else
                Resource.error(ErrorInfo(0, result.message))
        }

        if (bitmap == null) {
            return Resource.success(true)
        }

        // upload signature
        return if (uploadSignature(vo, bitmap, check)) {
            Resource.success(true)
        } else {
            // rollback
            if (rollbackCheckAction(vo, check)) {
                // The check was undone, so a plain error is reported.
                Resource.error(ErrorInfo(getErrorCode(), null))
            } else {
                // The undo also failed, so the check may still be recorded; the caller gets a
                // reload with the default code.
                Resource.reload(ErrorInfo(getDefaultErrorCode(), null))
            }
        }
    }

    suspend fun uploadSignature(
        vo: KidVO,
        bitmap: Bitmap,
        check: RespProgramSingleCheck
    ): Boolean {
        // scale bitmap
        val maxSize = 500f
        val factorH: Float = maxSize / bitmap.width
        val factorV: Float = maxSize / bitmap.height
        // The smaller factor makes the longer side exactly 500. For example, 1000x400 gives
        // factors 0.5 and 1.25, so it becomes 500x200. A 300x200 image gets factor about 1.67 and
        // grows to 500x333.
        val scaleFactor: Float = min(factorH, factorV)

        // scale bitmap
        val matrix = Matrix().apply {
            postScale(scaleFactor, scaleFactor)
        }


        val bitmapScaled: Bitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )

        // The file is named after the current time in milliseconds inside the app cache directory.
        val fileName = System.currentTimeMillis().toString()
        val file = File(context.cacheDir, fileName)
        file.createNewFile()

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            bitmapScaled.compress(
                Bitmap.CompressFormat.PNG,
                100,
                fos
            )
        } catch (e: Exception) {
            // Compression errors are only logged. Whether the upload goes ahead depends solely on
            // the file existing afterwards.
            TimberLogger.forClass(Bitmap::class.java)
                .error(e, "Exception@BitmapExt.saveAsFile")
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                // NO-OP
            }
        }

        var filePart: MultipartBody.Part? = null
        if (file.exists()) {
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            filePart = MultipartBody.Part.createFormData("image", file.name, requestFile)
        }

        return if (filePart == null) {
            false
        } else {
            try {
                val resp = TokenAwareClient<Resp<String>>().call {
                    // The access token comes from the current user session; with no session, an
                    // empty string is sent.
                    val session = (ModuleRegistry.appModule.getApi("UserFeatureApi") as UserManager).session
                    kidService.uploadSignature(
                        vo.registrationId,
                        check.historyId,
                        filePart,
                        getCurrentOrgId(),
                        session?.user?.credential?.accessToken ?: ""
                    )
                }
                // Upload success is judged only by the response headers.
                resp.headers.isSuccess()
            } catch (e: Exception) {
                TimberLogger.forClass(TransactionCheckService::class.java)
                    .error(e, "Exception@uploadSignature")
                false
            }
        }
    }
}
