/*
 * Two channel kinds: a one-to-one channel or a group.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class ChannelType {
    SINGLE, GROUP
}
