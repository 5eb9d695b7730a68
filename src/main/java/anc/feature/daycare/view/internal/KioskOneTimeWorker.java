/*
 * A WorkManager worker that only logs one line and reports success, so WorkManager treats the work
 * as finished.
 */
package anc.feature.daycare.view.internal;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;

public final class KioskOneTimeWorker extends Worker {
    public KioskOneTimeWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Log.i("KioskWorkManager", "OneTimeWorker real working");
        // The null check that follows is on a newly constructed object, so it always passes.
        ListenableWorker.Result.Success success = new ListenableWorker.Result.Success();
        Intrinsics.checkNotNullExpressionValue(success, "success()");
        return success;
    }
}
