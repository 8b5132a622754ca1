/*
 * Serializable sender record; only id is required, and every display field defaults to null when
 * missing.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class SenderData(
    val id: String,
    val displayName: String? = null,
    val initials: String? = null,
    val imageUrls: ImageUrls2? = null,
    val color: String? = null,
) {
    companion object;
}
