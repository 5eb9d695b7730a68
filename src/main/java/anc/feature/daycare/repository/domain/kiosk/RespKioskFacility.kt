/*
 * Plain id-and-name record for a kiosk facility, kept from shrinking by @Keep.
 */
package anc.feature.daycare.repository.domain.kiosk

import androidx.annotation.Keep

@Keep
data class RespKioskFacility(
    val id: Long,
    val name: String,
)
