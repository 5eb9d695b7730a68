package app.daycare.kiosk.filter;

import app.error.ErrorInfo;

import o.Unit;
import o.q.a.Function1;
import o.q.b.Intrinsics;
import o.q.b.Lambda;

public final class FacilityErrorHandler extends Lambda implements Function1 {

    public final FacilityFilterViewModel viewModel;

    public FacilityErrorHandler(FacilityFilterViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object n(Object _info) {
        ErrorInfo info = (ErrorInfo)_info;

        Intrinsics.e(info, "it");
        // Only reports the error. cachedResult keeps what it held, so an earlier list is not
        // cleared.
        viewModel.postError(info);
        return Unit.a;
    }
}
