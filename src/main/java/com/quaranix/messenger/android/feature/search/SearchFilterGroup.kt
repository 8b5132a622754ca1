/*
 * Three search filter groups; @Keep keeps their names through code shrinking.
 */
package com.quaranix.messenger.android.feature.search

import androidx.annotation.Keep

@Keep
enum class SearchFilterGroup {
    CATEGORIES, STATUS, MEMBERSHIP
}
