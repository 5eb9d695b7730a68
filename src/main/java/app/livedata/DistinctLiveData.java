package app.livedata;

import d.v.a0;

import o.q.b.Intrinsics;

public final class DistinctLiveData<T> extends a0<T> {

    public DistinctLiveData() {
    }

    @Override
    public void j(T value) {
        // The value is passed on only when Intrinsics.a(value, d()) is false; the same rule
        // applies to l.
        if (Intrinsics.a(value, d()))
            return;
        super.j(value);
    }

    @Override
    public void l(T value) {
        if (Intrinsics.a(value, d()))
            return;
        super.l(value);
    }
}
