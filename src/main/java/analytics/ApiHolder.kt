package analytics

import app.analytics.dispatch.BaseViewModel
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import feature.error.ErrorViewModel
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * Fetches file details from the API and keeps them in the in-memory database.
 */
class ApiHolder(
    apiInterface: CoyoApiInterface,
    database: CoyoMemoryDatabase,
    errorHandler: ErrorViewModel
) : BaseViewModel(errorHandler) {

    val api: CoyoApiInterface = apiInterface
    val dao = database.fileDetailsDao()
    /**
     * Starts false, so the first call always fetches, whatever isRefresh is.
     */
    var isLoaded = false

    /** The stored files, as the documents screen reads them. */
    val fileDao get() = dao

    /** The stored files, as the folder loader reads them. */
    val fileDetailsDao get() = dao

    /** The stored files, as the file details refresh removes one. */
    @JvmField val repository = dao

    /** Whether the last loaded page was the folder's last one: the loader's name for [isLoaded]. */
    var lastPage by this::isLoaded

    /** The response of [call]; null when it throws (the error handler is told). */
    suspend fun <T> request(call: suspend () -> Response<T>): Response<T>? = try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        (appContext as ErrorViewModel).handleError(e)
        null
    }

    /** The first page of [folderId]'s files of [senderId], fetched again whatever was loaded. */
    suspend fun fetchFiles(senderId: String, folderId: String) = refreshFileDetails(senderId, folderId, 0, true)

    /** The files of [parentId] on [page] (30 a page), as the documents list loads them at its end. */
    suspend fun loadFiles(senderId: String, parentId: String, page: Int, isRefresh: Boolean) =
        refreshFileDetails(senderId, parentId, page, isRefresh)

    suspend fun refreshFileDetails(
        fileId: String, accountId: String, offset: Int, isRefresh: Boolean
    ) {
        // Once isLoaded is true, only calls with isRefresh set reach the network; others return
        // without fetching.
        if (isLoaded && !isRefresh) return
        executeRequestAndHandle(
            { fetchFileList(this, fileId, offset, accountId) },
            { it.loadFolderContent(this, isRefresh, fileId, accountId) }
        )
    }
}
