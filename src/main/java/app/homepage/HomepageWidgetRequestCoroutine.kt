package app.homepage

class HomepageWidgetRequestCoroutine(
    private val viewModel: HomepageViewModel,
    private val pageId: String,
    private val slot: String,
    private val variant: String,
) {

    /**
     * Replaces the stored poll answers for this page, slot and variant in one repository call;
     * nothing is returned to the caller.
     */
    suspend operator fun invoke() {
        viewModel.widgetRepository.replacePollAnswers(pageId, slot, variant)
    }
}
