/*
 * Handles the settings screen's result for the dashboard activity and acts only on RESULT_OK. It
 * reads a bit flag from the returned intent and checks bits in priority order: bit 16 reloads menu
 * resources, bits 4 and 8 only write a debug log, and bit 32 refreshes the header. Bit 16 also
 * falls through to the header refresh.
 */
package app.dashboard2;

import anc.dashboard.view.dashboard.DashboardActivity;
import anc.feature.user.api.data.SettingsChangeFlag;

import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;

import java.util.Objects;

import lib.core.logger.TimberLogger;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsResultCallback implements ActivityResultCallback<ActivityResult> {

    /** `this` activity */
    public final DashboardActivity activity;

    public SettingsResultCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        DashboardActivity activity = this.activity;
        ActivityResult result = o;
        int defaultFlag = DashboardActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Integer resultCode;
        // A null result is treated like any non-OK code and ignored.
        if (result == null) {
            resultCode = null;
        } else {
            resultCode = result.getResultCode();
        }

        // -1 is Activity.RESULT_OK.
        if (resultCode != null && resultCode.intValue() == -1) {
            int state = SettingsChangeFlag.INSTANCE.getFlagFromIntent(result.getData());
            LoggerSink logger = LoggerFactory.getInstance();
            String message = "getSettingResults is " + state + ".";
            logger.debug(DashboardActivity.class, message);
            if ((state & 16) == 16) {
                activity.loadMenuResources();
            } else {
                // These checks run only when bit 16 is clear, and bits 4 and 8 return early. So
                // state 36 (4 plus 32) logs and skips the header refresh, while state 48 (16 plus
                // 32) reloads the menu and refreshes the header.
                if ((state & 4) == 4) {
                    Objects.requireNonNull(LoggerFactory.getInstance());
                    TimberLogger.forClass(DashboardActivity.class).debug("refreshChildWatch");
                    return;
                }
                if ((state & 8) == 8) {
                    Objects.requireNonNull(LoggerFactory.getInstance());
                    TimberLogger.forClass(DashboardActivity.class).debug("refreshParentLocations");
                    return;
                }
                if ((state & 32) != 32) {
                    return;
                }
            }
            // Reached for both the menu reload and the header refresh flags
            activity.refreshHeaderViewWithSession();
        }

    }
}
