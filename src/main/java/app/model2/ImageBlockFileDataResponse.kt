/*
 * Serializable holder for a single optional url, which is null when the input omits it.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quaranix.messenger.android.io.persistence.data.ImageBlockFileDataResponse")
data class ImageBlockFileDataResponse(val url: String? = null)
