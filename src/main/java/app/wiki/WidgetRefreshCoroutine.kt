package app.wiki

/**
 * Wraps one widget poll-answer refresh as a suspend call, so the caller decides which scope runs
 * it.
 */
class WidgetRefreshCoroutine(
    val viewModel: WikiAppViewModel,
    val widgetId: String,
    val contentId: String,
    val forceReload: Boolean
) {
    suspend operator fun invoke() {
        viewModel.widgetRepository.updatePollAnswer(
            widgetId,
            contentId,
            this.forceReload
        )
    }
}
