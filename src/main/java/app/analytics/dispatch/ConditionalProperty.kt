package app.analytics.dispatch

import android.os.Parcel
import android.os.Parcelable
import app.parcel.Preconditions
import app.parcelable.ParcelBase
import kotlin.jvm.internal.v_2

class ConditionalProperty : ParcelBase {

    var name: String? = null

    var origin: String? = null

    var value: UserAttribute? = null

    var creationTime: Long = 0

    var active: Boolean = false

    var triggerName: String?

    val timedOutEvent: EventRecord?

    var triggerTime: Long = 0

    var expiredEvent: EventRecord?

    val timeToLive: Long

    val clearedEvent: EventRecord?

    constructor(conditionalUserProperty: ConditionalProperty) {
        // The copy is shallow: value and the three event records are shared with the source, not
        // duplicated.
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
        val start = v_2.D(dest, 20293)
        v_2.A(dest, 2, this.name)
        v_2.A(dest, 3, this.origin)
        v_2.z(dest, 4, this.value, flags)
        // Fixed-width fields get a header naming the id and byte length (8 for a long, 4 for an
        // int) before the raw value, which the reader checks against the size it expects.
        v_2.F(dest, 5, 8)
        dest.writeLong(this.creationTime)
        v_2.F(dest, 6, 4)
        // The boolean goes out as an int, 1 or 0, under a 4-byte header.
        dest.writeInt(if (this.active) 1 else 0)
        v_2.A(dest, 7, this.triggerName)
        v_2.z(dest, 8, this.timedOutEvent, flags)
        v_2.F(dest, 9, 8)
        dest.writeLong(this.triggerTime)
        v_2.z(dest, 10, this.expiredEvent, flags)
        v_2.F(dest, 11, 8)
        dest.writeLong(this.timeToLive)
        v_2.z(dest, 12, this.clearedEvent, flags)
        v_2.E(dest, start)
    }

    companion object {

        /**
         * One creator covers several types, so it is cast to this type's creator; type 0 must stay
         * mapped to ConditionalProperty.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ConditionalProperty> =
            ParcelCreator(0) as Parcelable.Creator<ConditionalProperty>
    }
}
