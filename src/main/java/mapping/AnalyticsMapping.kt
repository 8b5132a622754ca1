package mapping

import app.model2.AnalyticsEntity
import com.quaranix.messenger.android.io.model.send.AnalyticsPayloadRequest
import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest
import java.time.Instant

/**
 * The stored analytics events as the analytics endpoints take them, one request an event; the
 * times go as ISO-8601 instants.
 */
fun toSendRequests(entities: List<AnalyticsEntity>): List<AnalyticsSendRequest> = entities.map { entity ->
    AnalyticsSendRequest(
        Instant.ofEpochMilli(entity.eventTime).toString(),
        AnalyticsPayloadRequest(
            entityId = entity.id,
            entityType = entity.eventType,
            context = entity.context?.name,
            from = Instant.ofEpochMilli(entity.from).toString(),
            to = Instant.ofEpochMilli(entity.to).toString(),
            sessionId = entity.session
        )
    )
}
