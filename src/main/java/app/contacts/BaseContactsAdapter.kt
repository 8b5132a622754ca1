/*
 * Abstract base for the contact lists: a lifecycle-bound list adapter over untyped items, diffed
 * by the given callback.
 */
package app.contacts

import androidx.lifecycle.LifecycleOwner
import app.callbacks.ItemDiffCallback
import app.lifecycle2.LifecycleListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseContactsAdapter(
    diffCallback: ItemDiffCallback,
    lifecycleOwner: LifecycleOwner
) : LifecycleListAdapter<Any, RecyclerView.ViewHolder>(diffCallback,lifecycleOwner)
