/*
 * Builds a timed kiosk check-in screen. The constructor creates the view model lazily through
 * CheckInStoreProvider and CheckInFactoryProvider, starts a 60-second countdown with one-second
 * ticks and maps those ticks into remainingSeconds. It also creates an empty row adapter. onCreate
 * reads the customer id and registrations from the intent, then binds the layout to the view model
 * and to this activity. After attaching the adapter and confirm listener and observing check-in
 * results, it starts CheckInSetupCoroutine with the registrations once the screen is started. When
 * the countdown ends, a timeout toast is shown and back is pressed.
 */
package anc.feature.daycare.view.kiosk;

import anc.feature.daycare.api.data.ProgramRegistration;
import anc.feature.daycare.view.internal.ActiveCountdownTimer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import app.daycare.binding.KioskCheckInBinding;
import app.daycare.binding.RegistrationItemBinding;
import app.daycare.kiosk.ui.CheckInClickListener;
import app.daycare.kiosk.ui.CheckInProgramRowBinder;
import app.daycare.kiosk.ui.CheckInResultObserver;
import app.daycare.kiosk.ui.CheckInSetupCoroutine;
import app.daycare.kiosk.filter.KioskCheckInViewModel;
import app.kiosk.filter.CheckableItem;
import app.core.AppUtilsKt;
import app.resource.viewmodel.ResourceActivity;
import app.ui.ToastManager;
import app.ui.list.BindingAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelLazy;

import com.pelvivio.anetcheckin.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Kiosk screen listing a customer's program registrations to check in. Closes itself when the
 * countdown runs out.
 */
public final class KioskCheckInActivity extends ResourceActivity {
    public final ActiveCountdownTimer countdownTimer;
    public final LiveData<String> remainingSeconds;
    public final BindingAdapter<CheckableItem<ProgramRegistration>, RegistrationItemBinding> adapter;

    public static final int DEFAULT_VALUE = 0;

    public final Lazy viewModelLazy;

    public KioskCheckInActivity() {
        ViewModelLazy lazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(KioskCheckInViewModel.class), new CheckInStoreProvider(this), new CheckInFactoryProvider(this));
        // The lazy view model is also added to pendingResources, a list inherited from
        // ResourceActivity.
        pendingResources.add(lazy);
        viewModelLazy = lazy;
        // Runs when the countdown ends. It shows the timeout message through ToastManager unless
        // suppression is set, then dispatches a back press whether or not a toast was shown.
        final class TimeoutToastAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                Context applicationContext = KioskCheckInActivity.this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                String string = KioskCheckInActivity.this.getString(R.string.daycare_kiosk_check_in_time_out);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.daycare_kiosk_check_in_time_out)");
                Intrinsics.checkNotNullParameter(applicationContext, "context");
                Intrinsics.checkNotNullParameter(string, "message");
                // Show the timeout message, replacing a toast that is still on screen.
                ToastManager toastManager = ToastManager.instance;
                if (!toastManager.suppressed) {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast toast = Toast.makeText(applicationContext, string, 1);
                    Intrinsics.checkNotNullExpressionValue(toast, "toast");
                    // The previous toast is held only weakly, so the reference may be null or
                    // already cleared; in both cases the cancel is skipped.
                    WeakReference<Toast> lastToast = toastManager.lastToast;
                    if (lastToast != null) {
                        Toast previousToast = lastToast.get();
                        if (previousToast != null) {
                            previousToast.cancel();
                        }
                    }
                    // Suppression is checked again after the cancel. If it was set meanwhile, the
                    // session timeout toast is shown instead of this one.
                    if (toastManager.suppressed) {
                        toastManager.showSessionTimeout();
                    } else {
                        toastManager.lastToast = new WeakReference<>(toast);
                        toast.show();
                    }
                }
                KioskCheckInActivity.this.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }

            public TimeoutToastAction() {
                super(0);
            }
        }

        // The countdown lasts 60000 ms with 1000 ms ticks. restart is called here in the
        // constructor, before onCreate, so the timeout happens even when onCreate finds invalid
        // extras.
        this.countdownTimer = new ActiveCountdownTimer(this, 60000L, 1000L, new TimeoutToastAction());
        this.countdownTimer.restart();
        SecondsFormatter<Long, String> formatter = new SecondsFormatter<>();
        // Each tick value is divided by 1000 with truncation; for example, 59500 becomes the
        // string 59 and 999 becomes 0.
        LiveData<String> remaining = Transformations.map(this.countdownTimer.tickLiveData, millis -> (String) formatter.apply(millis));
        Intrinsics.checkNotNullExpressionValue(remaining, "Transformations.map(this) { transform(it) }");
        this.remainingSeconds = remaining;
        CheckInProgramRowBinder checkInProgramRowBinder = new CheckInProgramRowBinder(this);
        List<CheckableItem<ProgramRegistration>> items = CollectionsKt.emptyList();
        // The adapter starts with no rows, and CheckInProgramRowBinder binds each row. onCreate
        // later passes the registrations to CheckInSetupCoroutine.
        this.adapter = new BindingAdapter<>(this, items, R.layout.daycare_kiosk_check_in_program_list_item, checkInProgramRowBinder);
    }

    public final KioskCheckInViewModel getViewModel() {
        return (KioskCheckInViewModel) viewModelLazy.getValue();
    }

    /**
     * Has the same effect as the back button; the single View parameter fits the signature of a
     * layout click handler.
     */
    public final void onCloseClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.shouldRetry = true;
        long longExtra = getIntent().getLongExtra("PARAM_CUSTOMER_ID", 0L);
        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("PARAM_PROGRAM_REGISTRATION");
        // The screen is built only for a non-zero customer id and a non-empty registration list.
        // Otherwise no content view is set, and the countdown started in the constructor still
        // ends the screen.
        if (longExtra != 0L && parcelableArrayListExtra != null && !parcelableArrayListExtra.isEmpty()) {
            // The displayed name is the customer name of the first registration.
            ProgramRegistration firstOrNull = (ProgramRegistration) CollectionsKt.firstOrNull(parcelableArrayListExtra);
            String customerName = firstOrNull.getCustomerName();
            LayoutInflater layoutInflater = getLayoutInflater();
            // Inflated without a parent, then its root becomes the content view.
            KioskCheckInBinding binding = (KioskCheckInBinding) DataBindingUtil.inflate(layoutInflater,
                    R.layout.daycare_activity_kiosk_check_in, null, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
            setContentView(binding.getRoot());
            binding.setViewModel(getViewModel());
            binding.setUserId(longExtra);
            binding.setAvailableCount(parcelableArrayListExtra.size());
            binding.setDisplayName(customerName);
            // Lets LiveData read by the layout update the views while this activity is active.
            binding.setLifecycleOwner(this);
            binding.setActivity(this);
            binding.programList.setAdapter(this.adapter);
            // The confirm listener gets this activity and the customer id.
            binding.confirmLayout.setOnClickListener(new CheckInClickListener(this, longExtra));
            getViewModel().checkInResult.observe(this, new CheckInResultObserver(this));
            // launchWhenStarted runs the coroutine only while the lifecycle is at least STARTED
            // and suspends it below that state.
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new CheckInSetupCoroutine(this, parcelableArrayListExtra, null));
        }
    }

    @Override
    public void onResume() {
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "this.window");
        // Edge-to-edge display is applied on every resume, before super.onResume.
        AppUtilsKt.enableEdgeToEdge(window);
        super.onResume();
    }
}
