/*
 * Mutable user settings holding a child-watch flag, the name display style and the parent location
 * options, with value equality over all three.
 */
package app.user.model;

import anc.feature.user.api.data.NameDisplayStyle;

import kotlin.jvm.internal.Intrinsics;

public final class Settings {
    public boolean childWatchEnabled;
    public NameDisplayStyle nameDisplay;
    public ParentLocationsOptions parentLocations;

    /**
     * Both object arguments are checked non-null, so hashCode can call their hashCode without a
     * null guard.
     */
    public Settings(boolean childWatchEnabled, NameDisplayStyle nameDisplayStyle, ParentLocationsOptions parentLocationsOptions) {
        Intrinsics.checkNotNullParameter(nameDisplayStyle, "nameDisplay");
        Intrinsics.checkNotNullParameter(parentLocationsOptions, "parentLocations");
        this.childWatchEnabled = childWatchEnabled;
        this.nameDisplay = nameDisplayStyle;
        this.parentLocations = parentLocationsOptions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Settings)) {
            return false;
        }
        Settings settings = (Settings) obj;
        if (this.childWatchEnabled != settings.childWatchEnabled) {
            return false;
        }
        if (this.nameDisplay != settings.nameDisplay) {
            return false;
        }
        // Compared with ParentLocationsOptions.equals, so two distinct option objects with
        // identical flags count as equal.
        if (!Intrinsics.areEqual(this.parentLocations, settings.parentLocations)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int childWatch = this.childWatchEnabled ? 1 : 0;
        // Computed as (flag*31 + hash(nameDisplay))*31 + hash(parentLocations), with the flag as 0
        // or 1. For example, flag true with component hashes 5 and 7 gives (31+5)*31+7 = 1123.
        return this.parentLocations.hashCode() + ((this.nameDisplay.hashCode() + (childWatch * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Settings(childWatchEnabled=");
        builder.append(this.childWatchEnabled);
        builder.append(", nameDisplay=");
        builder.append(this.nameDisplay);
        builder.append(", parentLocations=");
        builder.append(this.parentLocations);
        builder.append(')');
        return builder.toString();
    }
}
