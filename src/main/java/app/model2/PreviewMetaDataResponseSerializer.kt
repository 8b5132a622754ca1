/*
 * Serializer for PreviewMetaDataResponse, imported here under the alias PreviewMetaData and built
 * on internal kotlinx.serialization types. All four elements are optional and nullable: three
 * strings, plus an image handled by LinkMetaImageDateResponseSerializer. The descriptor,
 * childSerializers, deserialize and serialize share element indices 0 to 3, so they must change
 * together. An input object with no elements decodes to an instance whose fields are all null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.model2.LinkMetaImageDateResponse

import com.quaranix.messenger.android.io.persistence.data.PreviewMetaDataResponse as PreviewMetaData
import kotlinx.serialization.InternalSerializationApi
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

@OptIn(InternalSerializationApi::class)
object PreviewMetaDataResponseSerializer : GeneratedSerializer<PreviewMetaData> {

    /**
     * Every element is marked optional, so decoding checks no required fields and any subset of
     * the four may appear in the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.PreviewMetaDataResponse", this, 4)
            .also { serialDesc ->
                serialDesc.addElement("title", isOptional = true)
                serialDesc.addElement("description", isOptional = true)
                serialDesc.addElement("url", isOptional = true)
                serialDesc.addElement("image", isOptional = true)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Each child serializer is wrapped as nullable because all four properties accept null.
        // One String serializer instance covers indices 0 to 2.
        val serializer = String.serializer()
        return arrayOf(
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            LinkMetaImageDateResponseSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PreviewMetaData {
        // All the locals start at null, which is also each property's default.
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: LinkMetaImageDateResponse? = null
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // bit mask of the elements read from the input
        var bit0 = 0
        // When the format guarantees all four elements in order, each one is decoded by its fixed
        // index without any lookup.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                local0
            )
            bit0 = bit0 or 1
            local1 = input.decodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                local1
            )
            bit0 = bit0 or 2
            local2 = input.decodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                local2
            )
            bit0 = bit0 or 4
            // The image is read through the nullable decode, so an explicit null in the input
            // stays null instead of failing.
            local3 =
                input.decodeNullableSerializableElement(descriptor, 3, LinkMetaImageDateResponseSerializer, local3)
            bit0 = bit0 or 0x8
        } else {
            var decoding = true
            // Reads indices until DECODE_DONE. Elements may come in any order or be missing, a
            // repeated index replaces the earlier value, and any index above 3 throws
            // UnknownFieldException.
            while (decoding) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        local0 = input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            local0
                        )
                        bit0 = bit0 or 1
                    }

                    1 -> {
                        local1 = input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            local1
                        )
                        bit0 = bit0 or 2
                    }

                    2 -> {
                        local2 = input.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            local2
                        )
                        bit0 = bit0 or 4
                    }

                    3 -> {
                        local3 = input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            LinkMetaImageDateResponseSerializer,
                            local3
                        )
                        bit0 = bit0 or 0x8
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Each field takes its local only when its bit is set. Because the locals start at null,
        // an absent element and an explicit null both end up null. For example, input holding only
        // url sets bit0 = 4, leaving title, description and image null.
        return PreviewMetaData(
            title = if (bit0 and 1 != 0) local0 else null,
            description = if (bit0 and 2 != 0) local1 else null,
            url = if (bit0 and 4 != 0) local2 else null,
            image = if (bit0 and 8 != 0) local3 else null,
        )
    }

    override fun serialize(encoder: Encoder, value: PreviewMetaData) {
        val output = encoder.beginStructure(descriptor)
        // A null element is skipped unless the format asks for defaults. An all-null value can
        // thus encode as an empty object and still decode back to all nulls.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null)
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.description != null)
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.description
            )
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.url != null)
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.url)
        // image is written with the same serializer that deserialize reads it with, so the two
        // directions stay symmetric.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.image != null)
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                LinkMetaImageDateResponseSerializer,
                value.image
            )
        output.endStructure(descriptor)
    }
}
