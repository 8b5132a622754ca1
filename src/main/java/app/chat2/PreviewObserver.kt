/*
 * Acts as a LiveData observer for an AttachmentPreviewPresenter. Mode 0 forwards non-null preview
 * statuses into the presenter's statusChannel and closes it after SUCCESS or FAILED, ending the
 * drain loop in PreviewLoadListener. Any other mode copies a SocketState onto the holder's
 * fileTransferStatus.
 */
package app.chat2

import androidx.lifecycle.Observer
import app.chat.ui.ImageViewHolder
import logging.Logger3
import app.sync.SocketState
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import kotlinx.coroutines.channels.ClosedSendChannelException

class PreviewObserver(private val presenter: AttachmentPreviewPresenter,
                      private val mode: Int): Observer<Any?> {
    override fun onChanged(e: Any?) {
        when (mode) {
            0 -> {
                (e as PreviewStatus?)?.let { status ->
                    try {
                        presenter.statusChannel.trySend(status)
                    } catch (e: ClosedSendChannelException) {
                        Logger3.log(e)
                    }
                    // CANNOT_PROCESS and PROCESSING leave the channel open.
                    if (listOf(PreviewStatus.SUCCESS, PreviewStatus.FAILED).contains(status)) {
                        presenter.statusChannel.close()
                    }
                }
            }
            else -> (presenter.view as ImageViewHolder).fileTransferStatus = e as SocketState
        }
    }
}
