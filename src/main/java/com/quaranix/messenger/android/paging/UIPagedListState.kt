package com.quaranix.messenger.android.paging

/** What a paged list screen shows: the loading indicator, the empty state, or the filled list. */
enum class UIPagedListState {
    LOADING,
    EMPTY,
    FILLED
}
