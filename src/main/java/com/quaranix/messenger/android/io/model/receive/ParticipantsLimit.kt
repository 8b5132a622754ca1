/*
 * Serializable participant count model that can also go through Java serialization.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ParticipantsLimit(
  val participantsLimit: Int,
  val numberOfAttendingParticipants: Int,
) : java.io.Serializable {
  companion object {
    @JvmField
    val EMPTY = ParticipantsLimit(participantsLimit = 0, numberOfAttendingParticipants = 0)
  }
}
