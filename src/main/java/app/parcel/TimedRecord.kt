/*
 * Serialises a record of three ints, a start and end time, two optional strings and two limits
 * under SafeParcelable ids 1 to 9. Times go out as 64-bit longs, and CREATOR provides the reading
 * side.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.model2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class TimedRecord(
    val kind: Int,
    val version: Int,
    val priority: Int,
    val startTime: Long,
    val endTime: Long,
    val title: String?,
    val summary: String?,
    val lowLimit: Int,
    val highLimit: Int,
) : AbstractSafeParcelable() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeInt(parcel, 1, kind)
        val version = version
        SafeParcelWriter.writeInt(parcel, 2, version)
        val priority = priority
        SafeParcelWriter.writeInt(parcel, 3, priority)
        val startTime = startTime
        SafeParcelWriter.writeLong(parcel, 4, startTime)
        val endTime = endTime
        SafeParcelWriter.writeLong(parcel, 5, endTime)
        // A null title or summary leaves id 6 or 7 out of the parcel entirely. Any non-null
        // string, including an empty one, is written.
        title?.let { SafeParcelWriter.writeString(parcel, 6, it, false) }
        summary?.let { SafeParcelWriter.writeString(parcel, 7, it, false) }
        val lowLimit = lowLimit
        // No ordering between lowLimit and highLimit, or between startTime and endTime, is checked
        // before writing.
        SafeParcelWriter.writeInt(parcel, 8, lowLimit)
        val highLimit = highLimit
        SafeParcelWriter.writeInt(parcel, 9, highLimit)
        SafeParcelWriter.finishObjectHeader(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimedRecord> = ParcelCreator(18)
    }
}
