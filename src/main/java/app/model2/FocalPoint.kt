/*
 * A serializable x/y coordinate pair; its SerialName fixes the serialized type name independently
 * of this class's package.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quaranix.messenger.android.io.persistence.data.FocalPoint")
data class FocalPoint (
    val x: Double,
    val y: Double
)
