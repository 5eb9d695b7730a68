package anc.feature.user.view.setting.item;

import d.v.ViewModelStore;
import d.v.ViewModelStoreOwner;

import o.q.a.Function0;
import o.q.b.Intrinsics;
import o.q.b.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Function0 provider;
    @Override
    public Object invoke() {
        // The provider's result must implement ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        final ViewModelStore store = ((ViewModelStoreOwner)provider.invoke()).n();
        Intrinsics.d(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreGetter(Function0 provider) {
        super(0);
        this.provider = provider;
    }
}
