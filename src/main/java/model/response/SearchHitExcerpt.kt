/*
 * Pairs a field name with a required list of hit strings whose entries may be null.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class SearchHitExcerpt(
    val fieldName: String,
    val hits: List<String?>
)
