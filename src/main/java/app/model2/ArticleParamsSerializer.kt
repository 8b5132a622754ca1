/*
 * Converts ArticleParams to and from any kotlinx.serialization format as a structure of eight
 * optional, nullable string elements. The descriptor fixes each element's name and index, and
 * childSerializers, deserialize and serialize all address elements by those same indices 0 to 7,
 * so all three must change together with the addElement list. Decoding either reads all eight in
 * order or loops over whatever indices the format reports, and leaves absent elements null.
 * Encoding writes an element only when it is non-null or the format asks for defaults. No element
 * is required, so an empty structure decodes to an ArticleParams with every field null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Single shared instance with no mutable state: each call keeps its work in local variables, so
 * one object serves every encode and decode.
 */
@OptIn(InternalSerializationApi::class)
object ArticleParamsSerializer : GeneratedSerializer<ArticleParams> {
    /**
     * The order of the addElement calls defines the indices used by every method below. Every
     * element is optional, so a format may omit any of them without decoding failing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.ArticleParams", this, 8).apply {
            addElement("appSlug", isOptional = true)
            addElement("senderId", isOptional = true)
            addElement("senderSlug", isOptional = true)
            addElement("appId", isOptional = true)
            addElement("senderType", isOptional = true)
            addElement("appKey", isOptional = true)
            addElement("id", isOptional = true)
            addElement("slug", isOptional = true)
        }

    /**
     * Gives one serializer per element in index order, each a nullable String. Formats can inspect
     * these to learn element types, so they must match the types the decode and encode calls use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // A single instance fills all eight slots because every element has the same type.
        val stringNullableSerializer = String.serializer().nullable
        return arrayOf(
            // appSlug
            stringNullableSerializer,
            // senderId
            stringNullableSerializer,
            // senderSlug
            stringNullableSerializer,
            // appId
            stringNullableSerializer,
            // senderType
            stringNullableSerializer,
            // appKey
            stringNullableSerializer,
            // id
            stringNullableSerializer,
            // slug
            stringNullableSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): ArticleParams {
        val descriptor: SerialDescriptor = descriptor
        // beginStructure is paired with the endStructure call below. Between them, every read
        // names its element by its descriptor index.
        val output: CompositeDecoder = decoder.beginStructure(descriptor)
        // All eight start null, and that is the result for any element the input never supplies.
        var appSlug: String? = null
        var senderId: String? = null
        var senderSlug: String? = null
        var appId: String? = null
        var senderType: String? = null
        var appKey: String? = null
        var id: String? = null
        var slug: String? = null

        // True only when the format promises to deliver every element in descriptor order. The
        // eight reads then go from index 0 to 7 with no index lookup, and a null previous value is
        // passed because nothing has been read yet.
        if (output.decodeSequentially()) {
            appSlug = output.decodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                null
            )
            senderId = output.decodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                null
            )
            senderSlug = output.decodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                null
            )
            appId = output.decodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                null
            )
            senderType = output.decodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                null
            )
            appKey = output.decodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                null
            )
            id = output.decodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                null
            )
            slug = output.decodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                null
            )
        } else {
            // Otherwise elements may arrive in any order or be missing. The loop asks for the next
            // index until DECODE_DONE. Each branch passes the field's current value as the
            // previous one, and the returned value overwrites the field, so if an element repeats,
            // its last occurrence wins.
            var input = true
            while (input) {
                // Any index outside 0..7 that is not DECODE_DONE throws UnknownFieldException
                // instead of being skipped.
                when (val index = output.decodeElementIndex(descriptor)) {
                    0 -> {
                        appSlug = output.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            appSlug,
                        )
                    }

                    1 -> {
                        senderId = output.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            senderId,
                        )
                    }

                    2 -> {
                        senderSlug = output.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            senderSlug,
                        )
                    }

                    3 -> {
                        appId = output.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            String.serializer(),
                            appId,
                        )
                    }

                    4 -> {
                        senderType = output.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            String.serializer(),
                            senderType,
                        )
                    }

                    5 -> {
                        appKey = output.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            String.serializer(),
                            appKey,
                        )
                    }

                    6 -> {
                        id = output.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            String.serializer(),
                            id,
                        )
                    }

                    7 -> {
                        slug = output.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            String.serializer(),
                            slug,
                        )
                    }

                    CompositeDecoder.DECODE_DONE -> input = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure. It must run after the last element is
        // read.
        output.endStructure(descriptor)
        // Arguments are positional in descriptor index order, so this list and ArticleParams'
        // constructor parameters must stay in step. For example, swapping appId and appKey here
        // would silently swap their values.
        return ArticleParams(
            appSlug,
            senderId,
            senderSlug,
            appId,
            senderType,
            appKey,
            id,
            slug
        )
    }

    /**
     * Writes elements in index order 0 to 7 and skips each null value unless
     * shouldEncodeElementDefault reports that the format wants defaults written. For example, with
     * only id = "a1" set and defaults not requested, just element 6 is written. Decoding that
     * yields id "a1" and every other field null, which matches the skipped values.
     */
    override fun serialize(encoder: Encoder, value: ArticleParams) {
        val descriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.appSlug != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.appSlug
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.senderId != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.senderId
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.senderSlug != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.senderSlug
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.appId != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.appId
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.senderType != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.senderType
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.appKey != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.appKey
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.id != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                value.id
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.slug != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                value.slug
            )
        }
        // Must follow the last element write so the format can close the structure.
        output.endStructure(descriptor)
    }

}
