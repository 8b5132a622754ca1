/*
 * Serializable time-off record for one user: an amount in the given units between a start and an
 * end time, with optional status and note.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TimeoffContent(
    val userId: String,
    val employeeRemoteId: String? = null,
    val units: String,
    val amount: Double,
    val startTime: Long,
    val endTime: Long,
    val requestType: String? = null,
    val status: String? = null,
    val employeeNote: String? = null
)
