/*
 * Serializable form post with author, creation time, id and field values; the two-argument
 * constructor sets created and id to empty strings, and EMPTY is built with it.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class FormAppPostRequestResponse(
    val author: Author?,
    val created: String?,
    val id: String?,
    val values: List<FormFieldBase>?
) {
    constructor(author: Author?, values: List<FormFieldBase>?) : this(
        author,
        "",
        "",
        values
    )

    companion object {
        // @JvmField exposes EMPTY to Java as a static field.
        @JvmField
        val EMPTY = FormAppPostRequestResponse(Author.EMPTY, listOf())
    }
}
