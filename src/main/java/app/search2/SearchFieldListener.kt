/*
 * Writes one translated string into one field of the shared translations UI model and republishes
 * that model through the view model's eventTracker, with the constructor's fieldId choosing the
 * field.
 */
package app.search2

// Stores a translated text in the UI model field selected by fieldId and publishes the model again.
class SearchFieldListener(val viewModel: GlobalSearchViewModel, val state: GlobalSearchTranslationsUIModel, val fieldId: Int) : Function1<String, Unit> {
    /**
     * state.also changes the shared instance in place and passes that same instance to setValue.
     * Every listener sharing state therefore fills one object, and each call republishes it whole.
     * Observers always receive the same reference, so they cannot compare old and new models to
     * tell which field changed.
     */
    override fun invoke(value: String) {
        // Ids 0 to 20 map to fixed fields. Any other id, including a negative one, falls through
        // to wikiArticles.
        when (fieldId) {
            0 -> viewModel.eventTracker.setValue(state.also { it.zeroMatchText = value.toString() })
            1 -> viewModel.eventTracker.setValue(state.also { it.didYouMeanText = value })
            2 -> viewModel.eventTracker.setValue(state.also { it.otherwiseText = value })
            3 -> viewModel.eventTracker.setValue(state.also { it.suggestionsText = value })
            4 -> viewModel.eventTracker.setValue(state.also { it.seeAll = value })
            5 -> viewModel.eventTracker.setValue(state.also { it.publicPage = value })
            6 -> viewModel.eventTracker.setValue(state.also { it.privatePage = value })
            7 -> viewModel.eventTracker.setValue(state.also { it.startSearch = value })
            8 -> viewModel.eventTracker.setValue(state.also { it.recentSearchInfo = value })
            9 -> viewModel.eventTracker.setValue(state.also { it.recentlyViewed = value })
            10 -> viewModel.eventTracker.setValue(state.also { it.recentSearches = value })
            11 -> viewModel.eventTracker.setValue(state.also { it.clear = value })
            12 -> viewModel.eventTracker.setValue(state.also { it.everything = value })
            13 -> viewModel.eventTracker.setValue(state.also { it.pages = value })
            14 -> viewModel.eventTracker.setValue(state.also { it.communities = value })
            15 -> viewModel.eventTracker.setValue(state.also { it.searchHint = value })
            16 -> viewModel.eventTracker.setValue(state.also { it.events = value })
            17 -> viewModel.eventTracker.setValue(state.also { it.timelinePosts = value })
            18 -> viewModel.eventTracker.setValue(state.also { it.files = value })
            19 -> viewModel.eventTracker.setValue(state.also { it.users = value })
            20 -> viewModel.eventTracker.setValue(state.also { it.blogArticles = value })
            else -> viewModel.eventTracker.setValue(state.also { it.wikiArticles = value })
        }
    }
}
