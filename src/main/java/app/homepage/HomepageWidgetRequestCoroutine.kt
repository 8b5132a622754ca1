/*
 * Replaces the selected poll answers for the given page, slot and variant through the view model's
 * widget repository each time it is invoked.
 */
package app.homepage

class HomepageWidgetRequestCoroutine(
    private val viewModel: HomepageViewModel,
    private val pageId: String,
    private val slot: String,
    private val variant: String?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.widgetRepository.replacePollSelectedAnswers(pageId, slot, variant)
    }
}
