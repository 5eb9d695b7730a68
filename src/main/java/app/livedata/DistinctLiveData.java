package app.livedata;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class DistinctLiveData<T> extends MediatorLiveData<T> {

    public DistinctLiveData() {
    }

    @Override
    public void postValue(T value) {
        // The value is passed on only when Intrinsics.areEqual(value, getValue()) is false; the same rule
        // applies to setValue.
        if (Intrinsics.areEqual(value, getValue()))
            return;
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        if (Intrinsics.areEqual(value, getValue()))
            return;
        super.setValue(value);
    }
}
