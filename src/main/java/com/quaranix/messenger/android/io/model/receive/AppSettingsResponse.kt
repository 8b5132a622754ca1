/*
 * Holds app settings decoded with kotlinx.serialization; the class also implements
 * java.io.Serializable, so instances can be passed through Java serialization.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys still decode: commentsAllowed falls back to false,
 * the others to null.
 */
@Serializable
@Keep
data class AppSettingsResponse(
    val showAuthors: Boolean? = null,
    val editorType: String? = null,
    val authorType: String? = null,
    val commentsAllowed: Boolean? = false,
    val translatedContent: List<String>? = null
) : java.io.Serializable {
    companion object
}
