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

        /** The type of a sender's type name as the server writes it ("user", "page", ...); others are NOT_SUPPORTED. */
        fun fromSlug(slug: String): RecipientType = fromString(slug.uppercase(java.util.Locale.ROOT))
    }
}
