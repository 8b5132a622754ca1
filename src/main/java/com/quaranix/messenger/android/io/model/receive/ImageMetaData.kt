/*
 * Holds an image's width, height and orientation, each optional and null when absent from the
 * serialized input.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ImageMetaData(val width: Int? = null, val height: Int? = null, val orientation: Int? = null)
