/*
 * Reads and writes TeaserImage's two nullable, optional string elements, fileId at index 0 and
 * senderId at index 1, for any kotlinx.serialization format. Each element decodes to null when
 * absent and is skipped on encode when null, unless the format asks for defaults. Descriptor
 * indexes, when branches and constructor argument order must agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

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

internal object TeaserImageSerializer : GeneratedSerializer<TeaserImage> {
    /**
     * Both elements are marked optional, so input with either, both or neither decodes without
     * error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.TeaserImage", this, 2).apply {
        addElement("fileId", true)
        addElement("senderId", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): TeaserImage {
        val dec = decoder.beginStructure(descriptor)
        var fileId: String? = null
        var senderId: String? = null
        // Sequential mode reads both elements in declaration order without asking for indexes.
        if (dec.decodeSequentially()) {
            fileId = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, fileId)
            senderId = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, senderId)
        } else while (true) {
            // Keyed mode: elements may arrive in any order until DECODE_DONE, and any index other
            // than 0 or 1 throws UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    fileId = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, fileId)
                }

                1 -> {
                    senderId = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, senderId)
                }

                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return TeaserImage(fileId, senderId)
    }

    override fun serialize(encoder: Encoder, value: TeaserImage) {
        val output = encoder.beginStructure(descriptor)
        // For example, TeaserImage(null, "a") writes only senderId by default, and decoding that
        // output gives back fileId as null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.fileId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.fileId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.senderId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.senderId)
        }
        output.endStructure(descriptor)
    }
}
