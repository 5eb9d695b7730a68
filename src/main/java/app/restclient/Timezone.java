/*
 * Wraps a time zone id and formats, parses and converts date strings in that zone. current builds
 * the instance for the selected organization and trainer from a SharedPreferences file for that
 * pair, and falls back to US/Pacific when nothing is stored. applyDefault installs the zone as the
 * JVM default and keeps the earlier default in TimeZoneDefaults. Each SimpleDateFormat is created
 * per call with Locale.US, so month names and AM/PM markers do not follow the device locale.
 */
package app.restclient;

import android.content.Context;
import android.content.SharedPreferences;

import app.user.model.Trainer;
import app.core.AppUtilsKt;
import app.prefs.PrefsKeyValueStore;
import app.config.TimezoneRepositoryImpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import lib.core.module.registry.AppModule;
import lib.core.module.registry.ModuleRegistry;

public final class Timezone {
    /**
     * Equality and hashing use only this id, and hashCode dereferences it, so it must be non-null
     * for hashed collections.
     */
    public final String timezoneId;

    public Timezone(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    /**
     * Throws IllegalArgumentException when no organization is selected or the selected one has a
     * null id.
     */
    public static final Timezone current() {
        String orgId;
        String matchingId = null;
        Trainer currentUserOrg = AppUtilsKt.getCurrentUserOrg();
        if (currentUserOrg == null) {
            orgId = null;
        } else {
            orgId = currentUserOrg.id;
        }
        if (orgId == null) {
            throw new IllegalArgumentException("Organization hasn't selected.");
        }
        // Each organization and trainer pair gets its own preferences file; for example, org 42
        // with trainer 7 reads "timezone_42_7".
        String spName = "timezone_" + orgId + "_" + currentUserOrg.trainer;
        AppModule appModule = ModuleRegistry.INSTANCE.getAppModule();
        Context context = appModule.context;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences(spName, 0);
        PrefsKeyValueStore prefsStore = new PrefsKeyValueStore(sharedPreferences);
        // The zone stored under the key "timezone"; a null result takes the fallback branch below.
        Timezone timezone = new TimezoneRepositoryImpl(prefsStore).getDataDao().get("timezone", Timezone.class);
        if (timezone == null) {
            // Fall back to US/Pacific, or the first available id starting with it
            String id = "US/Pacific";
            String[] availableIDs = TimeZone.getAvailableIDs();
            // If no available id has the prefix, or the matched id is blank, the id stays
            // "US/Pacific".
            if (!ArraysKt.contains(availableIDs, "US/Pacific")) {
                for (String candidate : availableIDs) {
                    if (StringsKt.startsWith(candidate, "US/Pacific", false)) {
                        matchingId = candidate;
                        break;
                    }
                }
                if (!(matchingId == null || StringsKt.isBlank(matchingId))) {
                    id = matchingId;
                }
            }
            // The fallback is only returned, never stored, so later calls repeat this lookup.
            timezone = new Timezone(id);
        }
        return timezone;
    }

    public final void applyDefault() {
        // The current default is captured before it is replaced; the null check keeps the first
        // saved zone even when applyDefault runs again for a different Timezone.
        TimeZone defaultZone = TimeZone.getDefault();
        // Remember the original default only once
        if (TimeZoneDefaults.defaultZone == null) {
            TimeZoneDefaults.defaultZone = defaultZone;
        }
        TimeZone.setDefault(getZone());
    }

    /**
     * Parsing and formatting both use this zone, so only the pattern changes: "14:30" from "HH:mm"
     * to "h:mm a" gives "2:30 PM". Text that fails to parse, such as "n/a", is returned unchanged.
     */
    public final String convert(String date, String fromDateFormat, String toDateFormat) {
        Date parsed = parse(date, fromDateFormat);
        return parsed == null ? date : format(parsed, toDateFormat);
    }

    public final String format(Date date, String dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        simpleDateFormat.setTimeZone(getZone());
        String formatted = simpleDateFormat.format(date);
        return formatted;
    }

    /**
     * Unlike format, this uses the JVM default zone, which matches this zone only after
     * applyDefault has been called on it.
     */
    public final String formatDefault(Date date, String dateFormat) {
        String formatted = new SimpleDateFormat(dateFormat, Locale.US).format(date);
        return formatted;
    }

    /**
     * TimeZone.getTimeZone returns GMT for an id it does not recognize instead of failing.
     */
    public final TimeZone getZone() {
        TimeZone timeZone = TimeZone.getTimeZone(this.timezoneId);
        return timeZone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timezone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezoneId, ((Timezone) obj).timezoneId)) {
            return false;
        }
        return true;
    }

    /**
     * Returns null instead of throwing when the text does not match. SimpleDateFormat is lenient
     * by default, so out-of-range fields roll over rather than fail, and text after the matched
     * part is ignored.
     */
    public final Date parse(String date, String dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        simpleDateFormat.setTimeZone(getZone());
        try {
            return simpleDateFormat.parse(date);
        } catch (ParseException ignored) {
            return null;
        }
    }

    @Override
    public int hashCode() {
        return this.timezoneId.hashCode();
    }

    @Override
    public String toString() {
        return "Timezone(timezoneId='" + this.timezoneId + "')";
    }
}
