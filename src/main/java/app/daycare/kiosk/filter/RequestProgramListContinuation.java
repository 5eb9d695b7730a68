/*
 * Continuation for the program-list load: it keeps the view model and caller's continuation, and q
 * saves the result, flags label, and re-enters KioskProgramSetupViewModel.fetchPrograms with null
 * and itself.
 */
package app.daycare.kiosk.filter;

import o.o.Continuation;
import o.o.k.a.ContinuationImpl;
import o.o.k.a.DebugMetadata;

/* compiled from: KioskProgramSetupViewModel.kt */
@DebugMetadata(c = "anc.feature.daycare.view.kiosk.vm.KioskProgramSetupViewModel", f = "KioskProgramSetupViewModel.kt", l = 85, m = "requestProgramList")
public final class RequestProgramListContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final KioskProgramSetupViewModel viewModel;

    public RequestProgramListContinuation(KioskProgramSetupViewModel kioskProgramSetupViewModel, Continuation<? super RequestProgramListContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = kioskProgramSetupViewModel;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the sign bit without disturbing the low bits, e.g. label 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return KioskProgramSetupViewModel.fetchPrograms(this.viewModel, null, this);
    }
}
