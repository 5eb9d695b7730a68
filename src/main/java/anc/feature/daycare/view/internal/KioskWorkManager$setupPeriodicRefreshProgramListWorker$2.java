/*
 * Keeps the WorkManager given at construction and cancels all work tagged
 * PROGRAM_LIST_PERIODIC_WORKER_TAG once the observed owner is destroyed; nothing is read from the
 * owner argument.
 */
package anc.feature.daycare.view.internal;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.work.WorkManager;

/**
 * Cancels the periodic program list refresh when the lifecycle owner is destroyed.
 */
public final class KioskWorkManager$setupPeriodicRefreshProgramListWorker$2 implements DefaultLifecycleObserver {
    public final WorkManager workManager;

    public KioskWorkManager$setupPeriodicRefreshProgramListWorker$2(WorkManager workManager) {
        super();
        this.workManager = workManager;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Periodic work repeats until it is cancelled, and this call cancels each request carrying
        // the tag.
        workManager.cancelAllWorkByTag("PROGRAM_LIST_PERIODIC_WORKER_TAG");
    }
}
