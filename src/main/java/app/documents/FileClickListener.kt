package app.documents

import android.view.View
import app.fileDetails.viewmodel.FileInfo
import app.moreoptions.DocumentMoreOption
import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppActivity
import com.quaranix.messenger.android.io.persistence.data.FileDetails

/**
 * A documents row's clicks, by [action]: 0 the row (a folder opens in the list above the current one,
 * a file opens its details), 1 the row's badge (the document's link, the one option of the list).
 */
class FileClickListener(private val holder: FileViewHolder, private val file: FileDetails, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = holder.onClickFile as DocumentsAppFragment
        when (action) {
            0 -> if (file.folder == true) {
                (fragment.activity as? DocumentsAppActivity)?.openDocumentsFragment(file.senderId, file.id, file.name, true, true)
                    ?: fragment.navigator.openDocumentsApp(false, file.id, file.senderId, file.name, null)
            } else {
                fragment.navigator.openFileDetails(FileInfo(0, file.id, file.parentId, file.senderId))
            }
            else -> fragment.onSecondaryAction(DocumentMoreOption(file.id, file.senderId, file.name))
        }
    }
}
