package app.daycare.kiosk.filter;

import app.error.ErrorInfo;

import o.Unit;
import o.q.a.Function1;
import o.q.b.Intrinsics;
import o.q.b.Lambda;

public final class ProgramErrorHandler extends Lambda implements Function1 {

    public final KioskProgramSetupViewModel viewModel;

    public ProgramErrorHandler(KioskProgramSetupViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object n(Object _info) {
        ErrorInfo info = (ErrorInfo)_info;

        Intrinsics.e(info, "error");

        KioskProgramSetupViewModel viewModel = this.viewModel;

        // Unlike the center and facility handlers, this replaces allPrograms with o.m.k_2.g before
        // posting the error.
        viewModel.allPrograms = o.m.k_2.g;
        viewModel.postError(info);
        return Unit.a;
    }
}
