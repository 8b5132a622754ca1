package util

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * The text of one profile property of a contact; null when the property is absent, JSON null,
 * or not a plain value (an object or a list).
 */
fun getPropertyString(key: String, properties: Map<String, JsonElement?>?): String? =
    (properties?.get(key) as? JsonPrimitive)?.contentOrNull
