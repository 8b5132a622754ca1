/*
 * Pairs a string id with nullable previous and next page numbers.
 */
package app.model2

data class EventRemoteKey(
    val id: String,
    val prevPage: Int?,
    val nextPage: Int?
)
