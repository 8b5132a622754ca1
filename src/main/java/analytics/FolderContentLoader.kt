package analytics

import com.quaranix.messenger.android.io.model.receive.ContentResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response as ApiResponse
import responses.bodyOrNull

suspend fun ApiResponse<ContentResponse>.loadFolderContent(
    service: ApiHolder,
    isRootFolder: Boolean,
	userId: String,
    folderId: String
): ContentResponse? {

    // load the authors of the files below the root folder
    val folderContent = bodyOrNull()?.content ?: emptyList()
    val folderData = if (folderContent.isNotEmpty()) {
        var rootFolder = folderContent.first().parent
        // Walks up the parent chain so the author lookup uses the top folder's display name, not
        // the direct parent.
        while (rootFolder?.parent != null) { rootFolder = rootFolder.parent }
        rootFolder?.displayName?.let { folderName ->
            val ids = folderContent.filter { it.folder == false }.map { it.id }
            service.request {
                service.api.getAuthors(userId, folderName, ids)
            }?.takeIf { it.raw.isSuccessful }?.body ?: emptyMap()
        } ?: emptyMap()
    } else emptyMap()

    // remember whether this is the last page
    service.lastPage = bodyOrNull()?.last ?: false

    // Only the root folder needs its parent id looked up.
    if (isRootFolder) {
        withContext(Dispatchers.IO, ParentIdLookupLambda(service, userId, folderId))
    }
    withContext(Dispatchers.IO, FolderMapBlock(folderContent, service, folderData))
    return body
}
