/*
 * Holds a conditional user property that can be sent through a Parcel. It carries a name, an
 * origin and a UserAttribute value, plus a creation time, an active flag, a trigger name and
 * trigger time, a time to live, and three EventRecord fields for timed-out, expired and cleared
 * events. An instance is built either field by field or by copying another instance. writeToParcel
 * writes it out, and CREATOR, a ParcelCreator of type 0, reads it back. The field ids written here
 * must match the ids that the type 0 branch of ParcelCreator.createFromParcel reads.
 */
package app.analytics.dispatch

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class ConditionalProperty : AbstractSafeParcelable {

    var name: String? = null

    var origin: String? = null

    var value: UserAttribute? = null

    var creationTime: Long = 0

    var active: Boolean = false

    /**
     * triggerName, triggerTime and expiredEvent can be reassigned after construction, while
     * timedOutEvent, timeToLive and clearedEvent are vals fixed by whichever constructor ran.
     */
    var triggerName: String?

    val timedOutEvent: EventRecord?

    var triggerTime: Long = 0

    var expiredEvent: EventRecord?

    val timeToLive: Long

    val clearedEvent: EventRecord?

    constructor(conditionalUserProperty: ConditionalProperty) {
        // Fails before any field is read if the source is null; the copy is shallow, so value and
        // the three event records are the same objects as in the source.
        Preconditions.checkNotNull(conditionalUserProperty)
        this.name = conditionalUserProperty.name
        this.origin = conditionalUserProperty.origin
        this.value = conditionalUserProperty.value
        this.creationTime = conditionalUserProperty.creationTime
        this.active = conditionalUserProperty.active
        this.triggerName = conditionalUserProperty.triggerName
        this.timedOutEvent = conditionalUserProperty.timedOutEvent
        this.triggerTime = conditionalUserProperty.triggerTime
        this.expiredEvent = conditionalUserProperty.expiredEvent
        this.timeToLive = conditionalUserProperty.timeToLive
        this.clearedEvent = conditionalUserProperty.clearedEvent
    }

    constructor(
        name: String?,
        origin: String?,
        value: UserAttribute?,
        creationTime: Long,
        active: Boolean,
        triggerName: String?,
        timedOutEvent: EventRecord?,
        triggerTime: Long,
        expiredEvent: EventRecord?,
        timeToLive: Long,
        clearedEvent: EventRecord?
    ) {
        this.name = name
        this.origin = origin
        this.value = value
        this.creationTime = creationTime
        this.active = active
        this.triggerName = triggerName
        this.timedOutEvent = timedOutEvent
        this.triggerTime = triggerTime
        this.expiredEvent = expiredEvent
        this.timeToLive = timeToLive
        this.clearedEvent = clearedEvent
    }

    /**
     * Writes each property under its own parcel field id, from 2 to 12.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // Null strings and parcelables are left out rather than written, so the reader leaves
        // those fields null; the two longs, the boolean and timeToLive are always written.
        this.name?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        this.origin?.let { SafeParcelWriter.writeString(dest, 3, it, false) }
        this.value?.let { SafeParcelWriter.writeParcelable(dest, 4, it, flags, false) }
        SafeParcelWriter.writeLong(dest, 5, this.creationTime)
        SafeParcelWriter.writeBoolean(dest, 6, this.active)
        this.triggerName?.let { SafeParcelWriter.writeString(dest, 7, it, false) }
        this.timedOutEvent?.let { SafeParcelWriter.writeParcelable(dest, 8, it, flags, false) }
        SafeParcelWriter.writeLong(dest, 9, this.triggerTime)
        this.expiredEvent?.let { SafeParcelWriter.writeParcelable(dest, 10, it, flags, false) }
        SafeParcelWriter.writeLong(dest, 11, this.timeToLive)
        this.clearedEvent?.let { SafeParcelWriter.writeParcelable(dest, 12, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {

        /**
         * The cast is needed because ParcelCreator implements Parcelable.Creator<Any>, and its
         * type 0 branch builds a ConditionalProperty, so the cast holds at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ConditionalProperty> =
            ParcelCreator(0) as Parcelable.Creator<ConditionalProperty>
    }
}
