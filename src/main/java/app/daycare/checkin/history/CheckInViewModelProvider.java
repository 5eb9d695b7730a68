/*
 * Lazily supplies the KidCheckInViewModel held in the given context's ViewModelStore, as a
 * function that takes no arguments.
 */
package app.daycare.checkin.history;

import android.content.Context;

import app.daycare.checkin.sheet.KidCheckInViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class CheckInViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context $context;

    public CheckInViewModelProvider(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public Object invoke() {
        // The context must be a ViewModelStoreOwner, such as an activity, or this cast throws
        // ClassCastException; for one owner, get returns the same instance on every call.
        ViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) this.$context).get(KidCheckInViewModel.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(context as ViewModelStoreOwner).get(ProfileCheckInViewModel::class.java)");
        return (KidCheckInViewModel) viewModel;
    }
}
