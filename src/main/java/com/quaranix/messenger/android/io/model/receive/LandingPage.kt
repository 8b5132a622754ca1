/*
 * Holds one landing page record decoded with kotlinx.serialization; when clientTypes is absent
 * from the input it becomes null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LandingPage(
    val id: String,
    val name: String,
    val slug: String,
    val typeName: String,
    val visibility: String,
    val displayName: String,
    val clientTypes: List<String>? = null,
)
