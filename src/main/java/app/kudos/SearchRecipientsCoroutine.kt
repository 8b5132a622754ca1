package app.kudos

import kotlinx.coroutines.CoroutineScope

/**
 * The recipient search of the kudos screen: the recipients of [term] up to page [page] (20 a
 * page), a new term ([reset]) replacing the listed ones.
 */
class SearchRecipientsCoroutine(
    private val viewModel: TimelineCreateViewModel,
    private val term: String?,
    private val page: Int,
    private val reset: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadItemsCoroutine(viewModel, term, (page + 1) * 20, reset)
}
