/*
 * Calls showMessage with the same string resource whenever the observed DownloadResult is
 * NOT_DOWNLOADED and ignores other values; both caseId branches behave alike.
 */
package app.chat2

import androidx.lifecycle.Observer
import app.callbacks.DownloadResult

class DownloadResultObserver(
    val owner: ChannelChatActivity,
    val caseId: Int
) : Observer<DownloadResult> {

    override fun onChanged(value: DownloadResult) {
        when (caseId) {
            0 -> {
                if (value == DownloadResult.NOT_DOWNLOADED) {
                    owner.showMessage(2131952036)
                }
            }
            else -> {
                if (value == DownloadResult.NOT_DOWNLOADED) {
                    owner.showMessage(2131952036)
                }
            }
        }
    }
}
