/*
 * Kiosk program record whose equals and hashCode use only id, so instances with the same id but
 * different names or facilities match in sets and maps.
 */
package anc.feature.daycare.repository.domain.kiosk

import androidx.annotation.Keep

@Keep
data class RespKioskProgram(
    val id: Long,
    val name: String,
    val facilities: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RespKioskProgram

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
