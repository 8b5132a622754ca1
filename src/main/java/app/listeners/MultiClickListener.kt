package app.listeners

import android.view.View
import app.chat2.FileUploadViewHolder
import app.chat2.ImageUploadViewHolder
import app.chat2.UploadViewHolder
import app.model2.FileUpload

/**
 * The close buttons of the upload strip's rows (kind 11: a file's, any other: an image's): the row's
 * upload goes back to the screen, which drops it from the pending attachments.
 */
class MultiClickListener(private val kind: Int, private val holder: UploadViewHolder, private val upload: FileUpload) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            11 -> (holder as FileUploadViewHolder).dismissListener.deliver(upload)
            else -> (holder as ImageUploadViewHolder).dismissListener.deliver(upload)
        }
    }
}
