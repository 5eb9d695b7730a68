/*
 * Hosts the login home container view and watches the user list on the activity-scoped
 * LoginViewModel. Its view is inflated into a ContainerBinding that lives only while the view
 * exists. Once the view is created, a UserListObserver is attached to the list.
 */
package anc.feature.user.view.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import anc.feature.user.view.login2.LoginViewModel;
import anc.feature.user.view.login2.UserListObserver;

import app.ui.binding.ContainerBinding;

import kotlin.jvm.internal.Reflection;

import java.util.Objects;

public final class LoginHomeFragment extends androidx.fragment.app.Fragment {
    public ContainerBinding binding;
    /**
     * The store, creation extras and factory all come from the activity. This instance is
     * therefore shared with the activity's other fragments, such as ColdLoginFragment. It is
     * created on the first getValue.
     */
    public final kotlin.Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreGetter(this), () -> requireActivity().getDefaultViewModelCreationExtras(),
            new ActivityGetter(this));
    
    public LoginHomeFragment() {
        super();
    }
    
    @java.lang.Override()
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
            android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(com.pelvivio.anetcheckin.R.layout.user_fragment_login_home, container, false);
        Objects.requireNonNull(view, "rootView");
        ConstraintLayout root;
        // The layout root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        binding = new ContainerBinding(root = (ConstraintLayout) view);
        return root;
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view tree. Any use of
        // binding after this point fails with a NullPointerException.
        binding = null;
    }
    
    /**
     * Using the view lifecycle owner ties the observer to this view's lifetime. When the view is
     * recreated, the old observer is removed instead of stacking.
     */
    @java.lang.Override()
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        ((LoginViewModel) viewModel$delegate.getValue()).userList.observe(getViewLifecycleOwner(),
                new UserListObserver(this));
    }
}
