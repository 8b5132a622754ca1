/*
 * A decoded entry holding a language string and a required list of disabled languages.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Language(
    val disabledLanguages: List<String>,
    val language: String,
)
