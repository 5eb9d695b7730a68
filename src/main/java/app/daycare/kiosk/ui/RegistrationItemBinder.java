/*
 * Stateless binder, shared through INSTANCE, that puts one RespKioskCheckInItem into a
 * CheckInResultBinding. The position and the adapter do not affect what is bound.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckInItem;

import app.ui.list.BaseListAdapter;
import app.daycare.binding.CheckInResultBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegistrationItemBinder extends Lambda implements Function4 {
    public static final RegistrationItemBinder INSTANCE = new RegistrationItemBinder();

    public RegistrationItemBinder() {
        super(4);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments arrive untyped in the order binding, position, item, adapter; a wrong type
        // fails the cast.
        CheckInResultBinding checkInResultBinding = (CheckInResultBinding) obj;
        ((Number) obj2).intValue();
        RespKioskCheckInItem respKioskCheckInItem2 = (RespKioskCheckInItem) obj3;
        BaseListAdapter baseListAdapter = (BaseListAdapter) obj4;
        Intrinsics.checkNotNullParameter(checkInResultBinding, "$this$$receiver");
        // A null item or adapter throws in these checks before anything is bound.
        Intrinsics.checkNotNullParameter(respKioskCheckInItem2, "reg");
        Intrinsics.checkNotNullParameter(baseListAdapter, "$noName_2");
        checkInResultBinding.setCheckInItem(respKioskCheckInItem2);
        return Unit.INSTANCE;
    }
}
