package app.daycare.repository

import anc.feature.daycare.repository.domain.kiosk.RespKioskCenter
import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckIn
import anc.feature.daycare.repository.domain.kiosk.RespKioskFacility
import anc.feature.daycare.repository.domain.kiosk.RespKioskProgram

import app.core.Resource

/**
 * Facilities are looked up by a numeric center id, while programs take a center code and a
 * facility code as strings.
 */
interface KioskRepository {
    suspend fun loadKioskCenters(): Resource<List<RespKioskCenter>>

    /**
     * Several ids go in and one combined RespKioskCheckIn comes back.
     */
    suspend fun loadKioskCheckIn(ids: List<Long>): Resource<RespKioskCheckIn?>

    suspend fun loadKioskFacilities(centerId: Long): Resource<List<RespKioskFacility>>

    suspend fun loadKioskPrograms(centerCode: String, facilityCode: String): Resource<List<RespKioskProgram?>>
}
