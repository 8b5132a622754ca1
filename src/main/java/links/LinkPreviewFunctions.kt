package links

import android.util.Patterns
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.send.WebPreviewsRequest

/**
 * The link-preview steps of the post editor, one class told apart by [kind]:
 * 1 wraps the shown previews into the post's [WebPreviewsRequest], 2 keeps the words of the text
 * that are web addresses, 3 gives such a word a scheme so the server can fetch it.
 */
class LinkPreviewFunctions<T, R>(private val kind: Int) : (T) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T): R = when (kind) {
        1 -> WebPreviewsRequest(linkPreviews = value as List<LinkPreviewResponse>?)
        2 -> (value as String).isNotBlank() && Patterns.WEB_URL.matcher(value).matches()
        else -> (value as String).let { if (it.contains("://")) it else "https://$it" }
    } as R
}
