/*
 * Maps a callout alert class string onto one of four alert kinds, or UNSUPPORTED.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class CalloutAlertType(val alertClass: String) {
    ALERT_SUCCESS("success"),
    ALERT_INFO("info"),
    ALERT_WARNING("warning"),
    ALERT_ERROR("error"),
    UNSUPPORTED("unsupported");

    companion object {
        /**
         * Matches exactly, so "Success", "danger" and null all fall back to UNSUPPORTED.
         */
        fun fromString(alertClass: String?): CalloutAlertType {
            return entries.firstOrNull { it.alertClass == alertClass } ?: UNSUPPORTED
        }
    }
}
