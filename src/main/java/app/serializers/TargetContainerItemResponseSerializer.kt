package app.serializers

import com.quaranix.messenger.android.io.model.receive.TargetContainerItemResponse
import kotlinx.serialization.KSerializer

/**
 * The serializer of TargetContainerItemResponse that the other serializers of this package name; it is the one that the
 * serialization plugin generates for the class.
 */
object TargetContainerItemResponseSerializer : KSerializer<TargetContainerItemResponse> by TargetContainerItemResponse.serializer()
