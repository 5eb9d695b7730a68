/*
 * Callback for failed program loads that clears the setup view model's program list and then
 * reports the error through postError.
 */
package app.daycare.kiosk.filter;

import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgramErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final KioskProgramSetupViewModel viewModel;

    public ProgramErrorHandler(KioskProgramSetupViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object _info) {
        ErrorInfo info = (ErrorInfo)_info;

        Intrinsics.checkNotNullParameter(info, "error");

        KioskProgramSetupViewModel viewModel = this.viewModel;

        // Unlike the center and facility handlers, this replaces allPrograms with an empty list before
        // posting the error.
        viewModel.allPrograms = kotlin.collections.CollectionsKt.emptyList();
        // Because the list is cleared first, anything reading allPrograms after this error sees an
        // empty list, not programs from an earlier successful load.
        viewModel.postError(info);
        return Unit.INSTANCE;
    }
}
