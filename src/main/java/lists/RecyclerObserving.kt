package lists

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ScopedFragment
import app.recycler.RecyclerObserver

/** Lays this list out again whenever [data] changes while [fragment] is started. */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.observe(fragment: ScopedFragment, data: LiveData<*>) {
    RecyclerObserver(fragment, this, data as LiveData<Any>)
}
