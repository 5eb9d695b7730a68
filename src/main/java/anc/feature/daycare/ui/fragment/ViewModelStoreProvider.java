/*
 * A no-argument function that invokes the owner producer it was given, casts the result to
 * ViewModelStoreOwner and returns that owner's ViewModelStore. ProgramsFragment pairs it with
 * FragmentProvider, so the store is the fragment's own and is fetched only when the view model
 * lazy is first read.
 */
package anc.feature.daycare.ui.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override // o.q.a.Function0
    public Object invoke() {
        // A producer that returns something other than a ViewModelStoreOwner fails here with
        // ClassCastException.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
