package interactor

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.LinkPreviewsPostRequest
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import retrofit2.Response

/** Link previews of the post editor: the server builds a preview for each address of the text. */
class LiveDataHolder(private val api: CoyoApiInterface) {

    suspend fun loadPreviews(urls: List<String>): Response<List<LinkPreviewResponse>?>? =
        api.generateLinkPreviews(LinkPreviewsPostRequest(urls))
}
