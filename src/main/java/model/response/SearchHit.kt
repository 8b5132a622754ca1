/*
 * Serializable search result holding an id, a type string, a FormFieldBase payload and optional
 * extensions. On construction, a TimelineItem payload gets its subtitle from the postMessage
 * excerpt hits, joined with single spaces.
 */
package model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchHit<T : FormFieldBase>(
    @SerialName("id")
    val id: String,
    @SerialName("type")
    val type: String,
    @SerialName("data")
    val data: FormFieldBase,
    @SerialName("extensions")
    val extensions: Extensions?
) {

    init {
        // Timeline items take the matched post text as their subtitle
        if (data is TimelineItem) {
            data.subtitle = extensions?.searchHitExcerpts?.find { it.fieldName == "postMessage" }?.hits?.joinToString(" ")
        }
    }

    companion object
}
