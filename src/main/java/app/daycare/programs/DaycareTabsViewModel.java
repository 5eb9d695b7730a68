/*
 * Holds two LiveData flags, both starting true, that fragments of one activity share:
 * tabBarVisible, which changes only through notifyTabBar, and queryEmpty.
 */
package app.daycare.programs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;

import kotlin.jvm.internal.Intrinsics;

public final class DaycareTabsViewModel extends ViewModel {

    public final MutableLiveData<Boolean> tabBarVisible = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> queryEmpty = new MutableLiveData<>(true);

    public final void notifyTabBar(boolean visible) {
        LoggerSink loggerSink = LoggerFactory.getInstance();
        // stringPlus renders the boolean as text, so a call with false logs "notifyTabBar false".
        String message = Intrinsics.stringPlus("notifyTabBar ", visible);
        loggerSink.log(DaycareTabsViewModel.class, message);
        // postValue allows calls from any thread, and only the last value posted before the main
        // thread dispatches reaches observers.
        this.tabBarVisible.postValue(visible);
    }

    /**
     * Records whether the search text was empty when the search was submitted.
     */
    public final void setQueryEmpty(boolean empty) {
        // setValue must run on the main thread and notifies observers at once, unlike the post in
        // notifyTabBar.
        this.queryEmpty.setValue(empty);
    }
}
