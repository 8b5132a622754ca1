package app.serializers

import com.quaranix.messenger.android.io.model.receive.BelroRelParams
import kotlinx.serialization.KSerializer

/**
 * The serializer of BelroRelParams that the other serializers of this package name; it is the one that the
 * serialization plugin generates for the class.
 */
object BelroRelParamsSerializer : KSerializer<BelroRelParams> by BelroRelParams.serializer()
