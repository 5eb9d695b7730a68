/*
 * One lambda class serves two store lookups, chosen by kind when it is built. The lookup is
 * deferred until invoke, which runs when the lazy ViewModel is first read. $ownerProducer is typed
 * as Object and cast according to kind, so the pair must match: kind 0 needs a Fragment, and kind
 * 1 needs a Function0 that returns a ViewModelStoreOwner.
 */
package anc.feature.user.view.login.cold;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Kind 0 takes the store of the fragment's activity, kind 1 the store of the owner that the producer returns.
 */
public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStore> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    public final int kind;
    public final /* synthetic */ java.lang.Object $ownerProducer;
    
    public ViewModelStoreSupplier(int kind, java.lang.Object $ownerProducer) {
        super(0);
        this.kind = kind;
        this.$ownerProducer = $ownerProducer;
    }
    
    @java.lang.Override()
    public final androidx.lifecycle.ViewModelStore invoke() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            // A producer that is not a Function0 returning a ViewModelStoreOwner fails here with
            // ClassCastException.
            return ((ViewModelStoreOwner) ((kotlin.jvm.functions.Function0) $ownerProducer).invoke()).getViewModelStore();
        }
        // requireActivity throws IllegalStateException if the fragment is detached when the store
        // is first requested.
        ComponentActivity activity = ((Fragment) $ownerProducer).requireActivity();
        return activity.getViewModelStore();
    }
}
