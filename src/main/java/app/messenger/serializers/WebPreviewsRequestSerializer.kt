package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.WebPreviewsRequest
import kotlinx.serialization.KSerializer

/**
 * The serializer of WebPreviewsRequest that the request serializers of this package name; it is
 * the one that the serialization plugin generates for the class.
 */
object WebPreviewsRequestSerializer : KSerializer<WebPreviewsRequest> by WebPreviewsRequest.serializer()
