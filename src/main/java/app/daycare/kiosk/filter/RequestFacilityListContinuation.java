/*
 * Continuation for the facility-list load: it keeps the view model and caller's continuation, and
 * q records the result, flags label, and re-enters FacilityFilterViewModel.loadFacilities with 0L
 * and itself.
 */
package app.daycare.kiosk.filter;

import o.o.Continuation;
import o.o.k.a.ContinuationImpl;
import o.o.k.a.DebugMetadata;

/* compiled from: FacilityFilterViewModel.kt */
@DebugMetadata(c = "anc.feature.daycare.view.kiosk.vm.FacilityFilterViewModel", f = "FacilityFilterViewModel.kt", l = 83, m = "requestFacilityList")
public final class RequestFacilityListContinuation extends ContinuationImpl {
    public Object L$0;
    public long J$0;
    public Object result;
    public int label;
    public final FacilityFilterViewModel viewModel;

    public RequestFacilityListContinuation(FacilityFilterViewModel facilityFilterViewModel, Continuation<? super RequestFacilityListContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = facilityFilterViewModel;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Only the sign bit changes; label 2 becomes 0x80000002, so the lower bits survive.
        this.label |= Integer.MIN_VALUE;
        return FacilityFilterViewModel.loadFacilities(this.viewModel, 0L, this);
    }
}
