/*
 * Holds one analytics event: its time window, type, optional context, session, and whether and
 * when it was sent to the server.
 */
package app.model2

import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType

data class AnalyticsEntity(
    val id: String,
    val eventTime: Long,
    val from: Long,
    val to: Long,
    val eventType: AnalyticsEventType,
    val context: AnalyticsContextType?,
    val sentToServer: Boolean,
    val session: String,
    val sentToServerDate: Long
) {
    /**
     * Builds an unsent event with sentToServer false and sentToServerDate 0; each omitted time
     * reads the clock separately, so the three can differ by a millisecond.
     */
    constructor(
        id: String,
        eventTime: Long = System.currentTimeMillis(),
        from: Long = System.currentTimeMillis(),
        to: Long = System.currentTimeMillis(),
        eventType: AnalyticsEventType,
        context: AnalyticsContextType?,
        session: String,
    ) : this(id, eventTime, from, to, eventType, context, false, session, 0)
}
