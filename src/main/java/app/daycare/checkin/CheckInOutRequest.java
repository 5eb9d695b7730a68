/*
 * Bundles what one check-in or check-out submits into public final fields that are set once in the
 * constructor, so the references cannot be changed afterwards.
 */
package app.daycare.checkin;

import anc.feature.daycare.repository.service.resp.KidVO;
import anc.feature.daycare.repository.service.resp.PickUpPerson;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Payload shared by check-in and check-out. Only kid is checked for null; person, notes and
 * signature may be null.
 */
public final class CheckInOutRequest {
    public final KidVO kid;
    public final PickUpPerson pickUpPerson;
    public final String parentNotesText;
    public final Bitmap signatureBitmap;

    public CheckInOutRequest(KidVO kidVO, PickUpPerson pickUpPerson, String parentNotesText, Bitmap signatureBitmap) {
        // Throws a NullPointerException naming "kid" when it is null, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(kidVO, "kid");
        this.kid = kidVO;
        this.pickUpPerson = pickUpPerson;
        this.parentNotesText = parentNotesText;
        this.signatureBitmap = signatureBitmap;
    }
}
