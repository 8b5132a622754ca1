package app.tracking

import app.analytics.AnalyticsPropertiesBuilder
import org.json.JSONObject

/** These event properties as the JSON object that the analytics tracker sends. */
fun Map<String, String>.toAnalyticsProperties(): JSONObject = AnalyticsPropertiesBuilder.build(this)
