/*
 * Rebuilds a RespSite from a Parcel by reading values in the same order RespSite.writeToParcel
 * writes them: id, name, then each list as a count followed by that many elements decoded by the
 * element type's CREATOR.
 */
package anc.feature.user.repository.service.resp

import android.os.Parcel
import android.os.Parcelable

class ParcelCreator : Parcelable.Creator<RespSite> {
    override fun createFromParcel(source: Parcel): RespSite {
        val id = source.readLong()
        // A null name read here throws a NullPointerException.
        val name = source.readString()!!
        val centerCount = source.readInt()
        val centers = ArrayList<RespCenter>(centerCount)
        var index = 0
        for (i in 0 until centerCount) {
            centers.add(RespCenter.CREATOR.createFromParcel(source))
        }
        val workstationCount = source.readInt()
        val workstations = ArrayList<RespWorkstation>(workstationCount)
        while (index != workstationCount) {
            workstations.add(RespWorkstation.CREATOR.createFromParcel(source))
            index++
        }
        return RespSite(id, name, centers, workstations)
    }

    override fun newArray(size: Int): Array<RespSite?> {
        return arrayOfNulls(size)
    }
}
