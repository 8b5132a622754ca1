package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.model2.ParcelCreator
import app.safeparcel.ParcelBase
import kotlin.jvm.internal.v_2

/**
 * Nine fields with ids 1 to 9; the two times are eight-byte longs, everything else is a four-byte
 * int or a string.
 */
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
) : ParcelBase() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = v_2.D(parcel, 20293)
        v_2.F(parcel, 1, 4)
        parcel.writeInt(kind)
        val version = version
        v_2.F(parcel, 2, 4)
        parcel.writeInt(version)
        val priority = priority
        v_2.F(parcel, 3, 4)
        parcel.writeInt(priority)
        val startTime = startTime
        // The size given to the header must match the write that follows: 8 for writeLong, 4 for
        // writeInt.
        v_2.F(parcel, 4, 8)
        parcel.writeLong(startTime)
        val endTime = endTime
        v_2.F(parcel, 5, 8)
        parcel.writeLong(endTime)
        v_2.A(parcel, 6, title)
        v_2.A(parcel, 7, summary)
        val lowLimit = lowLimit
        v_2.F(parcel, 8, 4)
        parcel.writeInt(lowLimit)
        val highLimit = highLimit
        v_2.F(parcel, 9, 4)
        parcel.writeInt(highLimit)
        v_2.E(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimedRecord> = ParcelCreator(18)
    }
}
