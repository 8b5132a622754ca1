/*
 * Wraps a required paged list of FormFieldBase results; phraseSuggestions defaults to an empty
 * list.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class SearchApiResponse<T : FormFieldBase>(
    val results: PagedResult<T>,
    val phraseSuggestions: List<String> = emptyList(),
) {
    companion object
}
