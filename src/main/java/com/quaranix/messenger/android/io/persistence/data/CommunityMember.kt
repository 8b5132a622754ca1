/*
 * Holds a single Contact as a community member entry.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import app.model2.Contact

@Keep
data class CommunityMember(
    val user: Contact,
)
