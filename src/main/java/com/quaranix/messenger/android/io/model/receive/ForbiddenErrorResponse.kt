/*
 * Deserializable error body with a code and an optional remaining block time in seconds. Four
 * getters convert that time into days, hours, minutes or seconds, and each gives 0 when the time
 * is absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ForbiddenErrorResponse(
    val errorCode: String,
    val blockingTimeLeft: Long? = null
) {
    /**
     * Each getter converts the whole total rather than a remainder and drops any fraction, so
     * 90000 seconds gives 1 day and 25 hours.
     */
    val blockedDays: Long
        get() = blockingTimeLeft?.let { seconds ->
            TimeUnit.SECONDS.toDays(seconds)
        } ?: 0L

    val blockedHours: Long
        get() = blockingTimeLeft?.let { seconds ->
            TimeUnit.SECONDS.toHours(seconds)
        } ?: 0L

    val blockedMinutes: Long
        get() = blockingTimeLeft?.let { seconds ->
            TimeUnit.SECONDS.toMinutes(seconds)
        } ?: 0L

    val blockedSeconds: Long
        get() = blockingTimeLeft?.let { seconds ->
            TimeUnit.SECONDS.toSeconds(seconds)
        } ?: 0L
}
