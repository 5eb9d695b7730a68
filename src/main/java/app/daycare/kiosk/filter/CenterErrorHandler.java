/*
 * Forwards each ErrorInfo it receives to the center filter view model's postError and returns
 * Unit, so it can serve as a one-argument Kotlin callback for failed center loads.
 */
package app.daycare.kiosk.filter;

import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CenterErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final CenterFilterViewModel viewModel;

    public CenterErrorHandler(CenterFilterViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object _info) {
        // A non-ErrorInfo argument fails here with ClassCastException, and a null one is rejected
        // by the check that follows.
        ErrorInfo info = (ErrorInfo)_info;

        Intrinsics.checkNotNullParameter(info, "it");
        viewModel.postError(info);
        return Unit.INSTANCE;
    }
}
