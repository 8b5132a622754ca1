package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A page or community category; both fields are optional and may be an explicit null.
 */
@Keep
@Serializable
data class Category(
    val id: String? = null,
    val name: String? = null,
)
