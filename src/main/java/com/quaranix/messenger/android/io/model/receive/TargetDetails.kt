/*
 * Serializable record pairing a name and a display name with its article parameters.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.model2.ArticleParams
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TargetDetails(
    val name: String,
    val displayName: String,
    val params: ArticleParams
)
