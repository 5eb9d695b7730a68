/*
 * Pushes each connectivity value from the observed LiveData into the fragment's ActionView through
 * setConnectivity.
 */
package app.daycare.checkin;

import anc.feature.daycare.view.kid.checkin.ActionView;

import androidx.lifecycle.Observer;

import app.daycare.binding.CheckInBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityObserver implements Observer {
    public final CheckInOutFragment fragment;

    public ConnectivityObserver(CheckInOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CheckInOutFragment fragment = this.fragment;
        Boolean isConnected = (Boolean) obj;

        int state = CheckInOutFragment.UNSET_CODE;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        CheckInBinding checkInBinding = fragment.binding;
        // The fragment's view binding must still exist when a value arrives; after the view is
        // gone this throws.
        Intrinsics.checkNotNull(checkInBinding);
        ActionView actionView = checkInBinding.actionView;
        // A null Boolean is rejected here, so it is never unboxed into setConnectivity.
        Intrinsics.checkNotNullExpressionValue(isConnected, "connectivity");
        actionView.setConnectivity(isConnected);
    }
}
