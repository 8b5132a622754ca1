/*
 * Decoded maintenance notice; every field defaults to null, so absent JSON keys are allowed.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MaintenanceResponse(
    val type: String? = null,
    val id: String? = null,
    val headline: String? = null,
    val message: String? = null,
    val active: Boolean? = null,
) {
    companion object {
        /**
         * Exposed as a static field to Java; unlike the all-null default instance, every value
         * here is non-null and active is false.
         */
        @JvmField
        val EMPTY = MaintenanceResponse(
            type = "",
            id = "",
            headline = "",
            message = "",
            active = false,
        )
    }
}
