/*
 * Shows an attachment's name and its size and type line, with view, download and retry controls
 * and a progress bar. Setting attachment fills the texts, and setting fileTransferStatus switches
 * which controls are visible. The two setters are independent, so callers assign each one whenever
 * its value changes. Only assignments run the setters, so the initial values leave the inflated
 * layout as it is.
 */
package com.quaranix.messenger.android.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.sync.IdleState
import app.sync.TransientState
import app.sync.ConnectedState
import app.sync.DisconnectedState
import sync.DownloadFailedState
import app.sync.FailedState
import app.sync.ErrorState
import app.sync.SocketState
import app.sync.StoppedState

import app.model2.Attachment

import app.databinding.AttachmentInfoViewBinding

import com.google.android.material.textview.MaterialTextView

@SuppressLint("WrongConstant")
class AttachmentInfoView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    var binding: AttachmentInfoViewBinding = AttachmentInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val nameView: MaterialTextView = binding.nameView
    private val fileInfoView: MaterialTextView = binding.fileInfoView
    private val viewAttachmentButton = binding.viewAttachmentButton
    private val downloadAttachmentButton = binding.downloadAttachmentButton
    private val downloadFailedButton = binding.downloadFailedButton
    private val downloadProgress = binding.downloadProgress
    var downloadControl: View = binding.downloadControl
    var attachment: Attachment = Attachment.EMPTY
        set(attachment) {
            field = attachment
            // The attachment is stored first; with no name the setter stops here and leaves the
            // previous texts on screen.
            val fileName = attachment.name ?: return
            val fileSize = attachment.length
            nameView.text = fileName

            // Use 'bin' extension if the attachment has no file name
            val extension = attachment.name?.substringAfterLast('.', "") ?: "bin"
            val transformedExtension = extension.uppercase()
            var details: String =
                if (fileSize != null && fileSize > 0L) {
                    String.format(
                        "%s  •  %s",
                        Formatter.formatFileSize(context, fileSize),
                        transformedExtension
                    )
                } else {
                    transformedExtension
                }
            fileInfoView.text = details
        }

    /**
     * The default is stored without running the setter, so nothing changes until the first
     * assignment.
     */
    var fileTransferStatus: SocketState = TransientState.INSTANCE_A
        set(status) {
            // Branches set only the views they list, and the rest keep what the previous status
            // left; for example, idle then error keeps the download button gone while progress
            // shows the error code.
            when (status) {
                is IdleState -> {
                    downloadAttachmentButton.visibility = GONE
                    downloadFailedButton.visibility = GONE
                    downloadProgress.visibility = VISIBLE
                    downloadProgress.progress = 0
                }

                is ErrorState -> {
                    downloadProgress.visibility = VISIBLE
                    downloadProgress.progress = status.code

                }

                is StoppedState -> {
                    downloadProgress.visibility = GONE
                    downloadAttachmentButton.visibility = GONE
                    viewAttachmentButton.visibility = VISIBLE
                    fileInfoView.visibility = VISIBLE
                }

                is ConnectedState -> {
                    downloadProgress.visibility = GONE
                    viewAttachmentButton.visibility = VISIBLE
                    downloadAttachmentButton.visibility = GONE
                    fileInfoView.visibility = VISIBLE
                }

                is DisconnectedState -> {
                    downloadProgress.visibility = GONE
                    fileInfoView.visibility = VISIBLE
                }

                // This object value is matched by equality.
                DownloadFailedState -> {
                    fileInfoView.visibility = VISIBLE
                    downloadProgress.visibility = GONE
                    downloadFailedButton.visibility = VISIBLE
                    downloadAttachmentButton.visibility = GONE
                }

                is FailedState -> {
                    downloadFailedButton.visibility = GONE
                    downloadAttachmentButton.visibility = GONE
                    downloadProgress.visibility = VISIBLE
                }

                is TransientState -> {
                    downloadAttachmentButton.visibility = VISIBLE
                    downloadProgress.visibility = GONE
                    viewAttachmentButton.visibility = GONE
                    downloadFailedButton.visibility = GONE
                    fileInfoView.visibility = VISIBLE
                }
            }
            // The status is stored only after the views have been updated.
            field = status
        }
}
