/*
 * Builds the cold-login form: it inflates the layout, checks that every required view is present,
 * and wraps them in a FormBinding. It then wires the input, checkbox and button listeners. Two
 * ViewModels take part. The fragment-scoped ColdLoginViewModel carries the login trigger, result
 * and enabled state. The activity-scoped LoginViewModel is told the current step and provides the
 * organization. A login attempt resets the error display, shows loading and fires the trigger, and
 * observers on the result and enabled LiveData react. The binding and validator belong to the
 * current view and are null outside its lifetime.
 */
package anc.feature.user.view.login.cold;

import anc.feature.user.view.login2.LoginStep;
import anc.feature.user.view.login2.LoginViewModel;

import anc.foundation.resources.widget.view.InputView;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.binding.ErrorBinding;
import app.ui.binding.FormBinding;
import app.user.model.Trainer;
import app.org.repository.OrgRepository;
import lib.core.logger.TimberLogger;
import app.ui.animation.ExpandController;
import app.login.cold.ColdLoginAccountTextListener;
import app.login.cold.ColdLoginCheckedListener;
import app.login.cold.ColdLoginClickListener;
import app.login.cold.ColdLoginEnableObserver;
import app.login.cold.ColdLoginPasswordTextListener;
import app.login.cold.ColdLoginStateObserver;
import app.login.cold.ColdLoginSubmitListener;
import app.login.cold.ColdLoginViewModel;
import app.login.error.ErrorPresenter;
import app.error.ErrorInfo;

import app.logging.api.LoggerFactory;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Reflection;

import java.util.Objects;

/**
 * The cold login screen doesn't wait for a result callback, but listens to state changes through LiveData.
 * Observing starts in [onViewCreated]; the binding is released in [onDestroyView].
 */
public final class ColdLoginFragment extends androidx.fragment.app.Fragment {
    /**
     * Lives in this fragment's own ViewModelStore, so it is cleared when the fragment is destroyed
     * and is not shared with the activity.
     */
    public final kotlin.Lazy loginViewModel$delegate;
    /**
     * Lives in the activity's store, so this is the same LoginViewModel instance the activity and
     * LoginHomeFragment see.
     */
    public final kotlin.Lazy activityViewModel;
    public FormBinding binding;
    /**
     * Handed to the error presenter every time an error is shown or cleared.
     */
    public ExpandController validator;
    
    public final ColdLoginViewModel getLoginViewModel() {
        return (ColdLoginViewModel) loginViewModel$delegate.getValue();
    }
    
