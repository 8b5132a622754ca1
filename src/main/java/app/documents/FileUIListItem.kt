package app.documents

import com.quaranix.messenger.android.io.persistence.data.FileDetails
import ui.list.ListItem

/** One file of a documents list. */
data class FileUIListItem(val file: FileDetails) : ListItem() {

    override fun id(): Any? = file.id
}
