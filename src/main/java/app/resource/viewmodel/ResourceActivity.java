/*
 * Activity base that merges the error and loading streams of its StateViewModels into three
 * MediatorLiveData fields. The constructor creates them and attaches ErrorHandlerObserver to
 * errorData and LoadingVisibilityObserver to busyData, with the activity as lifecycle owner.
 * onCreate resolves every Lazy in pendingResources and adds each view model's error, loading and
 * contentLoading as sources through forwarding observers that postValue into these fields. Entries
 * must therefore be in pendingResources before onCreate runs; later entries are never wired.
 */
package app.resource.viewmodel;

import android.os.Bundle;

import app.error.ErrorInfo;
import app.state.StateViewModel;
import app.dialog.ProgressDialogHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

public class ResourceActivity extends AppCompatActivity {
    public final MediatorLiveData<Boolean> busyData;
    public final MediatorLiveData<ErrorInfo> errorData;
    public ProgressDialogHelper loadingHelper;
    /**
     * Lazy view models whose streams onCreate connects; reading each value there creates the view
     * model if it does not exist yet.
     */
    public final List<Lazy<StateViewModel>> pendingResources = new ArrayList();
    public final MediatorLiveData<Boolean> refreshingData;
    /**
     * Passed to showProgress each time the loading dialog is shown.
     */
    public boolean shouldRetry;

    public ResourceActivity() {
        MediatorLiveData<ErrorInfo> errorLiveData = new MediatorLiveData<>();
        errorLiveData.observe(this, new ErrorHandlerObserver(this));
        this.errorData = errorLiveData;
        MediatorLiveData<Boolean> busyLiveData = new MediatorLiveData<>();
        busyLiveData.observe(this, new LoadingVisibilityObserver(this));
        this.busyData = busyLiveData;
        this.refreshingData = new MediatorLiveData<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each view model adds three sources, so with two entries errorData, busyData and
        // refreshingData each get two sources.
        Iterator<Lazy<StateViewModel>> it = this.pendingResources.iterator();
        while (it.hasNext()) {
            StateViewModel value = it.next().getValue();
            this.errorData.addSource(value.error, new ErrorForwarder(this));
            this.busyData.addSource(value.loading, new RefreshStateObserver(this));
            this.refreshingData.addSource(value.contentLoading, new LoadingStateObserver(this));
        }
    }
}
