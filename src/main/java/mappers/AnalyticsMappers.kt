package mappers

import app.model2.AnalyticsEntity
import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest

/** The stored analytics events as the analytics endpoints take them (see mapping.toSendRequests). */
fun List<AnalyticsEntity>.toSendRequests(): List<AnalyticsSendRequest> = mapping.toSendRequests(this)
