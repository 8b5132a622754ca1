package app.serializers

import com.quaranix.messenger.android.io.model.receive.MessageResponse
import kotlinx.serialization.KSerializer

/**
 * The serializer of MessageResponse that the other serializers of this package name; it is the one that the
 * serialization plugin generates for the class.
 */
object MessageResponseSerializer : KSerializer<MessageResponse> by MessageResponse.serializer()
