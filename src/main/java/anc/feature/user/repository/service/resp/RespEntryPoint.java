/*
 * An immutable, parcelable entry point: an id, a name, integer type codes, a prompt timeout and
 * two boolean options. writeToParcel and the private creator share one fixed field order, which
 * both must keep if a field is added. RespWorkstation embeds this object inline in its own parcel.
 */
package anc.feature.user.repository.service.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * data model for the "Entry Point" response
 */
@Keep
public final class RespEntryPoint implements Parcelable {

    /**
     * This creator is what RespWorkstation's creator calls to read an entry point nested in a
     * workstation parcel.
     */
    public static final Parcelable.Creator<RespEntryPoint> CREATOR = new EntryPointCreator();

    /**
     * entry point id
     */
    private final long entryPointId;

    /**
     * entry point's name
     */
    @NonNull
    private final String entryPointName;

    /**
     * type of the entry point
     */
    private final int entryPointType;

    /**
     * type of the validation to be performed on the entry point
     */
    private final int validationType;

    /**
     * the timeout for the package selection prompt
     */
    private final int promptPackageTimeout;

    /**
     * whether the customer should be prompted to choose a package
     */
    private final boolean promptPackageSelection;

    /**
     * whether the Family Check In/Out is allowed
     */
    private final boolean allowFamilyCheckInOut;

    /**
     * The constructor takes the values as given, with no range checks on the type codes or the
     * timeout.
     */
    public RespEntryPoint(long entryPointId, @NonNull String entryPointName, int entryPointType,
                          int validationType, int promptPackageTimeout, boolean promptPackageSelection,
                          boolean allowFamilyCheckInOut) {
        this.entryPointId = entryPointId;
        this.entryPointName = entryPointName;
        this.entryPointType = entryPointType;
        this.validationType = validationType;
        this.promptPackageTimeout = promptPackageTimeout;
        this.promptPackageSelection = promptPackageSelection;
        this.allowFamilyCheckInOut = allowFamilyCheckInOut;
    }

    public final long getEntryPointId() {
        return entryPointId;
    }

    public final String getEntryPointName() {
        return entryPointName;
    }

    public final int getEntryPointType() {
        return entryPointType;
    }

    public final int getValidationType() {
        return validationType;
    }

    public final int getPromptPackageTimeout() {
        return promptPackageTimeout;
    }

    public final boolean getPromptPackageSelection() {
        return promptPackageSelection;
    }

    public final boolean getAllowFamilyCheckInOut() {
        return allowFamilyCheckInOut;
    }

    //region parcelable implementation for state restoring

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is long id, string name, entryPointType, validationType,
        // promptPackageTimeout, then the two booleans. createFromParcel reads back in exactly this
        // order, so reordering one side breaks the other.
        dest.writeLong(entryPointId);
        dest.writeString(entryPointName);
        dest.writeInt(entryPointType);
        dest.writeInt(validationType);
        dest.writeInt(promptPackageTimeout);
        // Booleans travel as ints, 1 for true and 0 for false. On reading, any nonzero value
        // counts as true.
        dest.writeInt(promptPackageSelection ? 1 : 0);
        dest.writeInt(allowFamilyCheckInOut ? 1 : 0);
    }

    private static final class EntryPointCreator implements Parcelable.Creator<RespEntryPoint> {

        @Override
        public RespEntryPoint createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so these reads run in the same order as the
            // writes and each value lands in the matching constructor parameter.
            return new RespEntryPoint(source.readLong(), source.readString(), source.readInt(), source.readInt(),
                    source.readInt(), source.readInt() != 0, source.readInt() != 0);
        }

        @Override
        public RespEntryPoint[] newArray(int size) {
            return new RespEntryPoint[size];
        }
    }
    //endregion
}
