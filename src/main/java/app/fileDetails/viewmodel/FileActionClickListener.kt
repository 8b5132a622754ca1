/*
 * Click handler for the file details action bar: type 0 toggles the current user's like on the
 * loaded file, and any other type opens sharing for the file passed to the activity.
 */
package app.fileDetails.viewmodel

import android.view.HapticFeedbackConstants
import android.view.View
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.views.SocialComponents2

internal class FileActionClickListener(
    private val components: SocialComponents2,
    private val activity: FileDetailsActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                components.binding.likeCount.let {
                    (activity.viewModel.fileDetails.value?.dataOrNull() as FileDetails?)?.let {
                        activity.viewModel.toggleLike(
                            it.id,
                            activity.sharedPrefsStorage.userId,
                            null,
                            activity.viewModel.likeCount.value?.senderReaction,
                            ((activity.viewModel.likeCount.value == null) || !activity.viewModel.likeCount.value!!.likedBySender)
                        )
                    }
                }
            }
            else -> {
                this.activity.navigator.openShareItem((activity.fileData as FileInfo).id, TargetTypeEnum.FILE.value)
            }
        }
    }
}
