/*
 * Holds a WorkManager from construction and cancels the work tagged DAILY_WORKER_TAG when the
 * observed owner is destroyed; the owner passed to onDestroy is not read.
 */
package anc.feature.daycare.view.internal;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.WorkManager;

/**
 * Cancels the pending daily (midnight) work when the lifecycle owner is destroyed.
 */
public final class KioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1 implements DefaultLifecycleObserver {
    public final WorkManager workManager;

    public KioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1(WorkManager workManager) {
        super();
        this.workManager = workManager;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Cancelling by tag covers every request carrying that tag.
        workManager.cancelAllWorkByTag("DAILY_WORKER_TAG");
    }
}
