/*
 * Holds the response code, message and optional paging info, which Gson fills from the snake_case
 * JSON keys.
 */
package anc.foundation.restclient

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RespHeader(
    @SerializedName("response_code")
    val responseCode: String,
    @SerializedName("response_message")
    val responseMessage: String,
    @SerializedName("page_info")
    val pageInfo: RespPageInfo? = null
) {

    /**
     * Success needs the exact string "0000", so "0" fails here even though getRespCode also turns
     * it into 0.
     */
    fun isSuccess(): Boolean =
        "0000" == responseCode

    override fun toString(): String =
        "RespHeader(responseCode='$responseCode', responseMessage='$responseMessage'), pageInfo='$pageInfo')"

}
