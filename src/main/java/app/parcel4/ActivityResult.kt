package app.parcel4

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.task.ImageUrlsCreator
import kotlin.jvm.internal.ParcelWriter
import app.safeparcel.ParcelBase

class ActivityResult(val resultCode: Int, val requestCode: Int, val data: Intent?) :
    ParcelBase() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // All fields sit inside one header. finishHeader needs headerStart to close that header
        // around what was written.
        val headerStart = ParcelWriter.beginHeader(dest, 20293)
        // Each int field gets a header with its field id and size 4 before the value itself.
        ParcelWriter.writeHeader(dest, 1, 4)
        dest.writeInt(resultCode)
        ParcelWriter.writeHeader(dest, 2, 4)
        dest.writeInt(requestCode)
        ParcelWriter.writeParcelable(dest, 3, data, flags)
        ParcelWriter.finishHeader(dest, headerStart)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = ImageUrlsCreator(1)
    }
}
