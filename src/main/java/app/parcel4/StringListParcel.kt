package app.parcel4

import android.os.Parcel
import android.os.Parcelable
import app.task.ImageUrlsCreator
import kotlin.jvm.internal.ParcelWriter
import app.safeparcel.ParcelBase

class StringListParcel(val text: String?, stringList: ArrayList<String>?) : ParcelBase() {
    val stringList: List<String>? = stringList

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val headerStart = ParcelWriter.beginHeader(dest, 20293)
        val list = stringList
        // A null list writes nothing for field 1. Otherwise a field header is opened, the strings
        // are written, and the header is closed around them.
        if (list != null) {
            val listStart = ParcelWriter.beginHeader(dest, 1)
            dest.writeStringList(list)
            ParcelWriter.finishHeader(dest, listStart)
        }
        ParcelWriter.writeString(dest, 2, text)
        ParcelWriter.finishHeader(dest, headerStart)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringListParcel> = ImageUrlsCreator(2)
    }
}
