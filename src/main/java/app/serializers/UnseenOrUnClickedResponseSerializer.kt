package app.serializers

import com.quaranix.messenger.android.io.model.receive.UnseenOrUnClickedResponse
import kotlinx.serialization.KSerializer

/**
 * The serializer of UnseenOrUnClickedResponse that the other serializers of this package name; it is the one that the
 * serialization plugin generates for the class.
 */
object UnseenOrUnClickedResponseSerializer : KSerializer<UnseenOrUnClickedResponse> by UnseenOrUnClickedResponse.serializer()
