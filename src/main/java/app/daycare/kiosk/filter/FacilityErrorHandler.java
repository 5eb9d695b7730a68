/*
 * Callback for failed facility loads that passes the ErrorInfo unchanged to
 * FacilityFilterViewModel.postError and returns Unit; a null or non-ErrorInfo argument throws
 * before anything is posted.
 */
package app.daycare.kiosk.filter;

import app.error.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FacilityErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final FacilityFilterViewModel viewModel;

    public FacilityErrorHandler(FacilityFilterViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object _info) {
        ErrorInfo info = (ErrorInfo)_info;

        Intrinsics.checkNotNullParameter(info, "it");
        viewModel.postError(info);
        return Unit.INSTANCE;
    }
}
