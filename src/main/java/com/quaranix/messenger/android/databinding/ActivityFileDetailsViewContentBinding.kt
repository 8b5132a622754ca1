package com.quaranix.messenger.android.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.views.AttachmentDocs
import com.quaranix.messenger.android.views.TimelineHeaderView

/**
 * The content views of the file details screen (activity_file_details) as FileStateHandler fills
 * them: the file's preview or attachment row, its date and description, and the header with its sender.
 */
class ActivityFileDetailsViewContentBinding(
    private val rootView: View,
    val contentLayout: View,
    val progressBar: ProgressBar,
    val imageView: ImageView,
    val attachmentBinding: AttachmentRow,
    val dateText: TextView,
    val descriptionDivider: View,
    val descriptionText: TextView,
    val headerView: TimelineHeaderView,
) : ViewBinding {

    /** The row that shows a file without an image preview: its icon and the file's name and size. */
    class AttachmentRow(val iconView: ImageView, val attachmentDocs: AttachmentDocs) {
        /** The file's row, as the screen sets its read-only flag. */
        val scrollView: AttachmentDocs get() = attachmentDocs
    }

    /** The attachment row, under the name the screen reads it. */
    val avatarBinding: AttachmentRow get() = attachmentBinding

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ActivityFileDetailsViewContentBinding = ActivityFileDetailsViewContentBinding(
            view,
            ViewCompat.requireViewById(view, R.id.fileContentLayout),
            ViewCompat.requireViewById(view, R.id.fileProgressBar),
            ViewCompat.requireViewById(view, R.id.filePreviewImage),
            AttachmentRow(ViewCompat.requireViewById(view, R.id.fileAttachmentIcon), ViewCompat.requireViewById(view, R.id.fileAttachmentDocs)),
            ViewCompat.requireViewById(view, R.id.fileDateText),
            ViewCompat.requireViewById(view, R.id.fileDescriptionDivider),
            ViewCompat.requireViewById(view, R.id.fileDescriptionText),
            ViewCompat.requireViewById(view, R.id.fileHeaderView),
        )
    }
}
