/*
 * Describes a site with its centers and its own workstations, and makes it Parcelable.
 * ParcelCreator reads back exactly the layout writeToParcel produces, so the two must change
 * together. allWorkstations flattens the data into one list of mixed element types.
 */
package anc.feature.user.repository.service.resp

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RespSite(
    val id: Long,
    val name: String,
    var centers: List<RespCenter>,
    val workstations: List<RespWorkstation>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        // Each list is written as its size followed by its parcelled elements
        dest.writeInt(centers.size)
        for (center in centers) {
            center.writeToParcel(dest, flags)
        }
        dest.writeInt(workstations.size)
        for (workstation in workstations) {
            workstation.writeToParcel(dest, flags)
        }
    }

    /** 回傳所有工作站與中心之列表 */
    val allWorkstations: List<Any> get() {
        var list = emptyList<Any>()
        for (center: RespCenter in centers) {
            center.workstationList?.let { wsList ->
                if (wsList.isNotEmpty()) {
                    // For a center with two workstations this appends three entries: the center,
                    // then both workstations. Centers whose list is null or empty are left out
                    // entirely.
                    list = list + center + wsList
                }
            }
        }

        if (workstations.isNotEmpty())
            // The site's own workstations follow a single String entry, so consumers must handle
            // String elements as well as centers and workstations.
            list = list + "" + workstations

        return list
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RespSite> = ParcelCreator()
    }
}
