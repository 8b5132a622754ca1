/*
 * Serializable request body carrying form values, each resolved through the serializers module's
 * contextual lookup.
 */
package app.model.request

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.request.FormAppPostRequest")
data class FormAppPostRequest(
    val values: List<@Contextual Any>,
)
