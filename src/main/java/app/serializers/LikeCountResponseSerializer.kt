package app.serializers

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import kotlinx.serialization.KSerializer

/**
 * The serializer of LikeCountResponse that the other serializers of this package name; it is the one that the
 * serialization plugin generates for the class.
 */
object LikeCountResponseSerializer : KSerializer<LikeCountResponse> by LikeCountResponse.serializer()
