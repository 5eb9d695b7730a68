/*
 * Shows the login screen for one user who is already selected in the activity-wide LoginViewModel.
 * onCreateView builds a ProfileBinding by hand. onViewCreated fills the user card, hands the
 * selected user to a fragment-scoped HotLoginViewModel, wires the input listeners and observes
 * that model's results. LoginViewModel lives in the activity's ViewModelStore and is shared with
 * the other login steps, while HotLoginViewModel lives in this fragment's own store. doLogin and
 * setLoading read binding, so they work only between onCreateView and onDestroyView, which clears
 * it.
 */
package anc.feature.user.view.login.hot;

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
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.user.model.User;
import app.ui.binding.ErrorBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.UserCardBinding;
import app.ui.animation.ExpandController;
import anc.feature.user.view.login2.LoginStep;
import anc.feature.user.view.login2.LoginViewModel;
import app.login.hot.HotLoginCheckedListener;
import app.login.hot.HotLoginClickListener;
import app.login.hot.HotLoginErrorObserver;
import app.login.hot.HotLoginStateObserver;
import app.login.hot.HotLoginSubmitListener;
import app.login.hot.HotLoginTextListener;
import app.login.hot.HotLoginViewModel;
import app.image.ImageLoader;

import com.pelvivio.anetcheckin.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.logging.api.LoggerFactory;
import lib.core.logger.TimberLogger;

public final class HotLoginFragment extends Fragment {
    public static final int INITIAL_STATE = 0;

