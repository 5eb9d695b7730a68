/*
 * Rebuilds a RespCenter from a parcel by reading, in order, the id, the name, a workstation count
 * and then that many inline workstations.
 */
package anc.feature.user.repository.service.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * a Parcelable creator for [RespCenter]
 */
public final class RespCenterCreator implements Parcelable.Creator<RespCenter> {

    @Override
    public RespCenter createFromParcel(Parcel source) {

        long id = source.readLong();
        String name = source.readString();
        // A negative count would make the ArrayList constructor throw. A count of 0 gives an empty
        // list.
        int size = source.readInt();
        ArrayList<RespWorkstation> workstationList = new ArrayList<>(size);
        for (int i = 0; i != size; ++i) {
            RespWorkstation workstation = RespWorkstation.CREATOR.createFromParcel(source);
            workstationList.add(workstation);
        }
        return new RespCenter(id, name, workstationList);
    }

    @Override
    public RespCenter[] newArray(int size) {
        return new RespCenter[size];
    }
}
