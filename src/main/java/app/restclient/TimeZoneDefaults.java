/*
 * Holds the JVM default time zone from before Timezone.applyDefault first replaced it.
 */
package app.restclient;

import java.util.TimeZone;

public final class TimeZoneDefaults {
    public static TimeZone defaultZone;
}
