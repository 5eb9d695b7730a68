/*
 * Works as a zero-argument function returning Unit that posts null to the trigger LiveData of
 * ProgramsFragment's view model each time it is invoked.
 */
package app.daycare.programs;

import anc.feature.daycare.ui.fragment.ProgramsFragment;

/**
 * Make dateText null
 */
public final class ProgramsClearAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final ProgramsFragment fragment;

    public ProgramsClearAction(ProgramsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // postValue lets the call come from any thread, and observers see null on the next
        // main-thread dispatch.
        fragment.getViewModel().getTrigger().postValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
