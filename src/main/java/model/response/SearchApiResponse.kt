package model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contains a general API response for a paged search result.
 */
@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.SearchApiResponse")
data class SearchApiResponse<out T : FormFieldBase>(val results: PagedResult<@UnsafeVariance T>, val phraseSuggestions: List<String> = emptyList()) {
    companion object
}
