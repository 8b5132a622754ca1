/*
 * A form field value that carries a single text string, serialized as a subtype of
 * SealedFormField.
 */
package model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.DynamicFormFieldValue.TextFormField")
data class TextFormField(val text: String) : SealedFormField()
