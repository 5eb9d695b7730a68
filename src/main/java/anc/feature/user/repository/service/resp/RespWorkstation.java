/*
 * An immutable, parcelable workstation with settings flags, two integer settings and an optional
 * entry point. writeToParcel and the private creator share one field order. The optional entry
 * point is written after a presence marker, and when present its fields follow inline. RespCenter
 * writes and reads a list of these inline, one after another.
 */
package anc.feature.user.repository.service.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * data model for the "Workstation" response
 */
@Keep
public final class RespWorkstation implements Parcelable {

    public static final Parcelable.Creator<RespWorkstation> CREATOR = new WorkstationCreator();

    /**
     * workstation id
     */
    private final long id;

    /**
     * workstation's name
     */
    @NonNull
    private final String name;

    /**
     * indicate if multiple users share a single cash drawer on the workstation
     */
    private final boolean isMultiUserSingleCashDrawer;

    /**
     * whether the digital signature feature is enabled on the workstation
     */
    private final boolean enableDigitalSignature;

    /**
     * whether the customer should be prompted to choose a package
     */
    private final boolean promptPackageSelection;

    /**
     * the prompt type for the cash summary sheet
     */
    private final int cashSummarySheetPromptType;

    /**
     * the timeout for the package selection prompt
     */
    private final int promptPackageTimeout;

    /**
     * May be null. The parcel form records whether it is present before any of its fields.
     */
    private final RespEntryPoint entryPoint;

    /**
     * Every argument except entryPoint is required. A null entryPoint is carried through parceling
     * by the marker in writeToParcel.
     */
    public RespWorkstation(long id, @NonNull String name, boolean isMultiUserSingleCashDrawer,
                           boolean enableDigitalSignature, boolean promptPackageSelection,
                           int cashSummarySheetPromptType, int promptPackageTimeout,
                           @Nullable RespEntryPoint entryPoint) {

        this.id = id;
        this.name = name;
        this.isMultiUserSingleCashDrawer = isMultiUserSingleCashDrawer;
        this.enableDigitalSignature = enableDigitalSignature;
        this.promptPackageSelection = promptPackageSelection;
        this.cashSummarySheetPromptType = cashSummarySheetPromptType;
        this.promptPackageTimeout = promptPackageTimeout;
        this.entryPoint = entryPoint;
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final boolean isMultiUserSingleCashDrawer() {
        return isMultiUserSingleCashDrawer;
    }

    public final boolean getEnableDigitalSignature() {
        return enableDigitalSignature;
    }

    public final boolean getPromptPackageSelection() {
        return promptPackageSelection;
    }

    public final int getCashSummarySheetPromptType() {
        return cashSummarySheetPromptType;
    }

    public final int getPromptPackageTimeout() {
        return promptPackageTimeout;
    }

    @Nullable
    public final RespEntryPoint getEntryPoint() {
        return entryPoint;
    }

    //region parcelable implementation for state restoring

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, the three booleans as 1/0 ints, cashSummarySheetPromptType,
        // promptPackageTimeout, and then the entry point marker. For example, a workstation with
        // an entry point writes a long, a string, five ints, the marker 1, and then the entry
        // point's long, string and five ints.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(isMultiUserSingleCashDrawer ? 1 : 0);
        dest.writeInt(enableDigitalSignature ? 1 : 0);
        dest.writeInt(promptPackageSelection ? 1 : 0);
        dest.writeInt(cashSummarySheetPromptType);
        dest.writeInt(promptPackageTimeout);
        // The marker is 0 for a missing entry point and 1 when its fields follow. Without the
        // marker the reader couldn't tell whether the next values belong to an entry point or to
        // the next item in a RespCenter list.
        if (entryPoint == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            entryPoint.writeToParcel(dest, flags);
        }
    }

    private static final class WorkstationCreator implements Parcelable.Creator<RespWorkstation> {

        @Override
        public RespWorkstation createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so the reads follow the write order. The
            // conditional reads the marker last and only calls the entry point's creator when the
            // marker is nonzero, which leaves the parcel positioned after the whole workstation in
            // both cases.
            return new RespWorkstation(source.readLong(), source.readString(), source.readInt() != 0,
                    source.readInt() != 0, source.readInt() != 0, source.readInt(), source.readInt(),
                    source.readInt() == 0 ? null : RespEntryPoint.CREATOR.createFromParcel(source));
        }

        @Override
        public RespWorkstation[] newArray(int size) {
            return new RespWorkstation[size];
        }
    }
    //endregion
}
