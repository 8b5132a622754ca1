package app.contacts

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.contacts.picker.SelectableContactItem
import app.lifecycle2.LifecycleListAdapter
import ui.list.ItemViewHolder

/** Base of the contact picker's list adapters: paged contact rows, each bound by an [ItemViewHolder]. */
abstract class ContactAdapterBase(
    diffCallback: DiffUtil.ItemCallback<*>,
    lifecycleOwner: LifecycleOwner
) : LifecycleListAdapter<SelectableContactItem, ItemViewHolder>(diffCallback, lifecycleOwner)

