/*
 * Three safe-parcelable analytics types: event parameters, an event record and a user attribute.
 * Each exposes a CREATOR built from ParcelCreator with its own number (1, 2 or 3) and cast to the
 * matching Parcelable.Creator. EventParams writes its own fields, while EventRecord and
 * UserAttribute hand their writing to ParcelCreator.
 */
package app.analytics.dispatch

import android.os.Bundle
import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/** Event parameters as [ParcelCreator] reads them (field 2). */
class EventParams(@JvmField val params: Bundle?) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The header's start position is kept so that finishObjectHeader can write the object's
        // length back once the fields are in.
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // A null bundle writes no field 2 at all, so the parcel then holds only an empty header.
        params?.let { SafeParcelWriter.writeBundle(dest, 2, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(1) as android.os.Parcelable.Creator<EventParams>
    }
}

/** One logged event: name, parameters, origin and time, written by [ParcelCreator.writeEventRecord]. */
class EventRecord(
    @JvmField val name: String?,
    @JvmField val params: EventParams?,
    @JvmField val origin: String?,
    @JvmField val timestamp: Long,
) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = ParcelCreator.writeEventRecord(this, dest, flags)

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(2) as android.os.Parcelable.Creator<EventRecord>
    }
}

/** A user attribute with one typed value, written by [ParcelCreator.writeUserAttribute]. */
class UserAttribute(
    @JvmField val type: Int,
    @JvmField val name: String?,
    @JvmField val timestamp: Long,
    @JvmField val longValue: Long?,
    @JvmField val floatValue: Float?,
    @JvmField val stringValue: String?,
    @JvmField val extraString: String?,
    @JvmField val doubleValue: Double?,
) : AbstractSafeParcelable() {
    /**
     * Unlike EventRecord, the write flags are not passed on here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = ParcelCreator.writeUserAttribute(this, dest)

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(3) as android.os.Parcelable.Creator<UserAttribute>
    }
}
