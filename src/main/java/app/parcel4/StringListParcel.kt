/*
 * Parcels optional text and an optional string list as SafeParcelable fields inside an object
 * header. CREATOR is an ImageUrlsCreator selected by 2.
 */
package app.parcel4

import android.os.Parcel
import android.os.Parcelable
import app.task.ImageUrlsCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

class StringListParcel(val text: String?, stringList: ArrayList<String>?) : AbstractSafeParcelable() {
    /**
     * Holds the same ArrayList that was passed in, exposed as a read-only List, with no copy.
     */
    val stringList: List<String>? = stringList

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val headerStart = SafeParcelWriter.beginObjectHeader(dest)
        val list = stringList
        // The list is field 1 and the text is field 2, the reverse of the constructor order. A
        // null value of either is skipped.
        list?.let { SafeParcelWriter.writeStringList(dest, 1, it, false) }
        text?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, headerStart)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringListParcel> = ImageUrlsCreator(2)
    }
}
