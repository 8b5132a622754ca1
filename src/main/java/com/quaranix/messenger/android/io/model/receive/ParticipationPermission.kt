/*
 * Serializable pair of permission flags that can also go through Java serialization.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ParticipationPermission(
  val canParticipate: Boolean,
  val accessTimeline: Boolean,
) : java.io.Serializable {
  companion object {
    /**
     * EMPTY sets both flags to true, so this default allows participation and timeline access.
     */
    @JvmField
    val EMPTY = ParticipationPermission(true, true)
  }
}
