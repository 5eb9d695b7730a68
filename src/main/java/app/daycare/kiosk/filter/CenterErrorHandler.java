package app.daycare.kiosk.filter;

import app.error.ErrorInfo;

import o.Unit;
import o.q.a.Function1;
import o.q.b.Intrinsics;
import o.q.b.Lambda;

public final class CenterErrorHandler extends Lambda implements Function1 {

    public final CenterFilterViewModel viewModel;

    public CenterErrorHandler(CenterFilterViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object n(Object _info) {
        ErrorInfo info = (ErrorInfo)_info;

        Intrinsics.e(info, "it");
        viewModel.postError(info);
        return Unit.a;
    }
}
