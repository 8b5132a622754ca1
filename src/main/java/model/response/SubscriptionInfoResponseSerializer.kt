/*
 * Serializer for SubscriptionInfoResponse2 that maps it to a structure with one element, token.
 * The descriptor marks token non-optional yet its child serializer is nullable, so the key must be
 * present but its value may be null. deserialize reads the element either sequentially or by
 * index, tracks its presence in a one-bit mask and builds the result from it; serialize always
 * writes token, null included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SubscriptionInfoResponseSerializer : GeneratedSerializer<SubscriptionInfoResponse2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.SubscriptionInfoResponse", SubscriptionInfoResponseSerializer, 1).apply {
        addElement("token", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): SubscriptionInfoResponse2 {
        var bitMask0 = 0
        var local0: String? = null
        val local1 = decoder.beginStructure(descriptor)
        // Sequential formats deliver the single element directly, so its bit is set without
        // looking up an index.
        if (local1.decodeSequentially()) {
            local0 = local1.decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
            bitMask0 = 1
        } else {
            loop@while (true) {
                when (val local2 = local1.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = local1.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                        bitMask0 = bitMask0 or 1
                    }

                    else -> throw UnknownFieldException(local2)
                }
            }
        }
        local1.endStructure(descriptor)
        // Mask 1 requires token; input lacking the key leaves the mask at 0.
        throwMissingFieldException(bitMask0, 1, descriptor)
        // An explicit null token passes the check and is kept as null, since no default applies.
        return SubscriptionInfoResponse2(
            token = local0,
        )
    }

    override fun serialize(encoder: Encoder, value: SubscriptionInfoResponse2) {
        val local0 = encoder.beginStructure(descriptor)
        // No default-skipping here: the token is written on every call.
        local0.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.token)
        local0.endStructure(descriptor)
    }
}
