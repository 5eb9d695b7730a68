package anc.feature.daycare.view.internal;

import d.v.LifecycleObserver;

/**
 * Lifecycle observer built from the work-info live data, which it does not keep.
 */
public final class KioskWorkManager$setupPeriodicRefreshProgramListWorker$2 implements LifecycleObserver {
    public KioskWorkManager$setupPeriodicRefreshProgramListWorker$2(d.i0.r_2 workInfoLiveData) {
        super();
    }
}
