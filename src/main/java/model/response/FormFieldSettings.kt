/*
 * Holds optional settings for a form field, each defaulting to null, so any key may be absent from
 * decoded input.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class FormFieldSettings(
    val max: String? = null,
    val maxlength: String? = null,
    val min: String? = null,
    val minlength: String? = null,
    val multi: Boolean? = null,
    val multiline: Boolean? = null,
    val multiple: Boolean? = null,
    val options: List<String>? = null,
    val placeholder: String? = null,
    val preselect: Boolean? = null
)
