/*
 * An immutable, parcelable center holding an id, a name and its workstations. writeToParcel writes
 * the fields in a fixed order, and RespCenterCreator reads them back in that same order.
 */
package anc.feature.user.repository.service.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * data model for "Workstations of a center" response
 */
@Keep
public final class RespCenter implements Parcelable {

    /**
     * The creator is a separate class. It must read exactly the sequence writeToParcel produces.
     */
    public static final Creator<RespCenter> CREATOR = new RespCenterCreator();

    private final long id;

    @NonNull
    private final String name;

    @NonNull
    private final List<RespWorkstation> workstationList;

    public RespCenter(long id, @NonNull String name,
                      @NonNull List<RespWorkstation> workstationList) {
        this.id = id;
        this.name = name;
        this.workstationList = workstationList;
    }

    public final long getId() {
        return id;
    }

    @NonNull
    public final String getName() {
        return name;
    }

    @NonNull
    public final List<RespWorkstation> getWorkstationList() {
        return workstationList;
    }

    //region parcelable implementation for state restoring
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        // The count comes first so the reader knows how many workstations follow. Each workstation
        // is then written inline through its own writeToParcel, with no class name, so the reader
        // must rebuild each one through RespWorkstation.CREATOR.
        dest.writeInt(workstationList.size());
        for (RespWorkstation workstation : workstationList) {
            workstation.writeToParcel(dest, flags);
        }
    }
    //endregion
}
