/*
 * A serializable channel with a type name, an enabled flag and its Config list.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Channel(
    val type: String,
    val enabled: Boolean,
    val configs: List<Config>,
)
