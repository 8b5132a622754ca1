/*
 * Constructing it launches a reset: the local type's rows are deleted, setLocalType gets 0, and
 * only then does loadingState post false, which stops the list's spinner.
 */
package app.communities

import kotlinx.coroutines.launch

class LocalTypeResetCoroutine(viewModel: CommunityListViewModel) {
    init {
        viewModel.launch {
            val localType = viewModel.localType
            val repository = viewModel.communityRepository
            repository.communityDao.deleteByLocalType(localType)
            repository.setLocalType(0, localType)
            viewModel.loadingState.postValue(false)
        }
    }
}
