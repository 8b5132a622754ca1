package app.paging

import com.quaranix.messenger.android.paging.UIPagedListState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a screen's paged-list state; each assignment of a new state calls the matching
 * callback (loading, empty or filled).
 */
class PagedListStateDelegate(
    private val showLoadingState: () -> Unit,
    private val showEmptyState: () -> Unit,
    private val showFilledState: () -> Unit
) : ReadWriteProperty<Any?, UIPagedListState> {

    private var state: UIPagedListState = UIPagedListState.LOADING

    override fun getValue(thisRef: Any?, property: KProperty<*>): UIPagedListState = state

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: UIPagedListState) {
        if (value == state) return
        state = value
        when (value) {
            UIPagedListState.LOADING -> showLoadingState()
            UIPagedListState.EMPTY -> showEmptyState()
            UIPagedListState.FILLED -> showFilledState()
        }
    }
}

/** The contact search's name for the same paged-list state delegate. */
typealias ColleaguesStateMachine = PagedListStateDelegate
