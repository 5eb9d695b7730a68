/*
 * Binds one program card on KioskProgramSetupActivity. It copies the item's RespKioskProgram and
 * checked flag into the KioskProgramCardBinding. It then installs a new ProgramItemClickListener
 * that holds the item, the activity and the binding.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.repository.domain.kiosk.RespKioskProgram;
import anc.feature.daycare.view.kiosk.KioskProgramSetupActivity;

import app.ui.list.BaseListAdapter;
import app.daycare.binding.KioskProgramCardBinding;
import app.kiosk.filter.CheckableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgramSetupItemBinder extends Lambda implements Function4 {
    public final KioskProgramSetupActivity this$0;

    public ProgramSetupItemBinder(KioskProgramSetupActivity kioskProgramSetupActivity) {
        super(4);
        this.this$0 = kioskProgramSetupActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        KioskProgramCardBinding kioskProgramCardBinding = (KioskProgramCardBinding) obj;
        ((Number) obj2).intValue();
        CheckableItem<RespKioskProgram> checkableItem2 = (CheckableItem<RespKioskProgram>) obj3;
        BaseListAdapter baseListAdapter = (BaseListAdapter) obj4;
        Intrinsics.checkNotNullParameter(kioskProgramCardBinding, "$this$$receiver");
        Intrinsics.checkNotNullParameter(checkableItem2, "item");
        Intrinsics.checkNotNullParameter(baseListAdapter, "$noName_2");
        kioskProgramCardBinding.setProgram((RespKioskProgram) checkableItem2.data);
        // The checked state is read from the item at bind time, so a reused card view shows the
        // state of the item now bound to it.
        kioskProgramCardBinding.setChecked(checkableItem2.checked);
        // A new listener for each bind ties clicks to the current item, not to an item bound
        // earlier into the same card.
        kioskProgramCardBinding.setClickListener(new ProgramItemClickListener(checkableItem2, this.this$0, kioskProgramCardBinding));
        return Unit.INSTANCE;
    }
}
