package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class RecipientType(val value: String) {
    DIRECT("DIRECT"),
    USER("USER"),
    GROUP("GROUP"),
    PAGE("PAGE"),
    WORKSPACE("WORKSPACE"),
    NOT_SUPPORTED("NOT_SUPPORTED");

    companion object {
        /**
         * Null or unknown values yield NOT_SUPPORTED; the match is exact, so "user" does not match
         * USER.
         */
        fun fromString(value: String?): RecipientType {
            return entries.firstOrNull { it.value == value }
                ?: NOT_SUPPORTED
        }
    }
}
