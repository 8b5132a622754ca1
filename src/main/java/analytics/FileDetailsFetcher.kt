/*
 * Asks the holder's api for one file's details on behalf of a user.
 */
package analytics

suspend fun fetchFileDetails(
    service: ApiHolder,
    userId: String,
    fileId: String
) =
    service.api.getFileDetails(userId, fileId, "*")
