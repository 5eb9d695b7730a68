package app.resources.scroll;

import android.view.View;

import app.core.AppUtilsKt;

import d.s.b.m_2;

import o.Lazy;
import o.q.b.Intrinsics;

public final class FragmentViewProperty<V extends View> implements Lazy {

    public final m_2 fragment;
    public final int viewId;
    public V cachedView;

    public FragmentViewProperty(m_2 fragment, int viewId) {
        Intrinsics.e(fragment, "fragment");
        this.fragment = fragment;
        this.viewId = viewId;
    }

    @Override
    public Object getValue() {
        // Once found, the view is cached and returned without a new lookup.
        View view = cachedView;
        if (view == null) {
            View root = fragment.M;
            // Before the fragment has a view, the result is null and nothing is cached, so the
            // next call tries again.
            if (root == null) {
                view = null;
            } else {
                view = AppUtilsKt.findTypedView(root, viewId);
            }
            // A failed lookup is not cached either.
            if (view == null) {
                view = null;
            } else {
                cachedView = (V) view;
            }
        }
        return view;
    }
}
