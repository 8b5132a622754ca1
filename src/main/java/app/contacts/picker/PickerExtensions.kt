package app.contacts.picker

import androidx.paging.PagedList
import app.contacts.ContactAdapterBase
import app.model2.Contact
import ui.list.AppInfo
import ui.list.ObservedValue
import ui.list.ReadInput

/** The contact that an addition to or a removal from the selected contacts carries. */
internal val ObservedValue.item: Contact
    get() = when (this) {
        is ReadInput -> element
        is AppInfo -> element
        else -> null
    } as Contact

/** The list shown, under the getter name the picker's adapter calls. */
internal fun ContactAdapterBase.getCurrentList(): PagedList<SelectableContactItem>? = currentList
