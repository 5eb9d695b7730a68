/*
 * A no-argument function that returns the fragment it was given. ProgramsFragment passes itself,
 * so ViewModelStoreProvider can reach that fragment's store.
 */
package anc.feature.daycare.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // o.q.a.Function0
    public Object invoke() {
        return this.fragment;
    }
}
