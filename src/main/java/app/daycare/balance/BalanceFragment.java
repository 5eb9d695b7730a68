/*
 * A fragment view with five amount rows, refilled whenever the check-in details in the shared view
 * model change. The view model is fetched lazily on first use, onCreateView builds the binding by
 * hand from five required TextViews, and onViewCreated registers BalanceObserver, which formats
 * each amount through setAmountText. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.daycare.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.daycare.checkin.sheet.KidCheckInViewModel;
import app.daycare.ui.databinding.DaycareProfileBalanceBinding;

import com.pelvivio.anetcheckin.R;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the profile's credit and balance amounts, read from the activity-scoped
 * KidCheckInViewModel.
 */
public final class BalanceFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public DaycareProfileBalanceBinding binding;
    /**
     * Lazy holder whose initializer runs once, on the first getValue in onViewCreated, after the
     * fragment is attached, so requireActivity succeeds.
     */
    public final Lazy viewModel$delegate;

    public BalanceFragment() {
        super();
        final class ViewModelInitializer extends Lambda implements Function0 {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                ViewModel viewModel = new ViewModelProvider(BalanceFragment.this.requireActivity()).get(KidCheckInViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requireActivity()).get(KidCheckInViewModel::class.java)");
                return (KidCheckInViewModel) viewModel;
            }
        }
        this.viewModel$delegate = LazyKt.lazy((Function0) new ViewModelInitializer());
    }

    /**
     * Formats the amount to two decimals in the default locale and prefixes a dollar sign, so 3.5
     * becomes $3.50, then shows or hides the TextView's parent row.
     */
    public final void setAmountText(TextView textView, float amount, boolean alwaysShow) {
        Object[] objArr = new Object[1];
        objArr[0] = Float.valueOf(amount);
        String format = String.format("%.2f", Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        textView.setText(Intrinsics.stringPlus("$", format));
        ViewParent parent = textView.getParent();
        View parentView = null;
        if (parent instanceof View) {
            parentView = (View) parent;
        }
        // Hide the whole row for a zero amount unless it must always be shown
        if(parentView != null) {
            // 0 is VISIBLE and 8 is GONE; amounts of 0.005 or less, negatives included, hide the
            // row, so 0.004 is hidden while 0.01 shows as $0.01.
            parentView.setVisibility((alwaysShow || amount > 0.005f) ? 0 : 8);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.daycare_profile_balance, viewGroup, false);

        // index always holds the ID currently being looked up, so the failure path below names the
        // first missing view.
        int index = R.id.profile_amount_due_now;
        TextView amountDueNow = view.findViewById(R.id.profile_amount_due_now);
        if(amountDueNow != null) {
            index = R.id.profile_balance_due;
            TextView balanceDue = view.findViewById(R.id.profile_balance_due);
            if(balanceDue != null) {
                index = R.id.profile_family_amount_due_now;
                TextView familyAmountDueNow = view.findViewById(R.id.profile_family_amount_due_now);
                if(familyAmountDueNow != null) {
                    index = R.id.profile_family_balance_due;
                    TextView familyBalanceDue = view.findViewById(R.id.profile_family_balance_due);
                    if(familyBalanceDue != null) {
                        index = R.id.profile_total_credit;
                        TextView totalCredit = view.findViewById(R.id.profile_total_credit);
                        if(totalCredit != null) {
                            // The layout root is cast to LinearLayout, so any other root type
                            // throws a ClassCastException here.
                            LinearLayout layout = (LinearLayout) view;
                            this.binding = new DaycareProfileBalanceBinding(layout, amountDueNow, balanceDue, familyAmountDueNow, familyBalanceDue, totalCredit);
                            return layout;
                        }
                    }
                }
            }
        }
        // Any missing view aborts creation with a NullPointerException carrying that view's full
        // resource name.
        String resourceName = view.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so the destroyed view hierarchy is no longer reachable from the
        // fragment; the next onCreateView builds a new one.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The observer is tied to the view lifecycle owner, so updates stop when the view is
        // destroyed, and a recreated view registers a fresh observer.
        Intrinsics.checkNotNullParameter(view, "view");
        ((KidCheckInViewModel) this.viewModel$delegate.getValue()).getCheckInDetailsLiveData().observe(getViewLifecycleOwner(), new BalanceObserver(this));
    }
}
