/*
 * Shows a kiosk check-in result for a few seconds. The constructor starts a 6-second countdown
 * with one-second ticks that presses back when it ends, and maps the ticks into remainingSeconds.
 * onCreate reads the RespKioskCheckIn and customer id that start put into the intent, then lists
 * the successful check-ins. It shows the partial-error card only for a partial success and routes
 * touches on the list and the root view to one ResultTouchListener.
 */
package anc.feature.daycare.view.kiosk;

import anc.feature.daycare.repository.domain.kiosk.RespKioskCheckIn;
import anc.feature.daycare.view.internal.ActiveCountdownTimer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import app.daycare.binding.KioskCheckInResultBinding;
import app.daycare.batch.BulkOperationStatus;
import app.daycare.kiosk.ui.RegistrationItemBinder;
import app.daycare.kiosk.ui.ResultTouchListener;
import app.core.AppUtilsKt;
import app.ui.list.BaseListAdapter;
import app.ui.list.BindingAdapter;

import com.pelvivio.anetcheckin.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the result of a kiosk check-in and closes itself after a short countdown.
 */
public final class KioskCheckInResultActivity extends AppCompatActivity {
    /**
     * Holds the customer id from the intent, 0 when absent; it is set only when the result is
     * shown.
     */
    public long customerId;
    public final ActiveCountdownTimer countdownTimer;
    public final LiveData<Long> remainingSeconds;

    public static final int DEFAULT_VALUE = 0;

    public KioskCheckInResultActivity() {
        final class CloseOnTimeoutAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                KioskCheckInResultActivity.this.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }

            public CloseOnTimeoutAction() {
                super(0);
            }
        }

        // The countdown lasts 6000 ms with 1000 ms ticks. It is restarted in the constructor, so
        // the screen closes after this time even when onCreate builds nothing.
        this.countdownTimer = new ActiveCountdownTimer(this, 6000L, 1000L, new CloseOnTimeoutAction());
        this.countdownTimer.restart();
        SecondsPlusOneFormatter<Long, Long> formatter = new SecondsPlusOneFormatter<>();
        // Adds 1 after the truncating division, so 5400 ms shows 6 and any value from 0 to 999 ms
        // shows 1.
        LiveData<Long> remaining = Transformations.map(this.countdownTimer.tickLiveData, millis -> (Long) formatter.apply(millis));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remaining, "Transformations.map(this) { transform(it) }");
        this.remainingSeconds = remaining;
    }

    public final void onCloseClicked(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RespKioskCheckIn respArg = (RespKioskCheckIn) getIntent().getParcelableExtra("PARA_CHECK_IN_RESP");
        // A missing result or an ALL_FAIL result builds no content; the countdown still closes the
        // screen.
        if (respArg != null && respArg.getCheckInResultType() != BulkOperationStatus.ALL_FAIL) {
            this.customerId = getIntent().getLongExtra("PARAM_CUSTOMER_ID", 0L);
            LayoutInflater layoutInflater = getLayoutInflater();
            KioskCheckInResultBinding binding = (KioskCheckInResultBinding) DataBindingUtil.inflate(layoutInflater,
                    R.layout.daycare_activity_kiosk_check_in_result, null, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
            binding.setActivity(this);
            binding.setLifecycleOwner(this);
            binding.setDisplayName(respArg.getCustomerName());
            setContentView(binding.getRoot());
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the card appears only for
            // PARTIAL_SUCCESS.
            binding.partialErrorCard.setVisibility(respArg.getCheckInResultType() != BulkOperationStatus.PARTIAL_SUCCESS ? 8 : 0);
            RecyclerView recyclerView = binding.registrationList;
            RegistrationItemBinder registrationItemBinder = RegistrationItemBinder.INSTANCE;
            java.util.List items = CollectionsKt.emptyList();
            // The adapter starts empty and then receives only the successful check-ins, so failed
            // ones are not listed.
            BaseListAdapter bindingAdapter = new BindingAdapter(this, items, R.layout.daycare_kiosk_check_in_result_item, registrationItemBinder);
            bindingAdapter.setItems(respArg.getSuccessCheckins());
            recyclerView.setAdapter(bindingAdapter);
            // One listener instance serves both the list and the root view, so a touch on either
            // reaches the same handler. This is why ClickableViewAccessibility is suppressed on
            // onCreate.
            ResultTouchListener resultTouchListener = new ResultTouchListener(this, binding);
            binding.registrationList.setOnTouchListener(resultTouchListener);
            binding.getRoot().setOnTouchListener(resultTouchListener);
            return;
        }
    }

    /**
     * Writes the two extras under the keys onCreate reads. A null respKioskCheckIn is accepted
     * here, and onCreate then builds no content.
     */
    public static final void start(Context context, RespKioskCheckIn respKioskCheckIn, long customerId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, KioskCheckInResultActivity.class);
        intent.putExtra("PARA_CHECK_IN_RESP", respKioskCheckIn);
        intent.putExtra("PARAM_CUSTOMER_ID", customerId);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        Window window = getWindow();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(window, "this.window");
        // Edge-to-edge display is applied on every resume, before super.onResume.
        AppUtilsKt.enableEdgeToEdge(window);
        super.onResume();
    }
}
