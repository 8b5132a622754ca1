package actions

import android.view.View
import androidx.lifecycle.Observer
import app.databinding.ArticleActionsBinding
import app.news.PodcastUiState

/**
 * Applies the podcast player's state to the article's actions: listen (primary) while it is not
 * playing, pause (secondary) while it plays; listen waits while the audio downloads.
 */
class ActionsBindingHandler(private val binding: ArticleActionsBinding, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val state = value as PodcastUiState? ?: return
        binding.primaryButton.visibility = if (state.isPlayingPodcastAudio) View.GONE else View.VISIBLE
        binding.secondaryButton.visibility = if (state.isPlayingPodcastAudio) View.VISIBLE else View.GONE
        binding.primaryButton.isEnabled = !state.isDownloadingPodcastFile
    }
}
