/*
 * Three serializable story flags; each defaults to false, so a missing field decodes as off.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StorySettings(
    val readConfirmation: Boolean = false,
    val teasered: Boolean = false,
    val pinned: Boolean = false,
)
