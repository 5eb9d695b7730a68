package app.daycare.repository

import anc.feature.daycare.repository.service.resp.KidVO
import anc.feature.daycare.repository.service.resp.PickUpPerson

import android.graphics.Bitmap

import app.core.Resource

/**
 * Each call delivers its outcome as a Resource. Check-in and check-out report a Boolean; the two
 * loads report a String.
 */
interface KidCheckInService {
    suspend fun checkIn(kidVO: KidVO, pickUpPerson: PickUpPerson?, text: String, bitmap: Bitmap?): Resource<Boolean>

    suspend fun checkOut(kidVO: KidVO, pickUpPerson: PickUpPerson?, text: String, bitmap: Bitmap?): Resource<Boolean>

    suspend fun loadKidByCode(id: Long, code: String): Resource<String>

    suspend fun loadKidPhoto(kidVO: KidVO, key: String): Resource<String>

    suspend fun updateKidStatus(id: Long, statusId: Long?): Resource<Boolean>
}
