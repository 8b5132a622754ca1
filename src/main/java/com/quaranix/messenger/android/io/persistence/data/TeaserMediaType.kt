/*
 * Teaser media kinds; each constant encodes as its @SerialName, which matches its type string.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial descriptor uses the dotted name, not the backticked Kotlin name.
 */
@Keep
@Serializable
@SerialName("com.quaranix.messenger.android.io.persistence.data.TeaserMedia.TeaserMediaType")
enum class `TeaserMedia$TeaserMediaType`(val type: String) {

    @SerialName("video")
    VIDEO("video"),

    @SerialName("image")
    IMAGE("image");

    companion object {}
}