    public ColdLoginFragment() {
        super();
        OwnerGetter ownerGetter = new OwnerGetter(this);
        // Kind 1 with OwnerGetter resolves to this fragment's own store. A null factory producer
        // makes the lazy use the fragment's default factory.
        loginViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ColdLoginViewModel.class), new ViewModelStoreSupplier(1, ownerGetter), () -> getDefaultViewModelCreationExtras(), null);
        // Kind 0 with this fragment resolves to the activity's store. The activity's extras and
        // factory are used as well, keeping the scope consistent.
        activityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreSupplier(0, this), () -> requireActivity().getDefaultViewModelCreationExtras(),
                new ActivityGetter(this));
    }
    
    @java.lang.Override()
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
            android.os.Bundle savedInstanceState) {
        Objects.requireNonNull(LoggerFactory.getInstance());
        TimberLogger.forClass(ColdLoginFragment.class).log("onCreateView()");
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(com.pelvivio.anetcheckin.R.layout.user_fragment_cold_login, container, false);
        // missingId always holds the ID about to be looked up, so when a lookup returns null it
        // names the view that was missing. For example, if the button is found but the progress
        // bar is not, missingId is cold_login_progress.
        int missingId = com.pelvivio.anetcheckin.R.id.cold_login_button;
        MaterialButton button = (MaterialButton) view.findViewById(com.pelvivio.anetcheckin.R.id.cold_login_button);
        if (button != null) {
            missingId = com.pelvivio.anetcheckin.R.id.cold_login_progress;
            ProgressBar bar = (ProgressBar) view.findViewById(com.pelvivio.anetcheckin.R.id.cold_login_progress);
            if (bar != null) {
                missingId = com.pelvivio.anetcheckin.R.id.error_bar;
                View errorBarView = view.findViewById(com.pelvivio.anetcheckin.R.id.error_bar);
                if (errorBarView != null) {
                    // The error bar is an included layout, so it gets its own ErrorBinding over
                    // its subviews.
                    ErrorBinding errorBar = ErrorBinding.bind(errorBarView);
                    missingId = com.pelvivio.anetcheckin.R.id.image_brand;
                    ImageView brandImage = (ImageView) view.findViewById(com.pelvivio.anetcheckin.R.id.image_brand);
                    if (brandImage != null) {
                        missingId = com.pelvivio.anetcheckin.R.id.input_form;
                        LinearLayout inputForm = (LinearLayout) view.findViewById(com.pelvivio.anetcheckin.R.id.input_form);
                        if (inputForm != null) {
                            missingId = com.pelvivio.anetcheckin.R.id.password_input;
                            InputView passwordInput = (InputView) view.findViewById(com.pelvivio.anetcheckin.R.id.password_input);
                            if (passwordInput != null) {
                                missingId = com.pelvivio.anetcheckin.R.id.remember_me;
                                CheckBox rememberMe = (CheckBox) view.findViewById(com.pelvivio.anetcheckin.R.id.remember_me);
                                if (rememberMe != null) {
                                    missingId = com.pelvivio.anetcheckin.R.id.username_input;
                                    InputView usernameInput = (InputView) view.findViewById(com.pelvivio.anetcheckin.R.id.username_input);
                                    if (usernameInput != null) {
                                        LinearLayout root;
                                        // The argument order maps the views onto FormBinding
                                        // fields: the password input becomes firstInput, the
                                        // username input becomes secondInput, the form becomes
                                        // container and the error bar becomes contentBinding.
                                        binding = new FormBinding(root = (LinearLayout) view, button, bar, errorBar,
                                                brandImage, inputForm, passwordInput, rememberMe, usernameInput);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. The exception names the resource
        // entry of the first missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        Objects.requireNonNull(LoggerFactory.getInstance());
        TimberLogger.forClass(ColdLoginFragment.class).log("onDestroyView()");
        // The validator is cleared along with the binding because it belongs to this view. After
        // the view is recreated, validateInput builds a fresh one.
        super.onDestroyView();
        validator = null;
        binding = null;
    }
    
    /**
     * The shared model's step is set to COLD_LOGIN before any listener is wired, so activity-level
     * state matches this screen as soon as the view exists.
     */
    @java.lang.Override()
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        ((LoginViewModel) activityViewModel.getValue()).setStep(LoginStep.COLD_LOGIN);
        binding.submitButton.setOnClickListener(new ColdLoginClickListener(this));
        InputView usernameInput = binding.secondInput;
        // The organization comes from the activity model's repository. Its trainer flag chooses
        // between the trainer and the plain username hint.
        Trainer trainer = ((OrgRepository) ((LoginViewModel) activityViewModel.getValue()).orgRepository.getValue()).getOrganization();
        usernameInput.setHint(getString(trainer.trainer ? com.pelvivio.anetcheckin.R.string.user_username_trainer
                : com.pelvivio.anetcheckin.R.string.user_username));
        // secondInput is the username field and firstInput is the password field, following the
        // order in which the binding was built.
        binding.secondInput.setOnTextChangedListener(new ColdLoginAccountTextListener(this));
        binding.firstInput.setOnTextChangedListener(new ColdLoginPasswordTextListener(this));
        // Pressing the keyboard's done action on the password field gets its own listener, in
        // addition to the button click.
        binding.firstInput.setOnActionDoneListener(new ColdLoginSubmitListener(this));
        binding.checkBox.setOnCheckedChangeListener(new ColdLoginCheckedListener(this));
        // Both observers are bound to the view lifecycle, so they stop with the view and are not
        // added twice when the view is recreated.
        getLoginViewModel().getLoginResult().observe(getViewLifecycleOwner(), new ColdLoginStateObserver(this));
        getLoginViewModel().getLoginEnabled().observe(getViewLifecycleOwner(), new ColdLoginEnableObserver(this));
    }
    
    /**
     * Needs a live binding, so it may only run between onCreateView and onDestroyView.
     */
    public final void setLoading(boolean loading) {
        // The values 0 and 8 are View.VISIBLE and View.GONE. A hidden bar takes no layout space.
        binding.progressBar.setVisibility(loading ? 0 : 8);
        // Disabling the button while loading keeps a second tap from starting another attempt.
        binding.submitButton.setEnabled(!loading);
        if (loading) {
            // Resource 0 removes the check icon while the spinner shows. The icon is restored when
            // loading ends.
            binding.submitButton.setIconResource(0);
        } else {
            binding.submitButton.setIconResource(com.pelvivio.anetcheckin.R.drawable.user_ic_login_btn_check);
        }
    }
    
    /**
     * The order matters: the old error display is reset first, then loading is shown, and only
     * then is the trigger fired.
     */
    public final void doLogin2() {
        Objects.requireNonNull(LoggerFactory.getInstance());
        TimberLogger.forClass(ColdLoginFragment.class).log("doLogin() by click login button or input done.");
        validateInput(null);
        setLoading(true);
        // LiveData.setValue notifies observers even when the value is null or unchanged, so this
        // acts as a signal. It must be called on the main thread.
        getLoginViewModel().getLoginTrigger().setValue(null);
    }
    
    /**
     * Collects the error bar, validator, input form, password field and context, then passes them
     * with the given error to the presenter. A null error is what doLogin2 passes. requireContext
     * throws when the fragment is detached.
     */
    public final void validateInput(ErrorInfo errorInfo) {
        ErrorBinding errorBar = binding.contentBinding;
        // created on first use, released in onDestroyView
        if (this.validator == null) {
            this.validator = new ExpandController();
        }
        ExpandController validator = this.validator;
        if (validator == null) {
            throw new AssertionError("Set to null by another thread");
        }
        LinearLayout inputForm = binding.container;
        Context context = requireContext();
        InputView passwordInput = binding.firstInput;
        ErrorPresenter.Companion presenter = ErrorPresenter.companion;
        presenter.showError(errorInfo, errorBar, validator, inputForm, passwordInput, context);
    }
}
