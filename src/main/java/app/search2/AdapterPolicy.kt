package app.search2

import androidx.recyclerview.widget.RecyclerView

// The adapter calls of the search results under the names it uses.
/** The adapter's scroll-state restoration policy. */
val RecyclerView.Adapter<*>.policy: RecyclerView.Adapter.StateRestorationPolicy get() = stateRestorationPolicy

fun RecyclerView.Adapter<*>.updatePolicy(policy: RecyclerView.Adapter.StateRestorationPolicy) {
    stateRestorationPolicy = policy
}

fun RecyclerView.Adapter<*>.registerDataObserver(observer: RecyclerView.AdapterDataObserver) =
    registerAdapterDataObserver(observer)
