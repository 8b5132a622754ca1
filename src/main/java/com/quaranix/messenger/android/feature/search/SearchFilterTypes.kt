/*
 * Pairs the community and page filter types each with a category string.
 */
package com.quaranix.messenger.android.feature.search

import androidx.annotation.Keep

@Keep
enum class SearchFilterTypes(val value: String) {
    COMMUNITY("workspace-categories"),
    PAGE("page-categories")
}
