/*
 * Pairs a value with its display label and makes the pair Parcelable, so Android components can
 * pass it between each other.
 */
package anc.feature.user.api.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LabelValue constructor(val value: String = "", val label: String = "") : Parcelable {
    // <editor-fold defaultstate="collapsed" desc="Parcelable">
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeToParcel writes value before label, and createFromParcel reads them back in that
        // same order, so both must change together.
        out.writeString(value)
        out.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabelValue> = object : Parcelable.Creator<LabelValue> {
            override fun createFromParcel(`in`: Parcel): LabelValue {
                return LabelValue(
                        `in`.readString()!!,
                        `in`.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LabelValue?> {
                return arrayOfNulls(size)
            }
        }
    }
    // </editor-fold>
}
