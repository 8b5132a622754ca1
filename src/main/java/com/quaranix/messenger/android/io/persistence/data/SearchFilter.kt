/*
 * Describes one search filter; selected is the only mutable field, so selection can change on the
 * same instance.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import com.quaranix.messenger.android.feature.search.SearchFilterGroup

@Keep
data class SearchFilter(
    val id: String,
    val created: Long = 0L,
    val modified: Long = 0L,
    val name: String,
    var selected: Boolean = false,
    val group: SearchFilterGroup = SearchFilterGroup.CATEGORIES
)
