/*
 * Requests a folder's files from a given offset and sort order, with every other argument fixed.
 */
package analytics

suspend fun fetchFileList(
    service: ApiHolder,
    parentId: String,
    offset: Int,
    sort: String
) =
    service.api.getFiles(parentId, "folder,DESC", "name", offset, sort, "manage,comment,like", 30)
