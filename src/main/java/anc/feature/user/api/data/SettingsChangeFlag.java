package anc.feature.user.api.data;

import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * a flag used to detail what sort of settings have been changed, passed around in an [Intent]
 */
@Keep
public final class SettingsChangeFlag {

    /**
     * Both writing and reading use this key, so the two methods must keep sharing it.
     */
    private static final String FLAG_KEY = "flag";

    /**
     * The default value of settings change flag, meaning nothing was changed.
     */
    public static final int CHANGE_NOTHING = 1;

    /**
     * informs the consumer that the watch setting item "Children" is changed.
     */
    public static final int CHANGE_CHILD_WATCH = 4;

    /**
     * informs the consumer that site data is changed.
     */
    public static final int CHANGE_SITE = 16;

    /**
     * informs the consumer that parent locations of its own profile are changed.
     */
    public static final int CHANGE_PARENT_LOCATIONS = 8;

    /**
     * informs the consumer that its own profile data is changed.
     */
    public static final int CHANGE_PROFILE = 32;

    public static final SettingsChangeFlag INSTANCE = new SettingsChangeFlag();

    private SettingsChangeFlag() {
    }

    /**
     * Stores exactly one int under the key; consumers get it back through getFlagFromIntent.
     */
    public final Intent createFlagIntent(int flag) {
        return new Intent().putExtra(FLAG_KEY, flag);
    }

    /**
     * A null intent, a missing extra, or an extra that isn't an int all yield CHANGE_NOTHING.
     */
    public final int getFlagFromIntent(@Nullable Intent intent) {
        if (intent == null || !intent.hasExtra(FLAG_KEY)) {
            return CHANGE_NOTHING;
        } else {
            return intent.getIntExtra(FLAG_KEY, CHANGE_NOTHING);
        }
    }
}
