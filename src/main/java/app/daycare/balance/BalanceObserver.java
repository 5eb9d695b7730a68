/*
 * LiveData observer that copies a profile's five money amounts into BalanceFragment's text views.
 * Only a SUCCESS resource whose state and profile are both non-null causes an update, and anything
 * else leaves the previous text in place. Each amount goes through setAmountText, and only the
 * total balance due stays visible when it is zero.
 */
package app.daycare.balance;

import anc.feature.daycare.repository.service.resp.RespProfile;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.core.Resource;
import app.core.Status;
import app.daycare.checkin.sheet.RegistrationState;
import app.daycare.ui.databinding.DaycareProfileBalanceBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BalanceObserver implements Observer<Resource<? extends RegistrationState>> {
    public final BalanceFragment fragment;

    public BalanceObserver(BalanceFragment balanceFragment) {
        this.fragment = balanceFragment;
    }

    @Override
    public final void onChanged(Resource<? extends RegistrationState> res) {
        BalanceFragment balanceFragment = this.fragment;
        // Checks that the fragment reference was given, so a null fragment throws here on every
        // update.
        Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
        // Non-success statuses, and successes without data or profile, are ignored rather than
        // clearing the amounts.
        if (res.status == Status.SUCCESS) {
            RegistrationState state = (RegistrationState) res.data;
            if (state != null) {
                RespProfile respProfile = state.profile;
                if (respProfile != null) {
                    // The binding is read again before each row and must be non-null, so
                    // checkNotNull throws if onDestroyView has already cleared it.
                    DaycareProfileBalanceBinding binding = balanceFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Rows are filled in the order credit, balance due, amount due now, family
                    // balance due, family amount due now, each independently of the others.
                    TextView profileTotalCredit = binding.profileTotalCredit;
                    Intrinsics.checkNotNullExpressionValue(profileTotalCredit, "binding.profileTotalCredit");
                    balanceFragment.setAmountText(profileTotalCredit, respProfile.getAccountCredit(), false);
                    DaycareProfileBalanceBinding binding2 = balanceFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    TextView profileBalanceDue = binding2.profileBalanceDue;
                    Intrinsics.checkNotNullExpressionValue(profileBalanceDue, "binding.profileBalanceDue");
                    // Passing true keeps the balance-due row visible even when the balance is
                    // zero, unlike the other four rows.
                    balanceFragment.setAmountText(profileBalanceDue, respProfile.getBalanceDueTotal(), true);
                    DaycareProfileBalanceBinding binding3 = balanceFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    TextView profileAmountDueNow = binding3.profileAmountDueNow;
                    Intrinsics.checkNotNullExpressionValue(profileAmountDueNow, "binding.profileAmountDueNow");
                    balanceFragment.setAmountText(profileAmountDueNow, respProfile.getBalanceDueNow(), false);
                    DaycareProfileBalanceBinding binding4 = balanceFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    TextView profileFamilyBalanceDue = binding4.profileFamilyBalanceDue;
                    Intrinsics.checkNotNullExpressionValue(profileFamilyBalanceDue, "binding.profileFamilyBalanceDue");
                    balanceFragment.setAmountText(profileFamilyBalanceDue, respProfile.getFamilyBalanceDue(), false);
                    DaycareProfileBalanceBinding binding5 = balanceFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    TextView profileFamilyAmountDueNow = binding5.profileFamilyAmountDueNow;
                    Intrinsics.checkNotNullExpressionValue(profileFamilyAmountDueNow, "binding.profileFamilyAmountDueNow");
                    balanceFragment.setAmountText(profileFamilyAmountDueNow, respProfile.getFamilyBalanceDueNow(), false);
                }
            }
        }
    }
}
