/*
 * Bottom sheet callback for three comment hosts chosen by type: file details (0), news detail (1)
 * and timeline details (any other type). When a drag starts with the soft keyboard open, it hides
 * the keyboard from the comment input, then posts a host-specific runnable with argument 1 on that
 * input 200 ms later.
 */
package app.fileDetails.viewmodel

import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import android.view.View
import app.keyboard.KeyboardUtils.isKeyboardOpen
import app.news.NewsDetailFragment
import app.news.BottomSheetExpandRunnable as NewsItemRunnable
import app.timeline.TimelineRunnable
import app.runnables.BottomSheetRunnable as CommentStateRunnable
import app.chat.ui.ViewUtils.hideKeyboard
import com.quaranix.messenger.android.R
import app.databinding.ChatInputBinding
import app.databinding.FullScreenBinding
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.home.timeline.details.TimelineDetailsActivity

internal class SheetStateListener(private val type: Int, private val target: Any?, private val extra: Any?) : BottomSheetCallback() {
    /**
     * Slide offsets are ignored; only state changes matter.
     */
    override fun onSlide(view: View, slideOffset: Float) {
    }

    override fun onStateChanged(view: View, newState: Int) {
        // State 1: the sheet has started being dragged while the keyboard is open
        when (type) {
            0 -> {
                // The input binding may be null; in that case the safe calls skip both hiding the
                // keyboard and posting the runnable.
                val attachmentBoxBinding = extra as ChatInputBinding?
                with (target as FileDetailsActivity) {
                    if ((newState == 1) && isKeyboardOpen(this)) {
                        attachmentBoxBinding?.inputBox?.let { hideKeyboard(it) }
                        // Posting on the input view delays the runnable by 200 ms after the hide
                        // request, so it runs after the keyboard has begun closing.
                        attachmentBoxBinding?.inputBox?.postDelayed(CommentStateRunnable(this, 1), 200L)
                    }
                }
            }
            1 -> {
                with(target as NewsDetailFragment) {
                    if (newState == 1 && isKeyboardOpen(requireContext())) {
                        // The comments fragment is looked up in newsDetailContainer each time it
                        // is used; if it is missing or of another type, the cast throws. The
                        // runnable gets the full-screen binding from extra, which may be null.
                        hideKeyboard(
                            (childFragmentManager.findFragmentById(R.id.newsDetailContainer) as CommentsFragment)
                                .binding.inputBox
                        )
                        (childFragmentManager
                            .findFragmentById(R.id.newsDetailContainer) as CommentsFragment)
                            .binding
                            .inputBox
                            .postDelayed(
                                NewsItemRunnable(
                                    extra as FullScreenBinding?,
                                    1
                                ), 200L
                            )
                    }
                }
            }
            else -> {
                // For timeline details, extra must be the CommentsFragment itself rather than a
                // binding.
                val commentsFragment = extra as CommentsFragment
                with(target as TimelineDetailsActivity) {
                    if (newState == 1 && isKeyboardOpen(this)) {
                        hideKeyboard(commentsFragment.binding.inputBox)
                        commentsFragment.binding.inputBox.postDelayed(TimelineRunnable(
                            this, 1), 200L)
                    }
                }
            }
        }
    }
}
