/*
 * A suspend function object that, when invoked, has the view model's widget repository update a
 * poll answer with its stored ids and flag.
 */
package app.wiki

import app.homepage.HomepageViewModel

class WidgetRefreshCoroutine(
    val viewModel: HomepageViewModel,
    val widgetId: String,
    val contentId: String,
    val forceReload: Boolean
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.widgetRepository.updatePollAnswer(
            widgetId,
            contentId,
            this.forceReload
        )
    }
}
