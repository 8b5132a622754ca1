package app.serializers

import com.quaranix.messenger.android.io.model.receive.TimeOffBalanceResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TimeOffBalanceResponseSerializer : GeneratedSerializer<TimeOffBalanceResponse> {
    /**
     * userId is required (false); balance, used and policyType may be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TimeOffBalanceResponse", TimeOffBalanceResponseSerializer, 4).apply {
        addElement("userId", false)
        addElement("balance", true)
        addElement("used", true)
        addElement("policyType", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): TimeOffBalanceResponse {
        val long = decoder.beginStructure(descriptor)
        var name: String? = null
        // These hold balance, used and policyType in that order despite their names.
        var type: Double?
        var clientId: Double?
        var deployment: String?
        // bit mask of the elements that were present in the input
        var seen: Int
        // In sequential mode all four elements are read in order and null is passed as the
        // previous value.
        if (long.decodeSequentially()) {
            name = long.decodeStringElement(descriptor, 0)
            type = long.decodeNullableSerializableElement(descriptor, 1, Double.serializer(), null)
            clientId = long.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), null)
            deployment = long.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            // 15 is 0b1111, all four bits set.
            seen = 15
        } else {
            // Only name starts as null up front; the other three are set here so every branch
            // assigns them before use.
            seen = 0
            type = null
            clientId = null
            deployment = null
            loop@ while (true) {
                when (val index = long.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        // userId is read as a non-null String, so a null value for it fails in the
                        // decoder rather than producing null.
                        name = long.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        type = long.decodeNullableSerializableElement(descriptor, 1, Double.serializer(), type)
                        seen = seen or 2
                    }

                    2 -> {
                        clientId = long.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), clientId)
                        seen = seen or 4
                    }

                    3 -> {
                        deployment = long.decodeNullableSerializableElement(descriptor, 3, String.serializer(), deployment)
                        seen = seen or 8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        long.endStructure(descriptor)

        // If userId never arrived, name is null and bit 0 of seen is clear; the constructor gets
        // both to act on.
        return TimeOffBalanceResponse(
          seen,
          name,
          type,
          clientId,
          deployment,
          null
        )
    }

    override fun serialize(encoder: Encoder, value: TimeOffBalanceResponse) {
        val gg = encoder.beginStructure(descriptor)
        TimeOffBalanceResponse.`write$Self$app_6_58_0_wlRelease`(value, gg, descriptor)
        gg.endStructure(descriptor)
    }

}
