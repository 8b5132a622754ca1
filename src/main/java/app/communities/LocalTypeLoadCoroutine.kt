package app.communities

import kotlinx.coroutines.CoroutineScope

/**
 * The next page of the list's local type, as the block that the paged list's boundary callback
 * launches on the view model's scope.
 */
class LocalTypeLoadCoroutine(private val viewModel: CommunityListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        run {
            val localType = viewModel.localType
            val repository = viewModel.communityRepository
            // The stored count for this local type is passed on with the type.
            val count = repository.communityDao.countByLocalType(localType)
            repository.setLocalType(count, localType)
        }
    }
}
