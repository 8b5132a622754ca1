/*
 * Rebuilds analytics objects from safe-parcel data, and writes two of them back. Each
 * ParcelCreator instance serves one target type. createFromParcel reads the object header to find
 * where the object ends, then loops over field headers. For each header it uses the low 16 bits to
 * pick a Definitions reader, and it skips any id it does not know. After the loop, ensureAtEnd
 * checks the cursor position, and the collected values go to the target's constructor, with
 * defaults for fields that never appeared. The companion writers emit the same field ids that the
 * matching branches read.
 */
package app.analytics.dispatch

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.parcelreader.Definitions
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * Selects the built type: 0 ConditionalProperty, 1 EventParams, 2 EventRecord,
 * 3 UserAttribute, anything else MessageRecord.
 */
class ParcelCreator(val parcelableType: Int) : Parcelable.Creator<Any> {

    /**
     * Every branch consumes one object from the current parcel position and returns a new
     * instance; which branch runs is fixed by parcelableType for the life of the creator.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (parcelableType) {
            0 -> {
                // size is the position where this object's data ends, so the loop below reads
                // field headers until the cursor reaches it.
                val size = Definitions.validateObjectHeader(parcel)
                var name: String? = null
                var origin: String? = null
                var value: UserAttribute?
                value = null
                var creationTime: Long = 0
                var active = false
                var triggerName: String?
                triggerName = null
                var timedOutEvent: EventRecord?
                timedOutEvent = null
                var triggerTime: Long = 0
                var expiredEvent: EventRecord?
                expiredEvent = null
                var timeToLive: Long = 0
                var clearedEvent: EventRecord?
                clearedEvent = null
                // Fields may arrive in any order, and an id seen twice overwrites the earlier
                // value, because each case simply assigns its variable.
                while (parcel.dataPosition() < size) {
                    val param = parcel.readInt()
                    // Only the low 16 bits of the header are the field id; for example, a header
                    // of 0x00080005 selects id 5, while each reader receives the whole header.
                    when ((param and 0xffff).toChar()) {
                        '\u0002' -> name = Definitions.readString(parcel, param)
                        '\u0003' -> origin = Definitions.readString(parcel, param)
                        '\u0004' -> value = Definitions.createParcelable(
                            parcel, param, UserAttribute.CREATOR
                        )
                        '\u0005' -> creationTime = Definitions.readLong(parcel, param)
                        '\u0006' -> active = Definitions.readBoolean(parcel, param)
                        '\u0007' -> triggerName = Definitions.readString(parcel, param)
                        '\u0008' -> timedOutEvent = Definitions.createParcelable(
                            parcel, param, EventRecord.CREATOR
                        )
                        '\t' -> triggerTime = Definitions.readLong(parcel, param)
                        '\n' -> expiredEvent = Definitions.createParcelable(
                            parcel, param, EventRecord.CREATOR
                        )
                        '\u000b' -> timeToLive = Definitions.readLong(parcel, param)
                        '\u000c' -> clearedEvent = Definitions.createParcelable(
                            parcel, param, EventRecord.CREATOR
                        )
                        else -> Definitions.skipUnknownField(parcel, param)
                    }
                }
                // Checks through Definitions that reading stopped at size before the object is
                // built.
                Definitions.ensureAtEnd(parcel, size)
                // Arguments follow the order of ids 2 to 12, matching
                // ConditionalProperty.writeToParcel; an id changed on one side makes the other
                // side skip that field as unknown.
                ConditionalProperty(
                    name,
                    origin,
                    value,
                    creationTime,
                    active,
                    triggerName,
                    timedOutEvent,
                    triggerTime,
                    expiredEvent,
                    timeToLive,
                    clearedEvent
                )
            }
            // Type 1 carries one Bundle under id 2; if that field is absent, params stays null.
            1 -> {
                val size = Definitions.validateObjectHeader(parcel)
                var params: Bundle?
                params = null
                while (parcel.dataPosition() < size) {
                    val param = parcel.readInt()
                    when ((param and 0xffff).toChar()) {
                        '\u0002' -> params = Definitions.createBundle(parcel, param)
                        else -> Definitions.skipUnknownField(parcel, param)
                    }
                }
                Definitions.ensureAtEnd(parcel, size)
                EventParams(params)
            }
            // Ids 2 to 5 match writeEventRecord; an absent name, params or origin stays null, and
            // an absent timestamp stays 0.
            2 -> {
                val size = Definitions.validateObjectHeader(parcel)
                var name: String? = null
                var params: EventParams?
                params = null
                var origin: String?
                origin = null
                var timestamp: Long = 0
                while (parcel.dataPosition() < size) {
                    val param = parcel.readInt()
                    when ((param and 0xffff).toChar()) {
                        '\u0002' -> name = Definitions.readString(parcel, param)
                        '\u0003' -> params = Definitions.createParcelable(
                            parcel, param, EventParams.CREATOR
                        )
                        '\u0004' -> origin = Definitions.readString(parcel, param)
                        '\u0005' -> timestamp = Definitions.readLong(parcel, param)
                        else -> Definitions.skipUnknownField(parcel, param)
                    }
                }
                Definitions.ensureAtEnd(parcel, size)
                EventRecord(name, params, origin, timestamp)
            }
            3 -> {
                val size = Definitions.validateObjectHeader(parcel)
                var type = 0
                var name: String?
                name = null
                var origin: String?
                origin = null
                var longValue: Long?
                longValue = null
                var doubleValue: Double?
                doubleValue = null
                var floatValue: Float?
                floatValue = null
                var stringValue: String?
                stringValue = null
                var timestamp: Long = 0
                // Ids 1 to 8 are read; ids written by writeUserAttribute land in the same
                // variables, except that id 7 feeds origin.
                while (parcel.dataPosition() < size) {
                    val param = parcel.readInt()
                    when ((param and 0xffff).toChar()) {
                        '\u0001' -> type = Definitions.readInt(parcel, param)
                        '\u0002' -> name = Definitions.readString(parcel, param)
                        '\u0003' -> timestamp = Definitions.readLong(parcel, param)
                        '\u0004' -> {
                            // For a nullable primitive, a field size of 0 means null; otherwise
                            // checkSize verifies the expected width, 8 bytes for a long, before
                            // the raw read.
                            val fieldSize = Definitions.readSize(parcel, param)
                            if (fieldSize == 0) {
                                longValue = null
                            } else {
                                Definitions.checkSize(parcel, fieldSize, 8)
                                longValue = parcel.readLong()
                            }
                        }
                        '\u0005' -> {
                            // Same scheme as id 4, but a float is expected to be 4 bytes wide.
                            val fieldSize = Definitions.readSize(parcel, param)
                            if (fieldSize == 0) {
                                floatValue = null
                            } else {
                                Definitions.checkSize(parcel, fieldSize, 4)
                                floatValue = parcel.readFloat()
                            }
                        }
                        '\u0006' -> stringValue = Definitions.readString(parcel, param)
                        '\u0007' -> origin = Definitions.readString(parcel, param)
                        '\u0008' -> {
                            // Same scheme as id 4, with an 8-byte double.
                            val fieldSize = Definitions.readSize(parcel, param)
                            if (fieldSize == 0) {
                                doubleValue = null
                            } else {
                                Definitions.checkSize(parcel, fieldSize, 8)
                                doubleValue = parcel.readDouble()
                            }
                        }
                        else -> Definitions.skipUnknownField(parcel, param)
                    }
                }
                Definitions.ensureAtEnd(parcel, size)
                // The constructor order differs from the id order: timestamp comes third,
                // stringValue and origin follow floatValue, and doubleValue comes last.
                UserAttribute(
                    type, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue
                )
            }
            else -> {
                val size = Definitions.validateObjectHeader(parcel)
                var messageId: String?
                messageId = null
                var tag: String?
                tag = null
                var title: String?
                title = null
                var category: String?
                category = null
                var expireTime: Long = 0
                var received: Long = 0
                var payload: String?
                payload = null
                // Defaults apply when a field is absent: priority and state start true, retryDelay
                // and unseen start false, and sentTime starts at -0x80000000 rather than 0.
                var priority = true
                var retryDelay = false
                var sentTime: Long = -0x80000000
                var senders: String?
                senders = null
                var channelId: Long = 0
                var liveTime: Long = 0
                var type = 0
                var state = true
                var unseen = false
                var topic: String?
                topic = null
                var mutable: Boolean?
                mutable = null
                var mutedTime: Long = 0
                var chatId: ArrayList<String>?
                chatId = null
                var requestId: String?
                requestId = null
                // timestamp and recipientId start non-null, unlike the other strings, and keep
                // that initial value unless ids 25 or 26 appear.
                var timestamp: String?
                timestamp = ""
                var recipientId: String?
                recipientId = ""
                var sound: String?
                sound = null
                // Ids 17 and 20 have no case, so they are skipped along with any other unknown id.
                while (parcel.dataPosition() < size) {
                    val param = parcel.readInt()
                    when ((param and 0xffff).toChar()) {
                        '\u0002' -> messageId = Definitions.readString(parcel, param)
                        '\u0003' -> tag = Definitions.readString(parcel, param)
                        '\u0004' -> title = Definitions.readString(parcel, param)
                        '\u0005' -> category = Definitions.readString(parcel, param)
                        '\u0006' -> expireTime = Definitions.readLong(parcel, param)
                        '\u0007' -> received = Definitions.readLong(parcel, param)
                        '\u0008' -> payload = Definitions.readString(parcel, param)
                        '\u0009' -> priority = Definitions.readBoolean(parcel, param)
                        '\n' -> retryDelay = Definitions.readBoolean(parcel, param)
                        '\u000b' -> sentTime = Definitions.readLong(parcel, param)
                        '\u000c' -> senders = Definitions.readString(parcel, param)
                        '\r' -> channelId = Definitions.readLong(parcel, param)
                        '\u000e' -> liveTime = Definitions.readLong(parcel, param)
                        '\u000f' -> type = Definitions.readInt(parcel, param)
                        '\u0010' -> state = Definitions.readBoolean(parcel, param)
                        '\u0012' -> unseen = Definitions.readBoolean(parcel, param)
                        '\u0013' -> topic = Definitions.readString(parcel, param)
                        '\u0015' -> {
                            // The Boolean? is stored as a 4-byte int: a size of 0 leaves it null,
                            // and any non-zero int reads as true.
                            val fieldSize = Definitions.readSize(parcel, param)
                            if (fieldSize == 0) {
                                mutable = null
                            } else {
                                Definitions.checkSize(parcel, fieldSize, 4)
                                mutable = parcel.readInt() != 0
                            }
                        }
                        '\u0016' -> mutedTime = Definitions.readLong(parcel, param)
                        '\u0017' -> {
                            val fieldSize = Definitions.readSize(parcel, param)
                            // The position after the header is saved so the cursor can be moved to
                            // exactly dataPosition + fieldSize after the list is read; for
                            // example, a field starting at 100 with size 40 resumes at 140,
                            // whatever createStringArrayList consumed.
                            val dataPosition = parcel.dataPosition()
                            if (fieldSize == 0) {
                                chatId = null
                            } else {
                                chatId = parcel.createStringArrayList()
                                parcel.setDataPosition(dataPosition + fieldSize)
                            }
                        }
                        '\u0018' -> requestId = Definitions.readString(parcel, param)
                        '\u0019' -> timestamp = Definitions.readString(parcel, param)
                        '\u001a' -> recipientId = Definitions.readString(parcel, param)
                        '\u001b' -> sound = Definitions.readString(parcel, param)
                        else -> Definitions.skipUnknownField(parcel, param)
                    }
                }
                Definitions.ensureAtEnd(parcel, size)
                // messageId!! throws NullPointerException when id 2 never appeared or held a null
                // string, so a MessageRecord parcel must carry that field.
                MessageRecord(
                    messageId!!,
                    tag,
                    title,
                    category,
                    expireTime,
                    received,
                    payload,
                    priority,
                    retryDelay,
                    sentTime,
                    senders,
                    channelId,
                    liveTime,
                    type,
                    state,
                    unseen,
                    topic,
                    mutable,
                    mutedTime,
                    chatId,
                    requestId,
                    timestamp,
                    recipientId,
                    sound
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Each branch allocates an array of the concrete type for this parcelableType, and the
        // unchecked cast to Array<Any?> satisfies the Creator<Any> signature.
        return when (parcelableType) {
            0 -> arrayOfNulls<ConditionalProperty?>(size)
            1 -> arrayOfNulls<EventParams?>(size)
            2 -> arrayOfNulls<EventRecord?>(size)
            3 -> arrayOfNulls<UserAttribute?>(size)
            else -> arrayOfNulls<MessageRecord?>(size)
        } as Array<Any?>
    }

    /**
     * These writers must keep their field ids in step with the reader branches above; if an id
     * changes on one side only, the reader skips it as unknown and the value falls back to its
     * default.
     */
    companion object {
        /**
         * Writes an EventRecord into the parcel under field ids 2 to 5.
         */
        @JvmStatic
        fun writeEventRecord(eventRecord: EventRecord, dest: Parcel, flags: Int) {
            // The object header goes first and is completed by finishObjectHeader with the total length once all
            // fields are written.
            val start = SafeParcelWriter.beginObjectHeader(dest)
            // A null name, params or origin is left out, and the type 2 reader then leaves that
            // value null; the timestamp is always written.
            eventRecord.name?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
            eventRecord.params?.let { SafeParcelWriter.writeParcelable(dest, 3, it, flags, false) }
            eventRecord.origin?.let { SafeParcelWriter.writeString(dest, 4, it, false) }
            SafeParcelWriter.writeLong(dest, 5, eventRecord.timestamp)
            SafeParcelWriter.finishObjectHeader(dest, start)
        }

        /**
         * Writes a UserAttribute into the parcel; the nullable long and double are only
         * written when present.
         */
        @JvmStatic
        fun writeUserAttribute(userAttribute: UserAttribute, dest: Parcel) {
            val start = SafeParcelWriter.beginObjectHeader(dest)
            // type and timestamp are written unconditionally, so the reader always sees ids 1 and
            // 3 from this writer.
            SafeParcelWriter.writeInt(dest, 1, userAttribute.type)
            userAttribute.name?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
            SafeParcelWriter.writeLong(dest, 3, userAttribute.timestamp)
            // The long is written only when present; when it is missing, the reader's id 4 case
            // never runs and longValue stays null.
            userAttribute.longValue?.let {
                SafeParcelWriter.writeLong(dest, 4, it)
            }
            userAttribute.stringValue?.let { SafeParcelWriter.writeString(dest, 6, it, false) }
            // extraString is written under id 7, which the type 3 reader passes to the
            // UserAttribute constructor as origin.
            userAttribute.extraString?.let { SafeParcelWriter.writeString(dest, 7, it, false) }
            userAttribute.doubleValue?.let {
                SafeParcelWriter.writeDouble(dest, 8, it)
            }
            // finishObjectHeader runs after the last field so the header opened at start covers
            // every field written by this method.
            SafeParcelWriter.finishObjectHeader(dest, start)
        }
    }
}
