/*
 * Lazily finds a view by id inside a fragment's root view and caches it once found. Until the
 * fragment has a view and the id resolves, getValue returns null and looks again on the next call.
 * After a hit it keeps returning the cached view, even if the fragment's view is later replaced.
 */
package app.resources.scroll;

import android.view.View;

import app.core.AppUtilsKt;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewProperty<V extends View> implements Lazy {

    public final Fragment fragment;
    public final int viewId;
    public V cachedView;

    public FragmentViewProperty(Fragment fragment, int viewId) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.viewId = viewId;
    }

    @Override
    public Object getValue() {
        View view = cachedView;
        if (view == null) {
            View root = fragment.getView();
            if (root == null) {
                view = null;
            } else {
                view = AppUtilsKt.findTypedView(root, viewId);
            }
            if (view == null) {
                view = null;
            } else {
                cachedView = (V) view;
            }
        }
        return view;
    }

    @Override
    public boolean isInitialized() {
        // True only after a lookup has succeeded and filled the cache.
        return cachedView != null;
    }
}
