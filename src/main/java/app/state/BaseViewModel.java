/*
 * Base view model that holds observable loading and error LiveData. postError rejects a null error
 * and then publishes it with postValue, so it can be called from any thread.
 */
package app.state;

import app.error.ErrorInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public class BaseViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData();
    public final MutableLiveData<app.error.ErrorInfo> error = new MutableLiveData();

    public final void postError(app.error.ErrorInfo error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error.postValue(error);
    }
}
