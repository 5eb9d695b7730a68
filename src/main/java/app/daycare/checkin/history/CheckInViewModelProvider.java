package app.daycare.checkin.history;

import android.content.Context;

import app.daycare.checkin.sheet.ProfileCheckInViewModel;

import d.v.p0;
import d.v.r0;
import d.v.t0;

import o.q.a.a;

public final class CheckInViewModelProvider extends o.q.b.k_2 implements a {
    public final Context $context;

    public CheckInViewModelProvider(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public Object b() {
        // The context must also be a t0, or this cast throws ClassCastException when b() runs
        // rather than at construction.
        p0 viewModel = new r0((t0) this.$context).a(ProfileCheckInViewModel.class);
        o.q.b.j.d(viewModel, "ViewModelProvider(context as ViewModelStoreOwner).get(ProfileCheckInViewModel::class.java)");
        return (ProfileCheckInViewModel) viewModel;
    }
}
