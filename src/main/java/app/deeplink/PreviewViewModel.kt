package app.deeplink

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sync.CapabilityCache
import com.quaranix.messenger.android.io.model.receive.PreviewStatus

class PreviewViewModel(val previewManager: CapabilityCache) : ViewModel() {

    /**
     * Preview status per link id, updated by LoadPreviewAction.
     */
    val previewStatuses = MutableLiveData<MutableMap<String, PreviewStatus>>()

    /** Fetches the preview status of attachment [fileId] in channel [channelId] into [previewStatuses]. */
    suspend fun loadPreviewIfNeeded(channelId: String, fileId: String) = LoadPreviewAction(this, channelId, fileId)()

}
