/*
 * Pairs an optional body of type T with the response header it arrived with.
 */
package anc.foundation.restclient

import androidx.annotation.Keep

@Keep
data class Resp<T>(
    val body: T? = null,
    val headers: RespHeader
) {

    /**
     * A blank code gives 0, and a non-numeric one makes toInt throw NumberFormatException.
     */
    fun getRespCode(): Int = if (this.headers.responseCode.isNullOrBlank()) {
        0
    } else {
        this.headers.responseCode.toInt()
    }

    override fun toString(): String = "Resp(headers=$headers, body=$body)"

}
