/*
 * Returns the fragment it was built with. It acts as the owner producer that
 * ViewModelStoreSupplier kind 1 calls to reach that fragment's own ViewModelStore.
 */
package anc.feature.user.view.login.cold;

public final class OwnerGetter extends kotlin.jvm.internal.Lambda<androidx.fragment.app.Fragment> implements kotlin.jvm.functions.Function0<androidx.fragment.app.Fragment> {
    public final /* synthetic */ androidx.fragment.app.Fragment $fragment;
    
    public OwnerGetter(androidx.fragment.app.Fragment $fragment) {
        super(0);
        this.$fragment = $fragment;
    }
    
    @java.lang.Override()
    public final androidx.fragment.app.Fragment invoke() {
        return $fragment;
    }
}
