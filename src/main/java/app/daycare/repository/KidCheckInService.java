/*
 * Declares the kid check-in operations as suspending calls. Each method takes a Continuation and
 * returns Object, which by Kotlin convention is either the finished Resource or the suspension
 * marker. Check-in and check-out take the same kid, pick-up person, text and bitmap arguments.
 */
package app.daycare.repository;

import anc.feature.daycare.repository.service.resp.KidVO;
import anc.feature.daycare.repository.service.resp.PickUpPerson;

import android.graphics.Bitmap;

import app.core.Resource;

import kotlin.coroutines.Continuation;

public interface KidCheckInService {
    Object checkIn(KidVO kidVO, PickUpPerson pickUpPerson, String text, Bitmap bitmap, Continuation<? super Resource<Boolean>> continuation);

    Object checkOut(KidVO kidVO, PickUpPerson pickUpPerson, String text, Bitmap bitmap, Continuation<? super Resource<Boolean>> continuation);

    Object loadKidByCode(long id, String code, Continuation<? super Resource<String>> continuation);

    Object loadKidPhoto(KidVO kidVO, String key, Continuation<? super Resource<String>> continuation);

    Object updateKidStatus(long id, Long statusId, Continuation<? super Resource> continuation);
}
