/*
 * Fetches one link's preview status on the IO dispatcher and records it in the view model's
 * observable map.
 */
package app.deeplink

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPreviewAction(private val viewModel: PreviewViewModel, private val metadata: String, private val linkId: String ) {
    suspend operator fun invoke() {
        val status  = withContext(Dispatchers.IO) {
            viewModel.previewManager.fetchPreviewStatus(metadata, linkId)
        }

        if (status != null) {
            // A fresh copy is assigned so observers receive a new map; a null status changes
            // nothing.
            val previewStatuses = viewModel.previewStatuses.value?.toMutableMap() ?: mutableMapOf()
            previewStatuses[linkId] = status
            viewModel.previewStatuses.value = previewStatuses
        }
    }
}
