/*
 * Adds four loading and enablement flags to the base view model, starting with content loading on
 * and swipe loading, swipe and content disabled. resetLoading puts the loading and swipe flags
 * back to those start values and leaves contentEnabled as it is. setLoading stops both spinners
 * and sets the two enablement flags.
 */
package app.state;

import androidx.lifecycle.MutableLiveData;

public class StateViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> contentLoading = new MutableLiveData<Boolean>(Boolean.TRUE);
    public final MutableLiveData<Boolean> swipeLoading = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData<Boolean> swipeEnabled = new MutableLiveData<Boolean>(Boolean.FALSE);
    public final MutableLiveData<Boolean> contentEnabled = new MutableLiveData<Boolean>(Boolean.FALSE);

    public void resetLoading() {
        contentLoading.postValue(Boolean.TRUE);
        this.swipeLoading.postValue(Boolean.FALSE);
        this.swipeEnabled.postValue(Boolean.FALSE);
    }

    public void setLoading(boolean isLoading) {
        // isLoading ^ true negates the flag. For example, setLoading(true) posts false to
        // swipeEnabled and true to contentEnabled, and setLoading(false) posts the reverse.
        swipeEnabled.postValue((Boolean)(isLoading ^ true));
        contentEnabled.postValue((Boolean)isLoading);
        this.contentLoading.postValue(Boolean.FALSE);
        this.swipeLoading.postValue(Boolean.FALSE);
    }
}
