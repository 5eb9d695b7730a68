/*
 * Adapts showLoading to a one-argument callback. Each call casts its argument to String, rejects
 * null, and shows a loading dialog with that text on the held fragment, replacing any dialog
 * already open.
 */
package app.daycare.checkin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingMessageHandler extends Lambda implements Function1 {
    public final CheckInOutFragment fragment;

    public LoadingMessageHandler(CheckInOutFragment checkInOutFragment) {
        super(1);
        this.fragment = checkInOutFragment;
    }

    @Override // o.q.a.Function1
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        CheckInOutFragment fragment = this.fragment;
        CheckInOutFragment.showLoading(fragment, str);
        return Unit.INSTANCE;
    }
}
