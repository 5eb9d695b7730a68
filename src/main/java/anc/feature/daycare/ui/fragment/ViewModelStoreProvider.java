package anc.feature.daycare.ui.fragment;

import d.v.ViewModelStore;
import d.v.ViewModelStoreOwner;

import o.q.a.Function0;
import o.q.b.Intrinsics;
import o.q.b.Lambda;

/**
 * Asks the producer for its owner on each call, not at construction. The owner must be a
 * ViewModelStoreOwner, or the cast fails.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override // o.q.a.Function0
    public Object b() {
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.b()).n();
        Intrinsics.d(store, "ownerProducer().viewModelStore");
        return store;
    }
}
