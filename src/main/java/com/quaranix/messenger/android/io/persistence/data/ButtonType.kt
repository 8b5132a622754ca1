/*
 * Maps a CSS-style button class string onto a fixed set of button styles, with UNSUPPORTED as the
 * catch-all.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class ButtonType(val btnClass: String) {
    BTN_SUCCESS("btn-success"),
    BTN_INFO("btn-info"),
    BTN_WARNING("btn-warning"),
    BTN_DANGER("btn-danger"),
    BTN_PRIMARY("btn-primary"),
    BTN_DEFAULT("btn-default"),
    UNSUPPORTED("unsupported");

    companion object {
        /**
         * Matches btnClass exactly and case-sensitively, so null, "BTN-SUCCESS" or "btn-link" all
         * return UNSUPPORTED, and so does "unsupported".
         */
        fun fromString(alertClass: String?): ButtonType {
            return entries.firstOrNull { it.btnClass == alertClass } ?: UNSUPPORTED
        }
    }
}
