/*
 * Picks a podcast language for the loaded article and launches audio playback of it from a URL
 * built from the stored domain, article id and that language.
 */
package app.news

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Locale

internal inline fun openBlogArticleJob(viewModel: NewsDetailViewModel) {
    val sharedPrefsStorage = viewModel.sharedPrefsStorage
    val articleUiModel = viewModel.articleDetail.value
    val value = articleUiModel?.value

    val podcastLanguages = value?.podcastLanguages
    viewModel.setToggleState(false, true)

    // The first choice is a language that matches the stored content language after upper-casing
    // with Locale.ROOT and is also listed among the active languages; otherwise the one marked
    // default is used.
    val selectedPodcastLanguage = podcastLanguages?.find { podcastLanguage ->
        podcastLanguage.language.uppercase(Locale.ROOT) ==
            sharedPrefsStorage.getContentLanguage() &&
            sharedPrefsStorage.getActiveLanguages().contains(podcastLanguage.language.uppercase(Locale.ROOT))
    }
        ?: podcastLanguages?.find { podcastLanguage -> podcastLanguage.default }

    // If no language matches or the list is missing, the URL ends with the literal segment
    // unknown.
    val language = selectedPodcastLanguage?.language ?: "unknown"

    val id = viewModel.articleDetail.value?.value?.id
    if (id != null) {
        val format = "https://${sharedPrefsStorage.getDomain()}/web/articles/audio/blog-articles/$id/$language"

        // Playback runs in a launched coroutine, so this function returns before the launcher
        // finishes.
        viewModel.viewModelScope.launch {
            viewModel.articlePlaybackLauncher.invoke(format)
        }
        return
    }

    // This is reached only when the article has no id, so nothing is launched.
    viewModel.setToggleState(false, false)
}
