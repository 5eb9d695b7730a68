/*
 * A MutableLiveData that starts out holding the value given to its constructor.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

public final class ValueLiveData<T> extends MutableLiveData<T> {

    public ValueLiveData(T value) {
        super(value);
    }
}
