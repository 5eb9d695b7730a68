/*
 * Runs the optional onRunning callback for each WorkInfo update whose state is RUNNING. Null
 * updates, other states and a null callback do nothing.
 */
package app.kiosk.worker;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import kotlin.jvm.functions.Function0;

public final class RunningWorkObserver implements Observer {
    public final Function0 $onRunning;

    public RunningWorkObserver(Function0 function0) {
        this.$onRunning = function0;
    }

    @Override
    public final void onChanged(Object obj) {
        Function0 function0 = this.$onRunning;
        WorkInfo workInfo = (WorkInfo) obj;
        // Each RUNNING emission triggers the callback, so repeated RUNNING updates call it again.
        if (workInfo != null && workInfo.getState() == WorkInfo.State.RUNNING && function0 != null) {
            function0.invoke();
        }
    }
}
