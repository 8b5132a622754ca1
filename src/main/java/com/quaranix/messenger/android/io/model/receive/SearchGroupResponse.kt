/*
 * Groups search results by kind, and each kind holds its own list of result entities decoded by
 * kotlinx.serialization.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Each list defaults to null, so a kind absent from the payload stays null rather than becoming an
 * empty list.
 */
@Keep
@Serializable
data class SearchGroupResponse(
    val file: List<SearchResultEntityResponse>? = null,
    val blogArticle: List<SearchResultEntityResponse>? = null,
    val wikiArticle: List<SearchResultEntityResponse>? = null,
    val timelineItem: List<SearchResultEntityResponse>? = null,
    val page: List<SearchResultEntityResponse>? = null,
    val communities: List<SearchResultEntityResponse>? = null,
    val event: List<SearchResultEntityResponse>? = null
)
