/*
 * Continuation for the center-list load: it holds the view model and the caller's continuation,
 * and on resumption q stores the delivered result, marks label, and calls
 * CenterFilterViewModel.loadCenter again with itself.
 */
package app.daycare.kiosk.filter;

import o.o.Continuation;
import o.o.k.a.ContinuationImpl;
import o.o.k.a.DebugMetadata;

/* compiled from: CenterFilterViewModel.kt */
@DebugMetadata(c = "anc.feature.daycare.view.kiosk.vm.CenterFilterViewModel", f = "CenterFilterViewModel.kt", l = 76, m = "requestCenterList")
public final class RequestCenterListContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final CenterFilterViewModel viewModel;

    public RequestCenterListContinuation(CenterFilterViewModel centerFilterViewModel, Continuation<? super RequestCenterListContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = centerFilterViewModel;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits, e.g. label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return CenterFilterViewModel.loadCenter(this.viewModel, this);
    }
}
