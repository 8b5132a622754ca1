package app.share

import androidx.lifecycle.Observer

/**
 * The share list's observers of its view model ([kind] 0: the upload state, 1: the share status).
 * While files upload, the list's header decoration shows the upload row, so a change of the state
 * redraws the decorations; a failed share frees the list's clicks, so another channel can be picked.
 */
class SendBlock(private val fragment: ShareReceiverFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.view?.let { fragment.binding().recyclerView.invalidateItemDecorations() }
            else -> if (value != null) fragment.channelsAdapter().unlockClicks()
        }
    }
}
