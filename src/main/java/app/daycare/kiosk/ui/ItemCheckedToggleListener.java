/*
 * Click handler for one registration row on the check-in screen. Each click flips the item's
 * checked flag and highlights the row to match. It then reports the new state, with the
 * registration's id, to the view model's setRegistrationSelected.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.api.data.ProgramRegistration;
import anc.feature.daycare.view.kiosk.KioskCheckInActivity;

import android.view.View;

import app.daycare.binding.RegistrationItemBinding;
import app.kiosk.filter.CheckableItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCheckedToggleListener implements View.OnClickListener {
    /**
     * Row model whose checked field this listener changes in place.
     */
    public final CheckableItem<ProgramRegistration> $item;
    /**
     * Binding of the row whose highlight follows the checked flag.
     */
    public final RegistrationItemBinding $this_$receiver;
    public final KioskCheckInActivity this$0;

    public ItemCheckedToggleListener(CheckableItem<ProgramRegistration> checkableItem, RegistrationItemBinding registrationItemBinding, KioskCheckInActivity kioskCheckInActivity) {
        this.$item = checkableItem;
        this.$this_$receiver = registrationItemBinding;
        this.this$0 = kioskCheckInActivity;
    }

    @Override
    public final void onClick(View view) {
        CheckableItem<ProgramRegistration> checkableItem = this.$item;
        RegistrationItemBinding registrationItemBinding = this.$this_$receiver;
        KioskCheckInActivity kioskCheckInActivity = this.this$0;
        Intrinsics.checkNotNullParameter(checkableItem, "$item");
        Intrinsics.checkNotNullParameter(registrationItemBinding, "$this_$receiver");
        Intrinsics.checkNotNullParameter(kioskCheckInActivity, "this$0");
        // Because the flip happens first, both calls below get the new state. For an unchecked
        // item, one click sends true and a second click sends false.
        checkableItem.checked = !checkableItem.checked;
        registrationItemBinding.setHighlighted(checkableItem.checked);
        // data is cast to ProgramRegistration to read the id that the view model uses to track the
        // selection.
        kioskCheckInActivity.getViewModel().setRegistrationSelected(checkableItem.checked, ((ProgramRegistration) checkableItem.data).getRegistrationId());
    }
}
