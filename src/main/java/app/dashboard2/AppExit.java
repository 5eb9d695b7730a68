/*
 * Static only. Killing the process skips activity and service shutdown callbacks.
 */
package app.dashboard2;

import android.os.Process;

/** Ends the app by killing its own process (the second Back press on the dashboard). */
public final class AppExit {

    private AppExit() {
    }

    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
