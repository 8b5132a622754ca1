/*
 * Takes a nullable string and sends it to one place on the group details screen chosen by kind:
 * the toolbar title, a shown message, or the subtitle.
 */
package app.activity.injection

import app.sync.SyncDownloadAction
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity

class GroupDetailsTextConsumer(
    val activity: ChannelGroupDetailsActivity,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        val text = p0 as String?
        when (kind) {
            0 -> {
                activity.toolbarBinding.title.setText(text)
            }

            1 -> {
                // A null text throws NullPointerException here, while the title and subtitle
                // branches accept null.
                SyncDownloadAction.showMessage(
                    activity,
                    text!!,
                )
            }

            else -> {
                activity.getDetailsBinding().subtitle.setText(text)
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
