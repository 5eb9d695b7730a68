/*
 * Observer that replaces the contents of a captured BindingAdapter with each emitted list. A null
 * emission fails the non-null check instead of clearing the adapter.
 */
package app.daycare.kiosk.ui;

import anc.feature.daycare.view.kiosk.KioskProgramListActivity;

import androidx.lifecycle.Observer;

import app.ui.list.BaseListAdapter;
import app.ui.list.BindingAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramListObserver implements Observer {
    /**
     * Adapter fixed at construction; every emission is applied to this one adapter.
     */
    public final BindingAdapter $adapter;

    public ProgramListObserver(BindingAdapter bindingAdapter) {
        this.$adapter = bindingAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseListAdapter bindingAdapter = this.$adapter;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(bindingAdapter, "$adapter");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        bindingAdapter.setItems(list);
    }
}
