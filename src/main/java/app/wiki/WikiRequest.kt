/*
 * Suspend job that replaces the poll answers, with the app id as widget, the page id as option and
 * the nullable wiki id as answer.
 */
package app.wiki

class WikiRequest(
    private val viewModel: WikiAppViewModel,
    private val appId: String,
    private val pageId: String,
    private val wikiId: String?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.widgetRepository.replacePollAnswers(
            widgetId = appId,
            optionId = pageId,
            answerId = wikiId,
        )
    }
}
