/*
 * Adds a swipeRefreshing flag that starts false and is cleared by setLoading after the parent
 * class has updated its own flags.
 */
package app.state;

import androidx.lifecycle.MutableLiveData;

public abstract class SwipeViewModel extends StateViewModel {
    public final MutableLiveData<Boolean> swipeRefreshing = new MutableLiveData(false);

    @Override
    public void setLoading(boolean isLoading)
    {
        super.setLoading(isLoading);
        this.swipeRefreshing.postValue((Boolean)false);
    }
}
