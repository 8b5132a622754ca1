/*
 * A serializable container pairing a list of form-field hits with an integer total.
 */
package model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.response.TypeWrapper")
data class TypeWrapper<T: FormFieldBase>(val hits: List<T>, val total: Int)
