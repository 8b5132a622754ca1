/*
 * Decodes and encodes NestedContent by hand through the kotlinx.serialization generated-serializer
 * API, with one required element, messageChannel, delegated to ChannelResponseSerializer.
 * Deserialization reads that element directly when the decoder reports sequential order. Otherwise
 * it loops over element indices, recording each read in a bit mask. The mask is checked against
 * the required bit only after endStructure, and serialization always writes the single element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.quaranix.messenger.android.io.model.receive

import app.serializers.ChannelResponseSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NestedContentSerializer : GeneratedSerializer<WebSocketChannelUpdatedResponse.NestedContent> {
    /**
     * Element 0 is the only element and is marked non-optional; the indices used in deserialize
     * and serialize must match this position.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketChannelUpdatedResponse.NestedContent", this, 1).apply {
        addElement("messageChannel", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ChannelResponseSerializer)

    override fun deserialize(decoder: Decoder): WebSocketChannelUpdatedResponse.NestedContent {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var flag = true
        // Bit mask of the elements read; a value of 1 means messageChannel was seen.
        var index = 0
        var obj0: ChannelResponse? = null
        if (input.decodeSequentially()) {
            obj0 = input.decodeSerializableElement(descriptor, 0, ChannelResponseSerializer, null)
            index = 1
        } else {
            while (flag) {
                // A return of -1 is the decoder's end-of-object signal, and any index other than 0
                // or -1 throws UnknownFieldException.
                val elementIndex = input.decodeElementIndex(descriptor)
                when (elementIndex) {
                    0 -> {
                        // Passing the earlier obj0 means a repeated key is decoded with the prior
                        // value as its base.
                        obj0 = input.decodeSerializableElement(descriptor, 0, ChannelResponseSerializer, obj0)
                        index = index or 1
                    }
                    -1 -> flag = false
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // Closes the object only after all reads; a missing messageChannel fails.
        input.endStructure(descriptor)
        throwMissingFieldException(index, 1, descriptor)
        return WebSocketChannelUpdatedResponse.NestedContent(obj0 as ChannelResponse)
    }

    override fun serialize(encoder: Encoder, value: WebSocketChannelUpdatedResponse.NestedContent) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeSerializableElement(serialDesc, 0, ChannelResponseSerializer, value.messageChannel)
        output.endStructure(serialDesc)
    }
}
