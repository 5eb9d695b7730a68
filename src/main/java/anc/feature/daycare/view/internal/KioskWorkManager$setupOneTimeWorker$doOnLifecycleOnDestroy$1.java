package anc.feature.daycare.view.internal;

import d.v.LifecycleObserver;

/**
 * Lifecycle observer built from the work-info live data, which it does not keep.
 */
public final class KioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1 implements LifecycleObserver {
    public KioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1(d.i0.r_2 workInfoLiveData) {
        super();
    }
}
