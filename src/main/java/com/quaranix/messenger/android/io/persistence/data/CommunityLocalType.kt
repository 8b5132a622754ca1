package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

/**
 * Keep annotation stops shrinking from stripping these constants.
 */
@Keep
enum class CommunityLocalType {
    ALL,
    INVITATIONS,
    JOINED,
    /** The communities listed as groups (the list's title says so). */
    COMMUNITY,
    /** The communities listed as media (the list's title says so). */
    ASSET,
}
