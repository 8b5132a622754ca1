/*
 * Forwards widgetId, secondaryId and refresh to the widget repository's poll-answer update each
 * time this suspend function is invoked.
 */
package app.homepage

class WidgetRefreshCoroutine(
    private val viewModel: HomepageViewModel,
    private val widgetId: String,
    private val secondaryId: String,
    private val refresh: Boolean,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.widgetRepository.updatePollAnswer(widgetId, secondaryId, refresh)
    }
}
