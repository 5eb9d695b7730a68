/*
 * Turns a function that produces a ViewModelStoreOwner into a function that produces that owner's
 * ViewModelStore, looked up again on every invoke. The fragments here give it a FragmentProvider
 * and pass it to createViewModelLazy as the store producer.
 */
package anc.feature.user.view.setting.item;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Function0 provider;
    @Override
    public Object invoke() {
        // The provider's result is cast to ViewModelStoreOwner, and any other type throws
        // ClassCastException.
        final ViewModelStore store = ((ViewModelStoreOwner)provider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }

    public ViewModelStoreGetter(Function0 provider) {
        super(0);
        this.provider = provider;
    }
}
