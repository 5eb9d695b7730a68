/*
 * Groups the balance panel's root layout with its five amount text views, so callers can fill the
 * amounts through fields without looking the views up.
 */
package app.daycare.ui.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the amount views of the kid sheet's balance panel (daycare_profile_balance).
 */
public final class DaycareProfileBalanceBinding {
    public final LinearLayout root;
    public final TextView profileAmountDueNow;
    public final TextView profileBalanceDue;
    public final TextView profileFamilyAmountDueNow;
    public final TextView profileFamilyBalanceDue;
    public final TextView profileTotalCredit;

    /**
     * Stores each view exactly as it is given, and nothing here checks for null.
     */
    public DaycareProfileBalanceBinding(LinearLayout root, TextView profileAmountDueNow, TextView profileBalanceDue, TextView profileFamilyAmountDueNow, TextView profileFamilyBalanceDue, TextView profileTotalCredit) {
        this.root = root;
        this.profileAmountDueNow = profileAmountDueNow;
        this.profileBalanceDue = profileBalanceDue;
        this.profileFamilyAmountDueNow = profileFamilyAmountDueNow;
        this.profileFamilyBalanceDue = profileFamilyBalanceDue;
        this.profileTotalCredit = profileTotalCredit;
    }
}
