/*
 * One slot within a row; cols is required, and name defaults to null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class WidgetSlotResponse(
    val cols: Int,
    val name: String? = null
)
