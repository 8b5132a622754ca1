package app.analytics.dispatch

import android.os.Parcel
import android.text.TextUtils
import app.parcel.ParcelBase
import app.parcel.Preconditions
import kotlin.jvm.internal.v_2

class MessageRecord : ParcelBase
{
    val messageId : String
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
        // Every value below is written with its own number, and any reader must use the same
        // numbers. 17 and 20 are skipped, so neither may be reused for a different value.
        val start = v_2.D(dest, 20293)

        v_2.A(dest, 2, messageId)
        v_2.A(dest, 3, tag)
        v_2.A(dest, 4, title)
        v_2.A(dest, 5, category)
        // The 8 passed with each Long and the 4 passed with each Int or Boolean are the byte
        // widths of writeLong and writeInt.
        v_2.F(dest, 6, 8); dest.writeLong(expireTime)
        v_2.F(dest, 7, 8); dest.writeLong(receivedTime)
        v_2.A(dest, 8, payload)
        // Booleans go out as an Int, 1 for true and 0 for false.
        v_2.F(dest, 9, 4); dest.writeInt( if (urgent) 1 else 0)
        v_2.F(dest, 10, 4); dest.writeInt(if (delivered) 1 else 0)
        v_2.F(dest, 11, 8); dest.writeLong(sentTime)
        v_2.A(dest, 12, sender)
        v_2.F(dest, 13, 8); dest.writeLong(retryDelay)
        v_2.F(dest, 14, 8); dest.writeLong(deadline)
        v_2.F(dest, 15, 4); dest.writeInt(priority)
        v_2.F(dest, 16, 4); dest.writeInt( if (silent) 1 else 0)
        v_2.F(dest, 18, 4); dest.writeInt( if (muted) 1 else 0)
        v_2.A(dest, 19, token)
        // A null read writes nothing under 21, so the reader must treat a missing 21 as null
        // rather than false.
        if (read != null) { v_2.F(dest, 21, 4); dest.writeInt( if (read) 1 else 0) }
        v_2.F(dest, 22, 8); dest.writeLong(timestamp)
        // A null list writes nothing under 23. An empty list is still written, so empty and null
        // stay distinct.
        if (recipients != null) { val _tmp = v_2.D(dest, 23); dest.writeStringList(recipients); v_2.E(dest, _tmp) }
        v_2.A(dest, 24, threadKey)
        v_2.A(dest, 25, groupKey)
        v_2.A(dest, 26, collapseTag)
        v_2.A(dest, 27, extra)
        // Closes the block opened with start; this must stay the last call.
        v_2.E(dest, start)
    }

    // Copies every argument as given, with no checks, including retryDelay and threadKey.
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

    // This constructor checks its input. It has no retryDelay or threadKey parameters.
    constructor(messageId_: String, tag_: String?, title_: String?, sentTime_: Long,
                category_: String?, expireTime_: Long, receivedTime_: Long, payload_: String?,
                urgent_: Boolean, delivered_: Boolean, sender_: String?, deadline_: Long,
                priority_: Int, silent_: Boolean, muted_: Boolean, token_: String?,
                read_: Boolean?, timestamp_: Long, recipients_: List<String>?, groupKey_: String?,
                collapseTag_: String?, extra_: String?) : super()
    {
        // Rejects an empty messageId before any field is set.
        Preconditions.checkNotEmpty(messageId_)

        messageId = messageId_
        // An empty tag is stored as null, so tag is never the empty string here.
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
        // Always 0 here, since the caller cannot supply a retry delay.
        retryDelay = 0
        deadline = deadline_
        priority = priority_
        silent = silent_
        muted = muted_

        token = token_
        read = read_
        timestamp = timestamp_
        recipients = recipients_
        // Always null here, since the caller cannot supply a thread key.
        threadKey = null
        groupKey = groupKey_
        collapseTag = collapseTag_
        extra = extra_
    }

    companion object
    {
        @JvmField val CREATOR = ParcelCreator(4)
    }
}