    /**
     * Activity-scoped: ViewModelStoreProvider kind 0 supplies the activity's store, and the
     * creation extras and factory also come from requireActivity(), so every fragment of that
     * activity gets the same LoginViewModel. Nothing is created until getActivityViewModel() is
     * first called, and that call needs the fragment attached, since requireActivity() throws
     * otherwise.
     */
    public final Lazy activityViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new HotLoginFragment.ViewModelStoreProvider(0, this), () -> requireActivity().getDefaultViewModelCreationExtras(), new HotLoginFragment.ActivityProvider(this));
    /**
     * Fragment-scoped: kind 1 with a FragmentProvider resolves to this fragment's own store, and
     * the null factory producer makes the library use the fragment's default factory.
     */
    public final Lazy hotLoginViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HotLoginViewModel.class), new HotLoginFragment.ViewModelStoreProvider(1, new HotLoginFragment.FragmentProvider(this)), () -> getDefaultViewModelCreationExtras(), (Function0) null);
    public ExpandController navigator;
    public ProfileBinding binding;

    /**
     * Enters the loading state first, which disables the binding's saveButton, so the button
     * cannot be pressed again until setLoading(false) re-enables it.
     */
    public final void doLogin() {
        Objects.requireNonNull(LoggerFactory.getInstance());
        TimberLogger.forClass(HotLoginFragment.class).log("doLogin() by click login button.");
        this.setLoading(true);
        // The write to the trigger is the signal to the view model; the null value carries no
        // data.
        this.getHotLoginViewModel().getLoginTrigger().setValue(null);
    }

    /**
     * true shows the progress bar, disables saveButton and clears its icon; false hides the bar
     * with GONE, so it takes no layout space, then re-enables the button and restores the check
     * icon. After onDestroyView the checkNotNull calls throw.
     */
    public final void setLoading(boolean isLoading) {
        byte visibility;
        Intrinsics.checkNotNull(this.binding);
        ProgressBar progressBar = this.binding.progressBar;
        if (isLoading) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            visibility = 0;
        } else {
            visibility = 8;
        }

        progressBar.setVisibility(visibility);
        Intrinsics.checkNotNull(this.binding);
        this.binding.saveButton.setEnabled(isLoading ^ true);
        if (isLoading) {
            Intrinsics.checkNotNull(this.binding);
            this.binding.saveButton.setIconResource(0);
        } else {
            Intrinsics.checkNotNull(this.binding);
            this.binding.saveButton.setIconResource(R.drawable.user_ic_login_btn_check);
        }

    }

    /**
     * varId is updated before every lookup, so when a lookup returns null, control falls out of
     * the nested ifs with varId holding the missing view's id. For example, if password_input is
     * absent, the first five lookups succeed and the exception message ends with that view's
     * resource name.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Objects.requireNonNull(LoggerFactory.getInstance());
        TimberLogger.forClass(HotLoginFragment.class).log("onCreateView()");
        View view = inflater.inflate(R.layout.user_fragment_hot_login, container, false);
        int varId = R.id.error_bar;
        View errorBarView = view.findViewById(varId);
        if (errorBarView != null) {
            ErrorBinding errorBinding = ErrorBinding.bind(errorBarView);
            varId = R.id.input_form;
            LinearLayout inputForm = (LinearLayout)view.findViewById(varId);
            if (inputForm != null) {
                varId = R.id.login_button;
                MaterialButton loginButton = (MaterialButton)view.findViewById(varId);
                if (loginButton != null) {
                    varId = R.id.login_progress;
                    ProgressBar loginProgress = (ProgressBar)view.findViewById(varId);
                    if (loginProgress != null) {
                        varId = R.id.password_input;
                        InputView passwordInput = (InputView)view.findViewById(varId);
                        if (passwordInput != null) {
                            varId = R.id.remember_me;
                            CheckBox rememberMe = (CheckBox)view.findViewById(varId);
                            if (rememberMe != null) {
                                varId = R.id.user_item;
                                View userItemView = view.findViewById(varId);
                                if (userItemView != null) {
                                    UserCardBinding userCardBinding = UserCardBinding.bind(userItemView);
                                    LinearLayout root = (LinearLayout)view;
                                    this.binding = new ProfileBinding(root, errorBinding, inputForm, loginButton, loginProgress, passwordInput, rememberMe, userCardBinding);
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return (View)root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup fails; getResourceName turns the last id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(varId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clearing binding drops the references to the destroyed views while the fragment instance
     * itself may stay alive; the next onCreateView builds a new binding.
     */
    @Override
    public void onDestroyView() {
        Objects.requireNonNull(LoggerFactory.getInstance());
        TimberLogger.forClass(HotLoginFragment.class).log("onDestroyView()");
        super.onDestroyView();
        this.navigator = null;
        this.binding = null;
    }

    /**
     * Requires the activity model's selectedUser to hold a User by the time this step is shown; if
     * it is null, checkNotNull throws before any view is filled.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.getActivityViewModel().setStep(LoginStep.HOT_LOGIN);
        Object currentUser = this.getActivityViewModel().selectedUser.getValue();
        Intrinsics.checkNotNull(currentUser);
        User hotLoginUser = (User)currentUser;
        HotLoginViewModel hotLoginViewModel = this.getHotLoginViewModel();
        Intrinsics.checkNotNullParameter(hotLoginUser, "user");
        // The user is stored on the fragment-scoped model and read back; the read throws only if
        // that field is null, and the assignment just made sets it.
        hotLoginViewModel.hotLoginUser = hotLoginUser;
        hotLoginUser = this.getHotLoginViewModel().hotLoginUser;
        if (hotLoginUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hotLoginUser");
            throw null;
        }
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ImageView avatar = this.binding.credentialBinding.avatar;
        Intrinsics.checkNotNullExpressionValue(avatar, "binding.userItem.imgAvatar");
        // Loads the avatar into the card's image view, passing the default avatar drawable to
        // ImageLoader.
        ImageLoader.loadUserAvatar(context, avatar, hotLoginUser, R.drawable.user_img_default_avatar);
        TextView nameText = this.binding.credentialBinding.nameText;
        Context displayContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(displayContext, "requireContext()");
        nameText.setText(hotLoginUser.getDisplayName(displayContext));
        View trainerChip = this.binding.credentialBinding.trainerChip;
        byte visibility;
        // The trainer chip is VISIBLE only when the user's organization has trainer set; otherwise
        // it is GONE.
        if (hotLoginUser.organization.trainer) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        trainerChip.setVisibility(visibility);
        Intrinsics.checkNotNull(this.binding);
        // Each listener is built with this fragment, which gives it access to the fragment's
        // public view model getters and its binding.
        this.binding.saveButton.setOnClickListener(new HotLoginClickListener(this));
        Intrinsics.checkNotNull(this.binding);
        this.binding.nameInput.setOnTextChangedListener(new HotLoginTextListener(this));
        Intrinsics.checkNotNull(this.binding);
        this.binding.nameInput.setOnActionDoneListener(new HotLoginSubmitListener(this));
        Intrinsics.checkNotNull(this.binding);
        this.binding.adminCheckBox.setOnCheckedChangeListener(new HotLoginCheckedListener(this));
        // These observers are tied to the view's lifecycle. They are removed when the view is
        // destroyed, so each view has only one pair.
        this.getHotLoginViewModel().getLoginResult().observe(this.getViewLifecycleOwner(), new HotLoginErrorObserver(this));
        this.getHotLoginViewModel().getOrganizations().observe(this.getViewLifecycleOwner(), new HotLoginStateObserver(this));
    }

    /**
     * The first call creates or fetches the model through the lazy delegate; later calls return
     * the cached instance.
     */
    public final LoginViewModel getActivityViewModel() {
        return (LoginViewModel)this.activityViewModel$delegate.getValue();
    }

    public final HotLoginViewModel getHotLoginViewModel() {
        return (HotLoginViewModel)this.hotLoginViewModel$delegate.getValue();
    }

    /**
     * Supplies the fragment itself as the ViewModelStoreOwner for kind 1.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return this.fragment;
        }

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    // kind 0: the activity's store; kind 1: the store of the owner that source produces
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        /**
         * For kind 0, source is a Fragment; for kind 1, source is a Function0 that produces a
         * ViewModelStoreOwner.
         */
        public final int kind;
        public final Object source;

        @Override
        public final Object invoke() {
            Object store;
            // Any other kind throws a NullPointerException through throw null; both constructions
            // in this class pass 0 or 1.
            switch(this.kind) {
                case 0:
                    Object fragment = this.source;
                    ComponentActivity activity = ((Fragment)fragment).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    store = activity.getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                    return store;
                case 1:
                    // source is invoked on each call, so the owner is resolved only when the view
                    // model is first requested.
                    store = ((Function0)this.source).invoke();
                    return (ViewModelStore)((ViewModelStoreOwner)store).getViewModelStore();
                default:
                    throw null;
            }
        }

        public ViewModelStoreProvider(int kind, Object source) {
            super(0);
            this.kind = kind;
            this.source = source;
        }
    }

    public static final class ActivityProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            // Supplies the activity's default factory, which matches the activity store used by
            // kind 0.
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public ActivityProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
