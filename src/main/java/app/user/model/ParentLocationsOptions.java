/*
 * Mutable set of six on/off flags for the parent location options, compared, hashed and printed
 * field by field in declaration order.
 */
package app.user.model;

public final class ParentLocationsOptions {
    public boolean cardioRoomEnabled;
    public boolean groupFitnessEnabled;
    public boolean lobbyEnabled;
    public boolean swimmingPoolEnabled;
    public boolean workoutAreaEnabled;
    public boolean remoteEnabled;

    /**
     * Fields are public and mutable, and equals and hashCode read them directly, so changing any
     * flag changes the hash.
     */
    public ParentLocationsOptions(boolean cardioRoomEnabled, boolean groupFitnessEnabled, boolean lobbyEnabled, boolean swimmingPoolEnabled, boolean workoutAreaEnabled, boolean remoteEnabled) {
        this.cardioRoomEnabled = cardioRoomEnabled;
        this.groupFitnessEnabled = groupFitnessEnabled;
        this.lobbyEnabled = lobbyEnabled;
        this.swimmingPoolEnabled = swimmingPoolEnabled;
        this.workoutAreaEnabled = workoutAreaEnabled;
        this.remoteEnabled = remoteEnabled;
    }

    /**
     * Equal only when all six flags match. Each check returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParentLocationsOptions)) {
            return false;
        }
        ParentLocationsOptions parentLocationsOptions = (ParentLocationsOptions) obj;
        if (this.cardioRoomEnabled != parentLocationsOptions.cardioRoomEnabled) {
            return false;
        }
        if (this.groupFitnessEnabled != parentLocationsOptions.groupFitnessEnabled) {
            return false;
        }
        if (this.lobbyEnabled != parentLocationsOptions.lobbyEnabled) {
            return false;
        }
        if (this.swimmingPoolEnabled != parentLocationsOptions.swimmingPoolEnabled) {
            return false;
        }
        if (this.workoutAreaEnabled != parentLocationsOptions.workoutAreaEnabled) {
            return false;
        }
        if (this.remoteEnabled != parentLocationsOptions.remoteEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0, and the running value is multiplied by 31 before the next
        // flag is added. For example, only cardioRoomEnabled true gives 31^5 = 28629151, and only
        // remoteEnabled true gives 1.
        int i = (this.cardioRoomEnabled ? 1 : 0) * 31;
        int i2 = (i + (this.groupFitnessEnabled ? 1 : 0)) * 31;
        int i3 = (i2 + (this.lobbyEnabled ? 1 : 0)) * 31;
        int i4 = (i3 + (this.swimmingPoolEnabled ? 1 : 0)) * 31;
        int i5 = (i4 + (this.workoutAreaEnabled ? 1 : 0)) * 31;
        return i5 + (this.remoteEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists the six flags as name=value pairs in constructor order, ending with remoteEnabled
        // and a closing parenthesis.
        StringBuilder builder = new StringBuilder("ParentLocationsOptions(cardioRoomEnabled=");
        builder.append(this.cardioRoomEnabled);
        builder.append(", groupFitnessEnabled=");
        builder.append(this.groupFitnessEnabled);
        builder.append(", lobbyEnabled=");
        builder.append(this.lobbyEnabled);
        builder.append(", swimmingPoolEnabled=");
        builder.append(this.swimmingPoolEnabled);
        builder.append(", workoutAreaEnabled=");
        builder.append(this.workoutAreaEnabled);
        builder.append(", remoteEnabled=");
        return builder.append(this.remoteEnabled).append(')').toString();
    }
}
