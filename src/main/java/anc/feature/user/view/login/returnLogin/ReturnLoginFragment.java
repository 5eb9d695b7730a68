/*
 * Shows the user list for a returning login. onCreateView builds a ListBinding by hand.
 * onViewCreated sets the shared LoginViewModel's step to RETURN_LOGIN, observes the
 * fragment-scoped ReturnLoginViewModel's user result, writes its trigger and observes the shared
 * login state. The first view model is created lazily in the activity's ViewModelStore and the
 * second in this fragment's own store. The fragment also holds an activity-result launcher,
 * registered at construction, and a progress dialog that showLoading creates.
 */
package anc.feature.user.view.login.returnLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListBinding;
import anc.feature.user.view.login2.LoginStep;
import anc.feature.user.view.login2.LoginViewModel;
import app.login.returnlogin.listener.LoginResultCallback;
import app.login.returnlogin.listener.LoginStateObserver;
import app.login.returnlogin.listener.ReturnLoginViewModel;
import app.login.returnlogin.listener.UserListAdapter;
import app.login.returnlogin.listener.UsersObserver;
import app.dialog.ProgressDialogHelper;

import com.pelvivio.anetcheckin.R;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.logging.api.LoggerFactory;
import lib.core.logger.TimberLogger;

public final class ReturnLoginFragment extends Fragment {
   public static final int INITIAL_STATE = 0;
   /**
    * Registering in a field initializer does it while the fragment is being constructed, because
    * the Activity Result API requires registration before the fragment is created; results go to a
    * LoginResultCallback built with this fragment.
    */
   public final ActivityResultLauncher<Intent> activityResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoginResultCallback(this));
   /**
    * Activity-scoped: the store, extras and factory all resolve through requireActivity(), so this
    * fragment shares one LoginViewModel with the other fragments of that activity.
    */
   public final Lazy activityViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ReturnLoginFragment.ViewModelStoreProvider(0, this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ReturnLoginFragment.ActivityProvider(this));
   /**
    * Fragment-scoped: FragmentProvider makes kind 1 use this fragment's own store, and the null
    * factory producer falls back to the fragment's default factory.
    */
   public final Lazy returnLoginViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReturnLoginViewModel.class), new ReturnLoginFragment.ViewModelStoreProvider(1, new ReturnLoginFragment.FragmentProvider(this)), () -> getDefaultViewModelCreationExtras(), (Function0)null);
   public ListBinding binding;
   public ProgressDialogHelper loadingDialog;
   public UserListAdapter userNavigator;

   /**
    * varId is set before each lookup, so if any of the four lookups returns null, the exception
    * names that view. For example, a missing textview_shoose_user gives a message ending in that
    * resource name.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Objects.requireNonNull(LoggerFactory.getInstance());
      TimberLogger.forClass(ReturnLoginFragment.class).log("onCreateView()");
      View view = inflater.inflate(R.layout.user_fragment_return_login, container, false);
      int varId = R.id.centre_lay;
      RelativeLayout centreLayout = (RelativeLayout)view.findViewById(varId);
      if (centreLayout != null) {
         varId = R.id.image_brand;
         ImageView imageBrand = (ImageView)view.findViewById(varId);
         if (imageBrand != null) {
            varId = R.id.login_user_list;
            RecyclerView loginUserList = (RecyclerView)view.findViewById(varId);
            if (loginUserList != null) {
               // The inflated root is passed to ListBinding twice, once as the root and once as a
               // layout field.
               ConstraintLayout root = (ConstraintLayout)view;
               varId = R.id.textview_shoose_user;
               TextView chooseUserText = (TextView)view.findViewById(varId);
               if (chooseUserText != null) {
                  this.binding = new ListBinding(root, centreLayout, imageBrand, loginUserList, root, chooseUserText);
                  Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                  return (View)root;
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(varId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onDestroyView() {
      Objects.requireNonNull(LoggerFactory.getInstance());
      TimberLogger.forClass(ReturnLoginFragment.class).log("onDestroyView()");
      super.onDestroyView();
      // Clearing binding releases the destroyed views; the next onCreateView builds a fresh
      // binding.
      this.binding = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.getActivityViewModel().setStep(LoginStep.RETURN_LOGIN);
      // userResult and loginState below both use the view lifecycle, so both are removed in
      // onDestroyView.
      this.getReturnLoginViewModel().getUserResult().observe(this.getViewLifecycleOwner(), new UsersObserver(this));
      // The user-result observer is attached before this write, so it is already registered when
      // the view model responds; the null value serves only as a signal.
      this.getReturnLoginViewModel().getTrigger().setValue(null);
      this.getActivityViewModel().loginState.observe(this.getViewLifecycleOwner(), new LoginStateObserver(this));
   }

   public final LoginViewModel getActivityViewModel() {
      return (LoginViewModel)this.activityViewModel$delegate.getValue();
   }

   public final ReturnLoginViewModel getReturnLoginViewModel() {
      return (ReturnLoginViewModel)this.returnLoginViewModel$delegate.getValue();
   }

   /**
    * Each call builds a new ProgressDialogHelper on the current context and replaces
    * loadingDialog; requireContext() throws if the fragment is not attached.
    */
   public final void showLoading() {
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      this.loadingDialog = new ProgressDialogHelper(context);
      ProgressDialogHelper dialog = this.loadingDialog;
      if (dialog != null) {
         // mask 3 leaves both arguments at their declared defaults
         ProgressDialogHelper.showProgress$default(dialog, null, false, 3);
      }

   }

   /**
    * Supplies the fragment as the ViewModelStoreOwner, so kind 1 puts ReturnLoginViewModel in this
    * fragment's store.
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
       * 0 reads the activity's store from a Fragment source; 1 invokes a Function0 source and asks
       * the resulting owner for its store; any other value throws a NullPointerException.
       */
      public final int kind;
      public final Object source;

      @Override
      public final Object invoke() {
         Object store;
         switch(this.kind) {
            case 0:
               Object fragment = this.source;
               ComponentActivity activity = ((Fragment)fragment).requireActivity();
               Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
               store = activity.getViewModelStore();
               Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
               return store;
            case 1:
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
         // Returns the activity's default factory, which pairs with the activity store from kind
         // 0.
         return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      }

      public ActivityProvider(Fragment fragment) {
         super(0);
         this.fragment = fragment;
      }
   }
}
