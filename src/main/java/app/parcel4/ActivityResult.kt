/*
 * Parcels an activity result as a SafeParcelable. The result code, request code and optional
 * intent are written as fields 1 to 3 inside an object header, and CREATOR is an ImageUrlsCreator
 * selected by 1.
 */
package app.parcel4

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.task.ImageUrlsCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

class ActivityResult(val resultCode: Int, val requestCode: Int, val data: Intent?) :
    AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The returned start position lets finishObjectHeader record the object's total size.
        val headerStart = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeInt(dest, 1, resultCode)
        SafeParcelWriter.writeInt(dest, 2, requestCode)
        // A null intent is left out entirely, so field 3 is absent rather than written as null.
        data?.let { SafeParcelWriter.writeParcelable(dest, 3, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, headerStart)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = ImageUrlsCreator(1)
    }
}
