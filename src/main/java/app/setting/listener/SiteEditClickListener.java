/*
 * A click handler that asks the captured site fragment to reset its view state. It ignores the
 * clicked view, so it can be attached to any control.
 */
package app.setting.listener;

import anc.feature.user.view.setting.item.SettingSiteFragment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SiteEditClickListener implements View.OnClickListener {

    public final SettingSiteFragment fragment;

    public SiteEditClickListener(SettingSiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingSiteFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        fragment.resetViewState();
    }
}
