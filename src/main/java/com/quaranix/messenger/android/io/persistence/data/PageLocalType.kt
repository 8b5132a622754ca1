/*
 * Page list scopes: every page, or only subscribed pages.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep

@Keep
enum class PageLocalType {
    ALL,
    SUBSCRIBED
}
