/*
 * Parcels a result code with an optional ConnectionResult and an optional AccountTokenRecord as
 * SafeParcelable fields 1 to 3 inside an object header. CREATOR is an ImageUrlsCreator selected by
 * 3.
 */
package app.parcel4

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.ConnectionResult
import app.parcel.AccountTokenRecord
import app.task.ImageUrlsCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

class StatusPayload(val resultCode: Int, val status: ConnectionResult?, val payload: AccountTokenRecord?) :
    AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The start position is kept so that finishObjectHeader can record the size after all
        // fields are written.
        val headerStart = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeInt(dest, 1, resultCode)
        // Null status or payload values are skipped, so their field ids do not appear in the
        // parcel.
        status?.let { SafeParcelWriter.writeParcelable(dest, 2, it, flags, false) }
        payload?.let { SafeParcelWriter.writeParcelable(dest, 3, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, headerStart)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusPayload> = ImageUrlsCreator(3)
    }
}
