/*
 * Carries an attachment's optional image metadata; image stays null when the decoded data omits
 * it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AttachmentMetadata(
    val image: ImageMetaData? = null
) {
    companion object
}
