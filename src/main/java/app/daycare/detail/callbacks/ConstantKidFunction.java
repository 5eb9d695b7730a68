/*
 * Supplies one shared two-argument function that takes a kid and an index and returns the boxed
 * integer 1 for every call.
 */
package app.daycare.detail.callbacks;

import anc.feature.daycare.repository.service.resp.KidVO;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function of a kid and its index that always returns 1.
 */
public final class ConstantKidFunction extends Lambda implements Function2 {
    public static final ConstantKidFunction INSTANCE = new ConstantKidFunction();

    @Override
    public Object invoke(Object obj, Object obj2) {
        KidVO kidVO = (KidVO) obj;
        ((Number) obj2).intValue();
        // A null kid throws here, while the index value is discarded, so any Number passes.
        Intrinsics.checkNotNullParameter(kidVO, "$noName_0");
        return 1;
    }

    public ConstantKidFunction() {
        super(2);
    }
}
