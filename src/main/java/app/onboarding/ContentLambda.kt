/*
 * Packs two unrelated screen callbacks into one two-argument function object that captures two
 * values and a case number. Case 0 takes a Boolean and an Int and posts a status-text update for
 * the change-password form. Case 11 takes a comment string, launches a send on the comments view
 * model with success and freeze-issue callbacks, and then clears the input box. Any other case
 * throws.
 */
package app.onboarding

import app.chat.ui.ViewUtils
import databinding.FragmentCommentsBinding
import app.databinding.LoginFormBinding as FragmentOnBoardingChangePasswordBinding
import app.news.CommentsFragmentProvider as CommentsCallback
import app.news.SendNewsCommentSuspendLambda
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import kotlinx.coroutines.launch

// Shared two-argument callback; caseId selects which composable content or action runs.
class ContentLambda(
    @JvmField val caseId: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Reorders the arguments into the primary constructor; flags is not used.
     */
    constructor(capturedFirst: Any?, capturedSecond: Any?, flags: Int, caseId: Int) :
        this(caseId, capturedFirst, capturedSecond)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            0 -> {
                val binding = capturedFirst as FragmentOnBoardingChangePasswordBinding
                val fragment = capturedSecond as ChangePasswordFragment
                val booleanValue = p1 as Boolean
                val intValue = p2 as Int
                val y = binding.statusText
                // Posting through runOnUiThread lets this callback be invoked from a background
                // thread while the text view is touched only on the main thread.
                fragment.requireActivity().runOnUiThread(TextViewUpdateRunnable(y, booleanValue, intValue, fragment))
                Unit
            }
            11 -> {
                val fragment = capturedFirst as CommentsFragment
                val binding = capturedSecond as FragmentCommentsBinding
                val s = p1 as String
                // Only the type is checked; the Boolean's value is not used.
                p2 as Boolean
                val viewModel = fragment.viewModel
                val onSuccess = CommentsCallback(fragment, 5)
                val onFreezeCommentIssue = CommentsCallback(fragment, 6)
                viewModel.launch(block = SendNewsCommentSuspendLambda(viewModel, s, onSuccess, onFreezeCommentIssue, null))
                val z1 = binding.inputBox
                ViewUtils.resetInput(z1)
                Unit
            }
            else -> throw IllegalArgumentException("ContentLambda kind $caseId")
        }
    }
}
