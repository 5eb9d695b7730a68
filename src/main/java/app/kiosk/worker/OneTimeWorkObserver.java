/*
 * Watches WorkInfo updates for a one-time work request. When the work reaches SUCCEEDED, it logs,
 * runs the doOnTimeUp callback, and removes the captured destroy observer from the lifecycle
 * owner's lifecycle. Null updates and other states are ignored. The owner's lifecycle must be a
 * LifecycleRegistry, because it is cast to one.
 */
package app.kiosk.worker;

import anc.feature.daycare.view.internal.KioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OneTimeWorkObserver implements Observer {
    /**
     * Callback run once for each SUCCEEDED update this observer receives.
     */
    public final Function0 $doOnTimeUp;
    public final LifecycleOwner $lifecycleOwner;
    /**
     * Lifecycle observer that is detached after success, so it gets no further lifecycle events.
     */
    public final KioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1 $doOnLifecycleOnDestroy;

    public OneTimeWorkObserver(Function0 function0, LifecycleOwner lifecycleOwner, KioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1 kioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1) {
        this.$doOnTimeUp = function0;
        this.$lifecycleOwner = lifecycleOwner;
        this.$doOnLifecycleOnDestroy = kioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function0 function0 = this.$doOnTimeUp;
        LifecycleOwner lifecycleOwner = this.$lifecycleOwner;
        KioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1 kioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1 = this.$doOnLifecycleOnDestroy;
        WorkInfo workInfo = (WorkInfo) obj;
        Intrinsics.checkNotNullParameter(function0, "$doOnTimeUp");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
        Intrinsics.checkNotNullParameter(kioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1, "$doOnLifecycleOnDestroy");
        if (workInfo != null && workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            Log.i("KioskWorkManager", "OneTimeWorker working");
            // The callback runs before the removal, so if it throws, the destroy observer stays
            // attached.
            function0.invoke();
            // removal of the destroy observer from the lifecycle, on the main thread
            LifecycleRegistry lifecycle = (LifecycleRegistry) lifecycleOwner.getLifecycle();
            lifecycle.removeObserver(kioskWorkManager$setupOneTimeWorker$doOnLifecycleOnDestroy$1);
        }
    }
}
