/*
 * Post-processes one folder-listing response. It looks up authors for the listed files and records
 * on the holder whether this page is last. It then runs ParentIdLookupLambda (only when
 * isRootFolder is set) before FolderMapBlock, both on the IO dispatcher, and returns the body
 * unchanged.
 */
package analytics

import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.FileDetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import app.network.bodyOrNull
import app.network.util.raw

suspend fun Response<ContentResponse<FileDetailsResponse?>?>.loadFolderContent(
    service: ApiHolder,
    isRootFolder: Boolean,
	userId: String,
    folderId: String
): ContentResponse<FileDetailsResponse?>? {

    // load the authors of the files below the root folder
    val folderContent = bodyOrNull()?.content?.filterNotNull() ?: emptyList()
    val folderData = if (folderContent.isNotEmpty()) {
        var rootFolder = folderContent.first().parent
        // Climbs from the first entry's parent to the topmost ancestor. If the first entry has no
        // parent, no author request is made and the map is empty.
        while (rootFolder?.parent != null) { rootFolder = rootFolder.parent }
        rootFolder?.displayName?.let { folderName ->
            val ids = folderContent.filter { it.folder == false }.map { it.id }
            // A null request result, a failed response or a null body also gives an empty map, so
            // FolderMapBlock always receives a map.
            service.request {
                service.api.getAuthors(userId, folderName, ids)
            }?.takeIf { it.raw.isSuccessful }?.body() ?: emptyMap()
        } ?: emptyMap()
    } else emptyMap()

    // remember whether this is the last page
    service.lastPage = bodyOrNull()?.last ?: false

    // A refreshed first page replaces the folder's stored files (ParentIdLookupLambda drops them).
    if (isRootFolder) {
        withContext(Dispatchers.IO) { ParentIdLookupLambda(userId, service, folderId)() }
    }
    withContext(Dispatchers.IO) { FolderMapBlock(folderContent, service, folderData)() }
    return body()
}
