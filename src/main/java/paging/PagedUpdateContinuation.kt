package paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/** What a paged list's live data holds, as the list screens switch their empty and list views on it. */
object PagedUpdateContinuation {
    /** [ListState.INIT] before the first page, then [ListState.EMPTY] or [ListState.WITH_DATA]. */
    fun currentState(pagedList: LiveData<out PagedList<*>>): ListState {
        val list = pagedList.value ?: return ListState.INIT
        return if (list.isEmpty()) ListState.EMPTY else ListState.WITH_DATA
    }
}
