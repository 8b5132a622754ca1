package app.analytics

import org.json.JSONObject

/** Builds the properties of an analytics event (see app.lifecycle2.AnalyticsTracker) from a map of names to values. */
object AnalyticsPropertiesBuilder {
    @JvmStatic
    fun build(properties: Map<String, Any?>): JSONObject = JSONObject().apply {
        // A null value is sent as JSON null rather than left out.
        for ((name, value) in properties) put(name, value ?: JSONObject.NULL)
    }

    @JvmStatic
    fun fromMap(properties: Map<String, Any?>): JSONObject = build(properties)

    @JvmStatic
    fun toProperties(properties: Map<String, Any?>): JSONObject = build(properties)

    @JvmStatic
    fun toJson(properties: Map<String, Any?>): JSONObject = build(properties)
}
