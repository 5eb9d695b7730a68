/*
 * Supplies the hosting activity's default ViewModel factory on demand, letting the fragment-side
 * lazy lookup of an activity-scoped ViewModel create it the same way the activity would.
 */
package anc.feature.user.view.login.cold;

public final class ActivityGetter extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    public final /* synthetic */ androidx.fragment.app.Fragment $fragment;
    
    public ActivityGetter(androidx.fragment.app.Fragment $fragment) {
        super(0);
        this.$fragment = $fragment;
    }
    
    @java.lang.Override()
    public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached, so the lazy
        // value must be read while attached.
        return $fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
