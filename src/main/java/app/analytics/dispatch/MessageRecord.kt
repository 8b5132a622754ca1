/*
 * Holds one message's data, fixed at construction, and writes it to an Android Parcel in the
 * SafeParcelable format. writeToParcel tags each value with a fixed numeric field id inside an
 * object header. Nullable strings, the list and read are left out when null, while numbers and
 * flags are always written. The full constructor stores every value as given. The shorter one
 * requires a non-empty id, turns an empty tag into null, and fixes retryDelay at 0 and threadKey
 * at null.
 */
package app.analytics.dispatch

import android.os.Parcel
import android.text.TextUtils
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class MessageRecord : AbstractSafeParcelable
{
    // The shorter constructor rejects an empty id, but the full constructor accepts any string.
    val messageId : String
    // When built through the shorter constructor this is never the empty string, because that
    // constructor turns it into null.
    val tag : String?
    val title : String?
    val sentTime : Long
    val category : String?
    val expireTime : Long
    val receivedTime : Long
    val payload : String?
    val urgent : Boolean
    val delivered : Boolean

    val sender : String?
    val retryDelay : Long
    val deadline : Long
    val priority : Int
    val silent : Boolean
    val muted : Boolean

    val token : String?
    val read : Boolean?
    val timestamp : Long
    val recipients : List<String>?
    val threadKey : String?
    val groupKey : String?
    val collapseTag : String?
    val extra : String?

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // The returned position is handed to finishObjectHeader at the end to fill in the object's
        // length, so every field write must happen between these two calls.
        val start = SafeParcelWriter.beginObjectHeader(dest)

        // A null string is skipped by the let, so no entry for that id appears in the parcel at
        // all.
        messageId?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        tag?.let { SafeParcelWriter.writeString(dest, 3, it, false) }
        title?.let { SafeParcelWriter.writeString(dest, 4, it, false) }
        category?.let { SafeParcelWriter.writeString(dest, 5, it, false) }
        // Primitive fields are written unconditionally, so 0 and false are still present under
        // their ids.
        SafeParcelWriter.writeLong(dest, 6, expireTime)
        SafeParcelWriter.writeLong(dest, 7, receivedTime)
        payload?.let { SafeParcelWriter.writeString(dest, 8, it, false) }
        SafeParcelWriter.writeBoolean(dest, 9, urgent)
        SafeParcelWriter.writeBoolean(dest, 10, delivered)
        // Ids follow write order, not field declaration order: sentTime is id 11 even though it is
        // declared third.
        SafeParcelWriter.writeLong(dest, 11, sentTime)
        sender?.let { SafeParcelWriter.writeString(dest, 12, it, false) }
        SafeParcelWriter.writeLong(dest, 13, retryDelay)
        SafeParcelWriter.writeLong(dest, 14, deadline)
        SafeParcelWriter.writeInt(dest, 15, priority)
        SafeParcelWriter.writeBoolean(dest, 16, silent)
        // Ids 17 and 20 are never written, so the numbering jumps here and again before read.
        SafeParcelWriter.writeBoolean(dest, 18, muted)
        token?.let { SafeParcelWriter.writeString(dest, 19, it, false) }
        if (read != null) { SafeParcelWriter.writeBoolean(dest, 21, read) }
        SafeParcelWriter.writeLong(dest, 22, timestamp)
        recipients?.let { SafeParcelWriter.writeStringList(dest, 23, it, false) }
        threadKey?.let { SafeParcelWriter.writeString(dest, 24, it, false) }
        groupKey?.let { SafeParcelWriter.writeString(dest, 25, it, false) }
        collapseTag?.let { SafeParcelWriter.writeString(dest, 26, it, false) }
        extra?.let { SafeParcelWriter.writeString(dest, 27, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    // Stores every value unchanged, with no checks. Its parameters follow the parcel's field-id
    // order from 2 through 27.
    constructor(messageId_: String,
                tag_: String?,
                title_: String?,
                category_: String?,
                expireTime_: Long,
                receivedTime_: Long,
                payload_: String?,
                urgent_: Boolean,
                delivered_: Boolean,
                sentTime_: Long,
                sender_: String?,
                retryDelay_: Long,
                deadline_: Long,
                priority_: Int,
                silent_: Boolean,
                muted_: Boolean,
                token_: String?,
                read_: Boolean?,
                timestamp_: Long,
                recipients_: ArrayList<String>?,
                threadKey_: String?,
                groupKey_: String?,
                collapseTag_: String?,
                extra_: String?) : super()
    {
        messageId = messageId_
        tag = tag_
        title = title_
        sentTime = sentTime_
        category = category_
        expireTime = expireTime_
        receivedTime = receivedTime_
        payload = payload_
        urgent = urgent_
        delivered = delivered_

        sender = sender_
        retryDelay = retryDelay_
        deadline = deadline_
        priority = priority_
        silent = silent_
        muted = muted_

        token = token_
        read = read_
        timestamp = timestamp_
        recipients = recipients_
        threadKey = threadKey_
        groupKey = groupKey_
        collapseTag = collapseTag_
        extra = extra_
    }

    // Its parameters come in a different order from the full constructor, with sentTime fourth and
    // no retryDelay or threadKey. A call moved from one constructor to the other can swap
    // same-typed Long arguments and still compile.
    constructor(messageId_: String, tag_: String?, title_: String?, sentTime_: Long,
                category_: String?, expireTime_: Long, receivedTime_: Long, payload_: String?,
                urgent_: Boolean, delivered_: Boolean, sender_: String?, deadline_: Long,
                priority_: Int, silent_: Boolean, muted_: Boolean, token_: String?,
                read_: Boolean?, timestamp_: Long, recipients_: List<String>?, groupKey_: String?,
                collapseTag_: String?, extra_: String?) : super()
    {
        // Throws before any field is assigned if the id is empty.
        Preconditions.checkNotEmpty(messageId_)

        messageId = messageId_
        // For example, a tag of "" is stored as null and later omitted as field 3, while "promo"
        // is kept.
        tag = if (!TextUtils.isEmpty(tag_)) tag_ else null
        title = title_
        sentTime = sentTime_
        category = category_
        expireTime = expireTime_
        receivedTime = receivedTime_
        payload = payload_
        urgent = urgent_
        delivered = delivered_

        sender = sender_
        // Always 0 here, so id 13 is still written, with the value 0.
        retryDelay = 0
        deadline = deadline_
        priority = priority_
        silent = silent_
        muted = muted_

        token = token_
        read = read_
        timestamp = timestamp_
        recipients = recipients_
        // Always null here, so id 24 never appears in a parcel built through this constructor.
        threadKey = null
        groupKey = groupKey_
        collapseTag = collapseTag_
        extra = extra_
    }

    companion object
    {
        // @JvmField exposes this as a static CREATOR field, which is where Android's Parcelable
        // mechanism looks for it.
        @JvmField val CREATOR = ParcelCreator(4)
    }
}
