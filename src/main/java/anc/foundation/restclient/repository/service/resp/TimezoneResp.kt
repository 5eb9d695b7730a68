/*
 * Pairs a timezone string with a time string from a service response.
 */
package anc.foundation.restclient.repository.service.resp

import androidx.annotation.Keep

@Keep
data class TimezoneResp(
    val timezone: String,
    val originalTime: String
) {

    companion object
}
