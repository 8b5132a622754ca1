/*
 * Requests a source's image preview status, flattens the response, reports errors to errorHandler
 * and returns the status.
 */
package app.sync

import kotlinx.coroutines.rx2.await

internal suspend fun CapabilityCache.PreviewStatusFetch(sourceId: String?, sourceType: String?) =
    api.getImagesPreviewStatus(sourceId, sourceType)
        .flatMap(ResponseFlattener::flatMap)
        .doOnError(PreviewStatusRetry(1, this))
        .await().status
