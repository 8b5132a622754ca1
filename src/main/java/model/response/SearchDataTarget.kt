package model.response

import kotlinx.serialization.Serializable

/**
 * Only params is required when decoding; name and displayName fall back to an empty string.
 */
@Serializable
data class SearchDataTarget(
    val name: String? = "",
    val displayName: String? = "",
    val params: Map<String, String>
)
