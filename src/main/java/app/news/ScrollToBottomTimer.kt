/*
 * A suspend block that waits five seconds, then fades out the comments scroll-to-bottom overlay.
 */
package app.news

import android.widget.FrameLayout

import com.quaranix.messenger.android.feature.home.news.CommentsFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import ui.fadeOut

class ScrollToBottomTimer(private val fragment: CommentsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during the delay, delay throws CancellationException and
        // the fade never runs.
        delay(5000L)
        val layout: FrameLayout = fragment.binding.scrollToBottomOverlay
        layout.fadeOut()
    }
}
