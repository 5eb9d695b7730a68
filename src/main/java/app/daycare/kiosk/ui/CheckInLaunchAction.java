package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskBarcodeScannerActivity;
import anc.feature.daycare.view.kiosk.KioskCheckInActivity;

import android.content.Intent;

import com.pelvivio.anetcheckin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the registrations found for a scanned customer. An empty list shows an alert; otherwise
 * KioskCheckInActivity is launched for a result.
 */
public final class CheckInLaunchAction extends o.q.b.k_2 implements o.q.a.l_2 {
    public final KioskBarcodeScannerActivity activity;
    public final Long customerId;

    public CheckInLaunchAction(KioskBarcodeScannerActivity kioskBarcodeScannerActivity, Long customerId) {
        super(1);
        this.activity = kioskBarcodeScannerActivity;
        this.customerId = customerId;
    }

    @Override
    public Object n(Object value) {
        List list = (List) value;
        o.q.b.j.e(list, "regList");
        if (!list.isEmpty()) {
            KioskBarcodeScannerActivity kioskBarcodeScannerActivity = this.activity;
            d.b.e.c_2<Intent> activityResultLauncher = kioskBarcodeScannerActivity.resultLauncher;
            Long id = this.customerId;
            o.q.b.j.d(id, "customerId");
            // Unboxing throws NullPointerException if customerId is null, so a non-empty list
            // needs a customer id.
            long longValue = id.longValue();
            // putParcelableArrayListExtra takes an ArrayList, hence the copy. The elements
            // themselves are not copied.
            ArrayList registrations = new ArrayList<>(list);
            o.q.b.j.e(kioskBarcodeScannerActivity, "context");
            o.q.b.j.e(activityResultLauncher, "activityResultLauncher");
            o.q.b.j.e(registrations, "list");
            Intent intent = new Intent(kioskBarcodeScannerActivity, KioskCheckInActivity.class);
            intent.putParcelableArrayListExtra("PARAM_PROGRAM_REGISTRATION", registrations);
            intent.putExtra("PARAM_CUSTOMER_ID", longValue);
            activityResultLauncher.a(intent, null);
        } else {
            KioskBarcodeScannerActivity scannerActivity = this.activity;
            int flags = KioskBarcodeScannerActivity.DEFAULT_FLAGS;
            scannerActivity.showMsgAlert2(R.string.daycare_kiosk_no_programs_found_today);
        }
        return o.l_2.a;
    }
}
