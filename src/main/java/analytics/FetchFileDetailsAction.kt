package analytics

import app.network.util.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.FileDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Handles a file details response: runs FileDeleteAction for the mapped file on the IO
 * dispatcher, then forces a refresh of the file details.
 * Returns the body of the response.
 */
class FetchFileDetailsAction(
    private val repository: ApiHolder,
    private val fileId: String,
    private val parentId: String
) {
    suspend operator fun invoke(cached: Response<FileDetailsResponse>): FileDetailsResponse? {
        // If the cached response maps to nothing, its body is returned without deleting or
        // refreshing anything.
        val cachedFile = ResponseUtils.logCacheSource(cached)?.toFileDetails()
            ?: return cached.body()
        
        // withContext suspends until FileDeleteAction finishes, so the delete always completes
        // before the refresh below starts.
        withContext(Dispatchers.IO, FileDeleteAction(repository, cachedFile, null) as suspend CoroutineScope.() -> Any?)
        // Passing true as isRefresh skips the isLoaded check, so this call always issues the
        // request, starting at offset 0.
        repository.refreshFileDetails(fileId, parentId, 0, true)
        return cached.body()
    }
}
