/*
 * Loads more of a folder's files once the paged list has shown its last stored row, using the view
 * model's scope, repository and loading status.
 */
package app.documents

import androidx.paging.PagedList
import app.loading.LoadingStatus
import kotlinx.coroutines.launch

class FilesBoundaryCallback(
    private val viewModel: DocumentsAppViewModel,
    private val senderFileId: DocumentsAppFileIdentifier?
) : PagedList.BoundaryCallback<FileUIListItem>() {

    override fun onItemAtEndLoaded(itemAtEnd: FileUIListItem) {
        viewModel.launch {
            val loadingState = viewModel.loadingState
            loadingState.postValue(LoadingStatus.LOADING)
            val repository = viewModel.repository
            // A null identifier throws here, inside the launched coroutine.
            val identifier = senderFileId!!
            val senderId = identifier.senderId
            val parentId = identifier.fileId
            // the next page index follows from the number of stored files, 30 per page
            repository.loadFiles(
                senderId,
                parentId,
                repository.fileDao.countFiles(senderId, parentId) / 30,
                false
            )
            loadingState.postValue(LoadingStatus.DONE)
        }
    }
}
