package app.communities

import kotlinx.coroutines.launch

/**
 * The constructor starts the work on the view model's scope.
 */
class LocalTypeLoadCoroutine(viewModel: CommunityListViewModel) {
    init {
        viewModel.launch {
            val localType = viewModel.localType
            val repository = viewModel.communityRepository
            // The stored count for this local type is passed on with the type.
            val count = repository.communityDao.countByLocalType(localType)
            repository.setLocalType(count, localType)
        }
    }
}
