/*
 * A decoded language option where active and defaultLanguage fall back to false when missing;
 * selected and displayedLanguageText are mutable vars that start as false and empty.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LanguagesResponse(
    val language: String,
    val active: Boolean = false,
    val defaultLanguage: Boolean = false,
    // JVM transient only; kotlinx.serialization still encodes these fields
    @Transient var selected: Boolean = false,
    @Transient var displayedLanguageText: String = "",
)
