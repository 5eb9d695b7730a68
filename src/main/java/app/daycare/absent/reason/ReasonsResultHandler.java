/*
 * Turns a successful RegistrationState into the dialog's reason list. A null or empty reasons
 * collection shows a long "reasons not found" toast through ToastManager and dismisses the dialog.
 * Otherwise each RespReason's text is copied, in order, into a new list; that list replaces the
 * adapter's items before a full refresh.
 */
package app.daycare.absent.reason;

import anc.feature.daycare.repository.service.resp.RespReason;

import android.content.Context;
import android.widget.Toast;

import app.daycare.checkin.sheet.RegistrationState;
import app.recycler.LayoutAdapter;
import app.ui.ToastManager;

import com.pelvivio.anetcheckin.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReasonsResultHandler extends Lambda implements Function1 {
    public final AbsentReasonDialog fragment;

    public ReasonsResultHandler(AbsentReasonDialog fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        RegistrationState detail = (RegistrationState) obj;
        Intrinsics.checkNotNullParameter(detail, "detail");
        Collection reasons = detail.reasons;
        // Null and empty are handled the same way, so the dialog never stays open with no rows to
        // choose from.
        if (reasons == null || reasons.isEmpty()) {
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String s = fragment.getString(R.string.daycare_reasons_not_found);
            Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.daycare_reasons_not_found)");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(s, "message");
            ToastManager toastManager = ToastManager.instance;
            if (!toastManager.suppressed) {
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast toast = Toast.makeText(context, s, 1);
                Intrinsics.checkNotNullExpressionValue(toast, "toast");
                WeakReference<Toast> lastToast = toastManager.lastToast;
                if (lastToast != null) {
                    Toast previous = lastToast.get();
                    if (previous != null) {
                        previous.cancel();
                    }
                }
                // Checked again after the last toast is cancelled; if suppression is now set, the
                // session-timeout notice replaces this message.
                if (toastManager.suppressed) {
                    toastManager.showSessionTimeout();
                } else {
                    toastManager.lastToast = new WeakReference<>(toast);
                    toast.show();
                }
            }
            // The dialog is dismissed even when suppression hid the toast.
            fragment.dismiss();
        } else {
            LayoutAdapter adapter = (LayoutAdapter) fragment.reasonAdapter$delegate.getValue();
            Iterable reasonItems = detail.reasons;
            // The capacity hint is the size of the collection, or 10 when it is not a Collection.
            // Here reasons is a Collection, so three reasons give a capacity of 3.
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(reasonItems, 10));
            for (RespReason reason : (Iterable<RespReason>) reasonItems) {
                // Order is kept, so the row at position i shows the text of the i-th reason.
                list.add(reason.getText());
            }
            // selectedReasonIndex is not reset here, so a new list keeps the same selected index.
            adapter.setItems(list);
            ((LayoutAdapter) fragment.reasonAdapter$delegate.getValue()).notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
