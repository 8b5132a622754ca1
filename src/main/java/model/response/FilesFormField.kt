/*
 * Serializable form field that holds a list of file items, as a subtype of SealedFormField.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class FilesFormField(val files: List<IFileItem>) : SealedFormField() {
    companion object {
    }
}
