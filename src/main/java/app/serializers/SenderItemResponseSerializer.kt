package app.serializers

import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import kotlinx.serialization.KSerializer

/**
 * The serializer of SenderItemResponse that the other serializers of this package name; it is the one that the
 * serialization plugin generates for the class.
 */
object SenderItemResponseSerializer : KSerializer<SenderItemResponse> by SenderItemResponse.serializer()
