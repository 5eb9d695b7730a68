/*
 * Binds one checkable program registration row in the check-in list. For each row it copies into
 * the binding the item's checked flag, its ProgramRegistration, the row position, and whether the
 * row is the adapter's last item. It then picks a status icon and attaches an
 * ItemCheckedToggleListener tied to the item, the binding and the check-in activity.
 */
package app.daycare.kiosk.ui;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import anc.feature.daycare.api.data.ProgramRegistration;
import anc.feature.daycare.view.kiosk.KioskCheckInActivity;

import app.daycare.binding.RegistrationItemBinding;
import app.kiosk.filter.CheckableItem;
import app.ui.list.BaseListAdapter;

import com.pelvivio.anetcheckin.R;

public final class CheckInProgramRowBinder extends Lambda implements Function4 {
    public final KioskCheckInActivity activity;

    public CheckInProgramRowBinder(KioskCheckInActivity kioskCheckInActivity) {
        super(4);
        this.activity = kioskCheckInActivity;
    }

    @Override
    public Object invoke(Object bindingArg, Object positionArg, Object itemArg, Object adapterArg) {
        RegistrationItemBinding registrationItemBinding = (RegistrationItemBinding) bindingArg;
        int position = ((Number) positionArg).intValue();
        CheckableItem checkableItem = (CheckableItem) itemArg;
        BaseListAdapter baseListAdapter = (BaseListAdapter) adapterArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registrationItemBinding, "$this$$receiver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkableItem, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseListAdapter, "ad");
        registrationItemBinding.setHighlighted(checkableItem.checked);
        registrationItemBinding.setRegistration((ProgramRegistration) checkableItem.data);
        // setStatusCode receives the row position, and setChecked is true only for the last row
        // (index equal to size minus one); the item's own checked state is shown through
        // setHighlighted.
        registrationItemBinding.setStatusCode(position);
        registrationItemBinding.setChecked(position == CollectionsKt.getLastIndex(baseListAdapter.items));
        int ordinal = ((ProgramRegistration) checkableItem.data).getProcessStatusType().ordinal();
        // The icon follows the process status ordinal: 2 gives upcoming, 3 in progress, 4
        // finished, and every other ordinal the n/a icon.
        registrationItemBinding.setIconRes(ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? R.drawable.ic_program_status_na : R.drawable.ic_program_status_finished : R.drawable.ic_program_status_in_progress : R.drawable.ic_program_status_upcoming);
        KioskCheckInActivity kioskCheckInActivity = this.activity;
        registrationItemBinding.setClickListener(new ItemCheckedToggleListener(checkableItem, registrationItemBinding, kioskCheckInActivity));
        return Unit.INSTANCE;
    }
}
