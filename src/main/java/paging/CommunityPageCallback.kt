package paging

import androidx.paging.PagedList
import app.communities.CommunityListViewModel
import ui.list.ListItem
import kotlinx.coroutines.launch

/**
 * Fetches the next page of the community list's tab when the stored communities run out: the page
 * after the ones the list holds, 20 communities a page.
 */
class CommunityPageCallback(private val viewModel: CommunityListViewModel) : PagedList.BoundaryCallback<ListItem>() {

    override fun onItemAtEndLoaded(itemAtEnd: ListItem) {
        val page = (viewModel.pagedList.value?.size ?: 0) / PAGE_SIZE
        viewModel.launch {
            try {
                viewModel.communityRepository.setLocalType(page, viewModel.localType)
            } catch (e: Exception) {
                viewModel.loadingState.postValue(false)
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
