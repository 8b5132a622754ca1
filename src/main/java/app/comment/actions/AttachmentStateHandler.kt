/*
 * Reacts to attachment-upload updates and input-visibility updates for the sub-comments screen,
 * choosing the branch by a kind fixed by which public constructor was used. Kind 0 takes the
 * upload list and pushes it into the attachment adapter, then scrolls to the returned position
 * once the list animation ends. It also shows or hides the uploads row and sets the input box's
 * uploading flag. Kind 1 shows or hides the input box and wires mention autocompletion.
 */
package app.comment.actions

import app.chat.ui.onAnimationFinished
import app.chat.ui.setupAutoComplete
import app.mentions.MentionCallbacks
import app.model2.FileUpload
import com.quaranix.messenger.android.databinding.FragmentSubCommentsBinding
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.io.model.UploadState

class AttachmentStateHandler private constructor(
    private val kind: Int,
    private val fragment: SubCommentsFragment,
    private val binding: FragmentSubCommentsBinding
) : (Any?) -> Unit {

    /**
     * Argument order alone selects the kind: fragment first gives kind 0, and binding first gives
     * kind 1.
     */
    constructor(fragment: SubCommentsFragment, binding: FragmentSubCommentsBinding) : this(0, fragment, binding)

    constructor(binding: FragmentSubCommentsBinding, fragment: SubCommentsFragment) : this(1, fragment, binding)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val uploads = arg as List<FileUpload>
                val position = fragment.attachmentAdapter.submitUploads(uploads)
                // On -1 there is nothing to scroll to, so the whole adapter is redrawn instead.
                if (position != -1) {
                    val recyclerView = fragment.binding.inputBox.binding.attachmentUploadsRecyclerView
                    recyclerView.onAnimationFinished(AnimationFinishedHandler(fragment, position, 0))
                } else {
                    fragment.attachmentAdapter.notifyDataSetChanged()
                }
                // Android visibility 0 is VISIBLE and 8 is GONE, so an empty upload list removes
                // the row from layout.
                fragment.binding.inputBox.binding.attachmentUploadsRecyclerView.visibility = if (!uploads.isEmpty()) 0 else 8
                val inputBox = binding.inputBox
                // True while any upload is not yet UPLOADED; an empty list gives false.
                inputBox.setUploadingAttachments(uploads.any { it.uploadState != UploadState.UPLOADED })
            }
            else -> {
                val visible = arg as Boolean
                binding.inputBox.visibility = if (visible) 0 else 8
                if (visible) {
                    // Mention autocompletion is wired only when the input is shown and the feature
                    // check passes.
                    if (fragment.featureManager.hasColleagueListAndNotifications()) {
                        val messageInputView = fragment.binding.inputBox.binding.messageInputView
                        setupAutoComplete(messageInputView, fragment.contactAutoCompleter, MentionCallbacks(5))
                    }
                }
            }
        }
    }
}
