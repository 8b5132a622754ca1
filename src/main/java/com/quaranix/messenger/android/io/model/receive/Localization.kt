/*
 * Holds decoded title and body localization keys, their argument lists and a teaser image URL. All
 * fields are optional, and the class also implements java.io.Serializable.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Localization(
    val titleLocKey: String? = null,
    val titleLocArgs: ArrayList<String>? = null,
    val bodyLocKey: String? = null,
    val bodyLocArgs: ArrayList<String>? = null,
    val teaserImageUrl: String? = null,
) : java.io.Serializable
