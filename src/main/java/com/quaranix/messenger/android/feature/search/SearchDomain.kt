/*
 * The two kinds of item a search can target: community or page.
 */
package com.quaranix.messenger.android.feature.search

import androidx.annotation.Keep

@Keep
enum class SearchDomain {
    COMMUNITY,

    PAGE
}
