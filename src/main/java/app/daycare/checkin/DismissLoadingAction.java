/*
 * Wraps the fragment's dismissLoading as a no-argument callback that returns Unit, so any holder
 * of the callback can close the tracked loading dialog.
 */
package app.daycare.checkin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissLoadingAction extends Lambda implements Function0 {
    public final CheckInOutFragment fragment;

    public DismissLoadingAction(CheckInOutFragment checkInOutFragment) {
        super(0);
        this.fragment = checkInOutFragment;
    }

    @Override // o.q.a.Function0
    public Object invoke() {
        this.fragment.dismissLoading();
        return Unit.INSTANCE;
    }
}
