/*
 * The organization step of sign-in. onCreateView builds a ButtonsBinding by hand, and
 * onViewCreated marks the step on the LoginViewModel and connects the input, the buttons and seven
 * LiveData results to listener and observer objects that get this fragment. validateOrganization
 * pushes a Trainer into the check trigger, and showError shows or hides the error bar with a
 * lazily kept ExpandController. binding and errorAnimation exist only between onCreateView and
 * onDestroyView.
 */
package anc.feature.user.view.login.validate;

import anc.feature.user.view.login.ActivityGetter;
import anc.feature.user.view.login.ViewModelStoreGetter;
import anc.feature.user.view.login.cold.OwnerGetter;
import anc.feature.user.view.login.cold.ViewModelStoreSupplier;
import anc.feature.user.view.login2.LoginStep;
import anc.feature.user.view.login2.LoginViewModel;
import anc.foundation.resources.widget.view.InputView;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.dialog.ProgressDialogHelper;
import app.error.ErrorInfo;
import app.login.error.ErrorPresenter;
import app.ui.animation.ExpandController;
import app.ui.binding.ButtonsBinding;
import app.ui.binding.ErrorBinding;
import app.user.login.validate.OrgValidateInfoObserver;
import app.user.login.validate.OrgValidateLoginResultObserver;
import app.user.login.validate.OrgValidateNameDoneListener;
import app.user.login.validate.OrgValidateNameTextListener;
import app.user.login.validate.OrgValidateObserver;
import app.user.login.validate.OrgValidateResetClickListener;
import app.user.login.validate.OrgValidateResultCallback;
import app.user.login.validate.OrgValidateResultObserver;
import app.user.login.validate.OrgValidateStateObserver;
import app.user.login.validate.OrgValidateSuccessVisibilityObserver;
import app.user.login.validate.OrgValidateTipsClickListener;
import app.user.login.validate.OrgValidateTrainerObserver;
import app.user.login.validate.OrgValidateViewModel;
import app.user.model.Trainer;

import com.google.android.material.button.MaterialButton;
import com.pelvivio.anetcheckin.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * The organization check of the sign-in: the organization id is validated with the trainer
 * flag, its login ways are loaded, and the action button starts the organization's login way.
 */
public final class OrgValidateFragment extends Fragment {
    public static final int STATIC_MARKER = 0;

    /**
     * Null outside the view's lifetime; any method using it must run while the view exists.
     */
    public ButtonsBinding binding;
    /**
     * Replaced on each showProgress call.
     */
    public ProgressDialogHelper progressDialogHelper;
    public ExpandController errorAnimation;
    /** The browser sign-in's result. */
    public final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new OrgValidateResultCallback(this));
    /**
     * Built on the first getValue, with the hosting activity's default extras.
     */
    public final Lazy loginViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreGetter(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ActivityGetter(this));
    /**
     * Unlike loginViewModel, its extras come from this fragment and no factory producer is given,
     * so the fragment's default factory is used.
     */
    public final Lazy orgValidateViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(OrgValidateViewModel.class), new ViewModelStoreSupplier(1, new OwnerGetter(this)), () -> getDefaultViewModelCreationExtras(), null);

    public final LoginViewModel getLoginViewModel() {
        return (LoginViewModel) loginViewModel$delegate.getValue();
    }

    public final OrgValidateViewModel getOrgValidateViewModel() {
        return (OrgValidateViewModel) orgValidateViewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_fragment_org_validate, container, false);
        // The root must be a LinearLayout. The error bar is bound through ErrorBinding, and the
        // other four ids are passed as found.
        binding = new ButtonsBinding((LinearLayout) view, ErrorBinding.bind(view.findViewById(R.id.error_bar)),
                view.findViewById(R.id.input_form), view.findViewById(R.id.org_input),
                view.findViewById(R.id.org_next_button), view.findViewById(R.id.org_tips_button));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both are dropped with the view; the next showError rebuilds errorAnimation.
        errorAnimation = null;
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LoginViewModel loginViewModel = getLoginViewModel();
        // Set on every view creation, including returns from the back stack.
        loginViewModel.setStep(LoginStep.ORG_VALIDATE);
        // shown once the organization is valid and its login ways are loaded
        binding.actionButton.setVisibility(View.GONE);
        binding.inputView.setOnTextChangedListener(new OrgValidateNameTextListener(this));
        binding.inputView.setOnActionDoneListener(new OrgValidateNameDoneListener(this));
        binding.actionButton.setOnClickListener(new OrgValidateResetClickListener(this));
        binding.closeButton.setOnClickListener(new OrgValidateTipsClickListener(this));
        // The view's lifecycle owner removes these observers when the view is destroyed, so a
        // recreated view does not get duplicates.
        LifecycleOwner owner = getViewLifecycleOwner();
        OrgValidateViewModel viewModel = getOrgValidateViewModel();
        // Three results come from OrgValidateViewModel and four from the LoginViewModel.
        viewModel.getSelectedOrganization().observe(owner, new OrgValidateInfoObserver(this));
        viewModel.getResetResult().observe(owner, new OrgValidateStateObserver(this));
        viewModel.getCheckOrgResult().observe(owner, new OrgValidateLoginResultObserver(this));
        loginViewModel.loginWayResult.observe(owner, new OrgValidateSuccessVisibilityObserver(this));
        loginViewModel.isTrainer.observe(owner, new OrgValidateTrainerObserver(this));
        loginViewModel.loginState.observe(owner, new OrgValidateResultObserver(this));
        loginViewModel.resetEvent.observe(owner, new OrgValidateObserver(this));
    }

    /** Checks the organization id with the trainer flag; the input shows its spinner meanwhile. */
    public final void validateOrganization(String orgId, boolean isTrainer) {
        // Set before the trigger, so the spinner is on when the check begins.
        binding.inputView.setInProgress(true);
        // Each call sets a new Trainer, so checking the same id twice still sends it again.
        getOrgValidateViewModel().getCheckOrgTrigger().setValue(new Trainer(orgId, isTrainer, null));
    }

    public final void showProgress() {
        // A new helper is made on each call; the field keeps only the latest one.
        progressDialogHelper = new ProgressDialogHelper(requireContext());
        // mask 3 leaves both arguments at their declared defaults
        ProgressDialogHelper.showProgress$default(progressDialogHelper, null, false, 3);
    }

    /** Shows the error under the input, or hides it for null. */
    public final void showError(ErrorInfo error) {
        // Created on the first error after each view creation and reused until onDestroyView.
        if (errorAnimation == null) {
            errorAnimation = new ExpandController();
        }
        ErrorPresenter.companion.showError(error, binding.contentBinding, errorAnimation, binding.container, binding.inputView, requireContext());
    }
}
