/*
 * Holds one page of form fields plus flags marking the first and last page.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class PagedResult<T : FormFieldBase>(
    val content: List<T>,
    val last: Boolean,
    val first: Boolean,
) {
    companion object
}
