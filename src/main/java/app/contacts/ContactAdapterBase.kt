package app.contacts

import androidx.lifecycle.LifecycleOwner
import app.callbacks.ItemDiffCallback

/** Base of the contact picker's list adapters: a contacts adapter the section decoration can read. */
abstract class ContactAdapterBase(
    diffCallback: ItemDiffCallback,
    lifecycleOwner: LifecycleOwner
) : BaseContactsAdapter(diffCallback, lifecycleOwner)
