package app.content

import app.persistence.ContactDao3
import com.quaranix.messenger.android.io.api.CoyoApiInterface

/**
 * The personal timeline's counters as the timeline screen loads them: the server's count of new
 * timeline items (GET /web/timeline-items/new/count), and the stored contacts (the welcome name's).
 */
class ContactRepository(private val api: CoyoApiInterface, val contactDao: ContactDao3) {

    /** The personal timeline's count of items that are new today. */
    class TimelineCounts(val today: Int)

    suspend fun getTimelineCounts(): Result<TimelineCounts> = runCatching {
        TimelineCounts(api.getNewTimelineItemsCount("personal").body() ?: 0)
    }

    /** Whether any timeline of the user holds new items. */
    suspend fun getFeedStatus(): Result<Boolean> = runCatching {
        (api.getNewTimelineItemsCount(null).body() ?: 0) > 0
    }
}
