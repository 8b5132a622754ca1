package social

import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.FileDetails

/**
 * A tap on the reactions of an item's social bar (an R8-merged callback; [kind] 2 is the file details
 * screen's: [screen] opens the list of who reacted to the file [item]). [host] is the comments sheet
 * that holds the bar.
 */
class SocialBindingCallback(
    private val kind: Int,
    private val host: Any?,
    private val screen: Any?,
    private val item: Any?
) : () -> Unit {
    override fun invoke() {
        val activity = screen as FileDetailsActivity
        activity.navigator.openReactionsDetail(activity, TargetTypeEnum.FILE, (item as FileDetails).id)
    }
}
