package app.form.contacts

import app.belrorel.SenderItem
import app.model2.Sender
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows one page of found recipients in the selector's list (RecipientSearchJob): a new search
 * ([showAll]) replaces the list, a further page is added below it, leaving out recipients already
 * listed. A recipient already chosen in the field [fieldId] shows checked. The search field's
 * placeholder names the number of all matches.
 */
class SearchResultCollector(
    private val showAll: Boolean,
    private val viewModel: ContactSelectorViewModel,
    private val fieldId: String
) : FlowCollector<Pair<List<Sender>, Int>> {
    override suspend fun emit(value: Pair<List<Sender>, Int>) {
        val (senders, totalCount) = value
        val list = viewModel.selectionList
        if (showAll) list.clear()
        val listed = list.mapTo(HashSet()) { it.sender.id }
        val chosen = viewModel.itemsByField.value[fieldId].orEmpty().filter { it.checked }.mapTo(HashSet()) { it.sender.id }
        list.addAll(senders.filterNot { it.id in listed }.map { SenderItem(it.id in chosen, false, it) })
        viewModel.searchState.value = viewModel.searchState.value.copy(
            searchPlaceHolder = viewModel.translate(2131952793, totalCount)
        )
    }
}
