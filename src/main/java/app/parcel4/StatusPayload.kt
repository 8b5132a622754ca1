package app.parcel4

import android.os.Parcel
import android.os.Parcelable
import app.feature.ConnectionInfo
import app.parcel.AccountTokenRecord
import app.task.ImageUrlsCreator
import kotlin.jvm.internal.ParcelWriter
import app.safeparcel.ParcelBase

class StatusPayload(val resultCode: Int, val status: ConnectionInfo?, val payload: AccountTokenRecord?) :
    ParcelBase() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field ids are 1 for resultCode, 2 for status and 3 for payload. All of them sit inside
        // one header, which finishHeader(headerStart) closes.
        val headerStart = ParcelWriter.beginHeader(dest, 20293)
        ParcelWriter.writeHeader(dest, 1, 4)
        dest.writeInt(resultCode)
        ParcelWriter.writeParcelable(dest, 2, status, flags)
        ParcelWriter.writeParcelable(dest, 3, payload, flags)
        ParcelWriter.finishHeader(dest, headerStart)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusPayload> = ImageUrlsCreator(3)
    }
}
