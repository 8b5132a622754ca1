package app.channel.attachments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle2.UrlResolver
import app.model2.ImageSource
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import feature.error.ErrorViewModel
import kotlinx.coroutines.launch

/**
 * The media and files of a channel (ChannelAttachmentsActivity): the channel's name as the title and
 * its attachments, newest first, loaded page by page from the server.
 */
class ChannelAttachmentsViewModel(
    private val api: CoyoApiInterface,
    private val urlResolver: UrlResolver,
    private val errorHandler: ErrorViewModel,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val channelId: String = savedStateHandle.get<String>("channelId") ?: ""

    val titleState = MutableLiveData<String>()

    /** The attachments as the image list shows and the photo viewer opens them. */
    val images = MutableLiveData<List<ImageSource>>(emptyList())

    /** The text that the list shows while it holds no attachment. */
    @JvmField
    val emptyTitle: LiveData<String> = MutableLiveData("")

    /** Fires when the screen has nothing to show (the channel could not be loaded). */
    val closeEvent = MutableLiveData<Unit>()

    init {
        viewModelScope.launch {
            try {
                val channel = api.getChannelDeferred(channelId)
                val body = channel.body()
                if (!channel.isSuccessful || body == null) {
                    closeEvent.postValue(Unit)
                    return@launch
                }
                titleState.postValue(body.name ?: "")
                val loaded = ArrayList<ImageSource>()
                var page = 0
                while (true) {
                    val content = api.getAttachments(channelId, page).body() ?: break
                    content.content.mapTo(loaded) {
                        val url = urlResolver.resolveUrl("/web/message-channels/$channelId/attachments/${it.id}")
                        ImageSource(url = url, alt = it.name, originalMimeType = it.contentType, downloadUrl = url)
                    }
                    images.postValue(ArrayList(loaded))
                    if (content.last || content.content.isEmpty()) break
                    page++
                }
            } catch (e: Exception) {
                errorHandler.handleError(e)
            }
        }
    }

    /** 1 for an image, 2 for any other file (the grid gives it two of its three columns). */
    fun getItemType(position: Int): Int =
        if (images.value?.getOrNull(position)?.originalMimeType?.startsWith("image/") != false) 1 else 2
}
