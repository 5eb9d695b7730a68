/*
 * Takes the list of program registrations found for a scanned customer and decides the next step
 * on the scanner screen. A non-empty list is copied into an ArrayList and sent with the customer
 * id to KioskCheckInActivity through the activity's result launcher, so the scanner receives that
 * screen's result. An empty list only shows an alert that no programs were found today.
 */
package app.daycare.kiosk.ui;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;
import anc.feature.daycare.view.kiosk.KioskCheckInActivity;

import android.content.Intent;

import com.pelvivio.anetcheckin.R;

import java.util.ArrayList;
import java.util.List;

public final class CheckInLaunchAction extends Lambda implements Function1 {
    public final KioskBarcodeScannerActivity activity;
    public final Long customerId;

    public CheckInLaunchAction(KioskBarcodeScannerActivity kioskBarcodeScannerActivity, Long customerId) {
        super(1);
        this.activity = kioskBarcodeScannerActivity;
        this.customerId = customerId;
    }

    @Override
    public Object invoke(Object value) {
        List list = (List) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "regList");
        if (!list.isEmpty()) {
            KioskBarcodeScannerActivity kioskBarcodeScannerActivity = this.activity;
            ActivityResultLauncher<Intent> activityResultLauncher = kioskBarcodeScannerActivity.resultLauncher;
            Long id = this.customerId;
            // customerId is boxed and may be null; this check throws a clear exception before
            // longValue would fail on unboxing.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "customerId");
            long longValue = id.longValue();
            // The copy is needed because putParcelableArrayListExtra takes an ArrayList; the
            // elements must be Parcelable for the intent to carry them.
            ArrayList registrations = new ArrayList<>(list);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kioskBarcodeScannerActivity, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResultLauncher, "activityResultLauncher");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registrations, "list");
            Intent intent = new Intent(kioskBarcodeScannerActivity, KioskCheckInActivity.class);
            intent.putParcelableArrayListExtra("PARAM_PROGRAM_REGISTRATION", registrations);
            intent.putExtra("PARAM_CUSTOMER_ID", longValue);
            activityResultLauncher.launch(intent, null);
        } else {
            KioskBarcodeScannerActivity scannerActivity = this.activity;
            int flags = KioskBarcodeScannerActivity.DEFAULT_FLAGS;
            scannerActivity.showMsgAlert(R.string.daycare_kiosk_no_programs_found_today);
        }
        return Unit.INSTANCE;
    }
}
