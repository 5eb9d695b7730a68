/*
 * Maps every pickup person to view type 1, the only key under which PersonAdapterFactory registers
 * a holder factory; the position does not affect the result.
 */
package app.daycare.dropoff.person;

import anc.feature.daycare.repository.service.resp.PickUpPerson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemViewTypeLookup extends Lambda implements Function2 {
    /**
     * It holds no state, so one shared instance serves every adapter.
     */
    public static final ItemViewTypeLookup INSTANCE = new ItemViewTypeLookup();

    public ItemViewTypeLookup() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        PickUpPerson person = (PickUpPerson) o;
        ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(person, "$noName_0");
        return 1;
    }
}
