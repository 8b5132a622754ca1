/*
 * Holds a timeline message's text and edited flag, which default to empty and false. It is also
 * Java-serializable.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TimelineDataResponse(
    val message: String? = "",
    val edited: Boolean? = false
) : java.io.Serializable
