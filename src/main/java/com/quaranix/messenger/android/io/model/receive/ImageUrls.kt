/*
 * Carries optional cover and avatar strings and can go through kotlinx serialization, Java
 * serialization or an Android Parcel.
 */
package com.quaranix.messenger.android.io.model.receive

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class ImageUrls(val cover: String? = null, val avatar: String? = null) : java.io.Serializable,
    Parcelable {
    companion object {
        /**
         * Shared instance with both fields null.
         */
        @JvmField
        val EMPTY = ImageUrls()
    }
}
