/*
 * Converts Subscription to and from a five-element form: autoSubscribe, senderId, targetId,
 * targetType and userId. The three id strings are required, while autoSubscribe and userId may be
 * absent and then become null. Decoding tracks seen elements in a bit mask and passes it, with the
 * required mask, to the missing-field helper. Encoding goes through writeSelf, which looks up
 * serializers from childSerializers by index, so that array's order must stay in step with the
 * descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import app.serializers.throwMissingFieldException

import com.quaranix.messenger.android.io.persistence.data.Subscription
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object `SubscriptionSerializer` : GeneratedSerializer<Subscription> {
    /**
     * Built once in init. The addElement flag marks autoSubscribe and userId optional and the
     * three ids required.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.Subscription", this, 5)
        serialDesc.addElement("autoSubscribe", true)
        serialDesc.addElement("senderId", false)
        serialDesc.addElement("targetId", false)
        serialDesc.addElement("targetType", false)
        serialDesc.addElement("userId", true)
        this.descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Indexes 0 and 4 are nullable, for autoSubscribe and userId; indexes 1 to 3 are plain
        // strings for the ids.
        val booleanSerializer = Boolean.serializer().nullable
        val stringSerializer = String.serializer()
        val nullable = booleanSerializer
        val nullable2 = stringSerializer
        val nullable3 = stringSerializer
        val nullable4 = stringSerializer
        val nullable5 = stringSerializer.nullable
        return arrayOf(nullable, nullable2, nullable3, nullable4, nullable5)
    }

    override fun deserialize(decoder: Decoder): Subscription {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        // Bits: 1 autoSubscribe, 2 senderId, 4 targetId, 8 targetType, 16 userId.
        var bits0 = 0
        var autoSubscribe1: Boolean? = null
        var senderId2: String? = null
        var targetId3: String? = null
        var targetType4: String? = null
        var userId5: String? = null
        // Sequential decoders deliver all five elements in index order, so the mask ends as 31.
        if (input.decodeSequentially()) {
            autoSubscribe1 = input.decodeNullableSerializableElement(desc, 0, Boolean.serializer(), null)
            bits0 = bits0 or 1
            senderId2 = input.decodeStringElement(desc, 1)
            bits0 = bits0 or 2
            targetId3 = input.decodeStringElement(desc, 2)
            bits0 = bits0 or 4
            targetType4 = input.decodeStringElement(desc, 3)
            bits0 = bits0 or 8
            userId5 = input.decodeNullableSerializableElement(desc, 4, String.serializer(), null)
            bits0 = bits0 or 16
        } else {
            var i = 0
            load@ while (i != -1) {
                // Otherwise indexes arrive in any order until -1, and an unknown index raises
                // UnknownFieldException.
                i = input.decodeElementIndex(desc)
                when (i) {
                    -1 -> break
                    0 -> {
                        autoSubscribe1 = input.decodeNullableSerializableElement(desc, 0, Boolean.serializer(), autoSubscribe1)
                        bits0 = bits0 or 1
                    }
                    1 -> {
                        senderId2 = input.decodeStringElement(desc, 1)
                        bits0 = bits0 or 2
                    }
                    2 -> {
                        targetId3 = input.decodeStringElement(desc, 2)
                        bits0 = bits0 or 4
                    }
                    3 -> {
                        targetType4 = input.decodeStringElement(desc, 3)
                        bits0 = bits0 or 8
                    }
                    4 -> {
                        userId5 = input.decodeNullableSerializableElement(desc, 4, String.serializer(), userId5)
                        bits0 = bits0 or 16
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        input.endStructure(desc)
        // 14 is the required mask: bits 2, 4 and 8 for the three ids. Input with senderId and
        // targetId but no targetType reaches this call with 6.
        throwMissingFieldException(bits0, 14, descriptor)
        return Subscription(
            autoSubscribe = if (bits0 and 1 != 0) autoSubscribe1 else null,
            senderId = senderId2 as String,
            targetId = targetId3 as String,
            targetType = targetType4 as String,
            userId = if (bits0 and 16 != 0) userId5 else null,
        )
    }

    public override fun serialize(encoder: Encoder, value: Subscription) {
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        // Element writing lives in writeSelf, so beginStructure and endStructure must wrap that
        // call.
        writeSelf(value, output, desc)
        output.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: Subscription, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Rebuilt on each call. The casts below rely on index n holding the serializer for element
        // n.
        val serializers = childSerializers()
        // autoSubscribe is skipped when null unless the encoder asks for defaults, which matches
        // the null that decode uses when it is absent.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.autoSubscribe != null) {
            output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean?>, value.autoSubscribe)
        }
        // The three ids are always written, since decode requires them.
        output.encodeSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.senderId)
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.targetId)
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.targetType)
        // userId follows the same rule as autoSubscribe.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.userId != null) {
            output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String?>, value.userId)
        }
    }
}
