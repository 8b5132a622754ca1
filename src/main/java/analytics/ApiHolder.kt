package analytics

import app.analytics.dispatch.BaseViewModel
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import feature.error.ErrorViewModel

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

    suspend fun refreshFileDetails(
        fileId: String, accountId: String, offset: Int, isRefresh: Boolean
    ) {
        // Once isLoaded is true, only calls with isRefresh set reach the network; others return
        // without fetching.
        if (isLoaded && !isRefresh) return
        executeRequestAndHandle(
            { FileListFetcher(this, fileId, offset, accountId)() },
            { FolderContentLoader(this, isRefresh, fileId, accountId)(it) }
        )
    }
}
