package app.model2

import android.os.Parcelable
import app.sync.UpdatedIdProvider
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlinx.parcelize.Parcelize

/**
 * updatedId is non-null and comes from UpdatedIdProvider, while the other fields except id may be
 * null.
 */
@Parcelize
data class Channel(
    val id: String,
    val type: ChannelType?,
    val name: String?,
    val updated: Long?,
    override val updatedId: Long,
    val message: String?,
    val admins: List<String>?,
    val deleted: Boolean?,
    val muted: Boolean?,
) : Parcelable, UpdatedIdProvider {
    /** True for a stored channel, false for the empty placeholder (its id is empty). */
    fun isNotEmpty(): Boolean = id.isNotEmpty()

    /** [deleted] under the name the chat screen reads. */
    val isDeleted: Boolean? get() = deleted

    /** [muted] under the name the chat screen reads. */
    val isFlagged: Boolean? get() = muted

    companion object {
        /** The placeholder channel that ChannelRegistry hands out. */
        fun empty(): Channel = ChannelRegistry.empty()

        /** The same placeholder under the name that the channel screens read. */
        val EMPTY: Channel get() = empty()

        /** The same placeholder under the name that the chat view model reads. */
        val defaultInstance: Channel get() = empty()
    }
}
