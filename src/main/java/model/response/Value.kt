/*
 * Pairs a form field id with its SealedFormField value, which may be null.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable data class Value(
        val fieldId: String,
        val value: SealedFormField?
)
