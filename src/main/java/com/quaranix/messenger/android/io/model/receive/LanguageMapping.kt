/*
 * A decoded wrapper whose required languageMappings map string keys to Language entries.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LanguageMapping(
    val languageMappings: Map<String, Language>,
)
