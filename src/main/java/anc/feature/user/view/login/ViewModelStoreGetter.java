/*
 * Returns the activity's ViewModelStore on demand, so a ViewModel requested from the fragment is
 * kept in the activity's store and lives as long as the activity.
 */
package anc.feature.user.view.login;

public final class ViewModelStoreGetter extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStore> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    public final /* synthetic */ androidx.fragment.app.Fragment $fragment;
    
    public ViewModelStoreGetter(androidx.fragment.app.Fragment $fragment) {
        super(0);
        this.$fragment = $fragment;
    }
    
    @java.lang.Override()
    public final androidx.lifecycle.ViewModelStore invoke() {
        // Throws IllegalStateException if the fragment is not attached when the lazy ViewModel is
        // first read.
        return $fragment.requireActivity().getViewModelStore();
    }
}
