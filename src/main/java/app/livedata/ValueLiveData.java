package app.livedata;

import d.v.c0;

public final class ValueLiveData<T> extends c0<T> {

    public ValueLiveData(T value) {
        // Instances start out holding the given value.
        j(value);
    }
}
