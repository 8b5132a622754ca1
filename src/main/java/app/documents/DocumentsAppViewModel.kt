/*
 * Holds a folder screen's state, read once from SavedStateHandle, and turns one sender and folder
 * id pair into two live sources. files calls fetchFiles on the repository, setting loadingState
 * around that call, and then follows the stored folder details. filesWithAuthor pages the stored
 * files of that pair as FileUIListItem rows. When paging reaches the last stored row,
 * FilesBoundaryCallback launches further loads in this view model's own scope, which it can do
 * because the class implements CoroutineScope.
 */
package app.documents

import analytics.ApiHolder as CacheListener
import analytics.CacheListener as TranslationsRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.deeplink.TranslatedViewModel
import app.lifecycle2.SingleEventLiveData
import app.loading.LoadingStatus
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class DocumentsAppViewModel(
    documentsAppRepository: CacheListener,
    private val coroutineCtx: CoroutineContext,
    translationsRepository: TranslationsRepository,
    savedStateHandle: SavedStateHandle
) : TranslatedViewModel(translationsRepository), CoroutineScope {
    val repository: CacheListener = documentsAppRepository
    val rootFolderName: String
    val isRoot: Boolean
    val showAuthor: Boolean
    private val job: CompletableJob
    val loadingState: SingleEventLiveData<LoadingStatus>
    val files: LiveData<FileDetails>
    val pagedListConfig: PagedList.Config
    val filesWithAuthor: LiveData<PagedList<FileUIListItem>>

    init {
        // Missing ids become empty strings, while missing root and author flags default to true.
        val rootFolderId = savedStateHandle.get<String>("rootFolderId") ?: ""
        val senderId = savedStateHandle.get<String>("senderId") ?: ""
        rootFolderName = savedStateHandle.get<String>("documentAppFolderName") ?: ""
        isRoot = savedStateHandle.get<Boolean>("documentAppRoot") ?: true
        showAuthor = savedStateHandle.get<Boolean>("documentAppShowAuthor") ?: true
        job = SupervisorJob()
        loadingState = SingleEventLiveData()
        // Set once here and never changed afterwards, so each switchMap below runs for this single
        // pair.
        val fileIdentifier = MutableLiveData<DocumentsAppFileIdentifier?>()
        fileIdentifier.value = DocumentsAppFileIdentifier(senderId, rootFolderId)
        files = fileIdentifier.switchMap { identifier ->
            viewModelScope.launch {
                loadingState.value = LoadingStatus.LOADING
                repository.fetchFiles(identifier!!.senderId, identifier.fileId)
                loadingState.value = LoadingStatus.DONE
            }
            if (identifier != null) {
                repository.fileDao.getFileDetails(identifier.fileId)
                    .distinctUntilChanged()
                    .asLiveData(viewModelScope.coroutineContext)
            } else {
                MutableLiveData<FileDetails>().apply { postValue(FileDetails.EMPTY) }
            }
        }
        // Pages hold 10 rows, and the next page is requested once fewer than 10 loaded rows remain
        // ahead; the initial hint of 1 keeps the first load small.
        pagedListConfig = PagedList.Config.Builder()
            .setPrefetchDistance(10)
            .setPageSize(10)
            .setInitialLoadSizeHint(1)
            .build()
        // distinctUntilChanged avoids rebuilding the paged list when the same sender and folder
        // pair is set again. Its loads run one at a time: on a pool, a load begun before the
        // folder's rows were stored could post its empty list after the newer list, which left
        // the folder empty.
        filesWithAuthor = fileIdentifier.distinctUntilChanged().switchMap { identifier ->
            repository.fileDao.getAppFiles(identifier?.senderId ?: "", identifier?.fileId ?: "")
                .map { FileUIListItem(it) }
                .toLiveData(pagedListConfig, boundaryCallback = FilesBoundaryCallback(this, identifier),
                    fetchExecutor = Dispatchers.IO.limitedParallelism(1).asExecutor())
        }
    }

    @JvmField val emptyMessage = getTranslateLive(2131952052)
    @JvmField val errorMessage = getTranslateLive(2131952593)

    /**
     * The injected context plus the SupervisorJob, so coroutines launched on this scope are
     * children of that job and a failing child does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx.plus(job)
}
