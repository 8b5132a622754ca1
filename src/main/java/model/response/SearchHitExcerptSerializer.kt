/*
 * Converts SearchHitExcerpt to and from a kotlinx.serialization format with two required elements:
 * fieldName as a string at index 0, and hits as a list of nullable strings at index 1. Decoding
 * sets one bit for each element it reads. It then passes that mask and the expected mask 3 to
 * throwMissingFieldException before building the object. Encoding writes both elements every time,
 * in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(ExperimentalSerializationApi::class)
object SearchHitExcerptSerializer : GeneratedSerializer<SearchHitExcerpt> {
    /**
     * Slot 1 lazily resolves the List<String?> serializer that childSerializers, deserialize and
     * serialize all use for hits.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<List<String?>>() },
    )

    /**
     * Both elements are added with optional set to false, which marks them as required; their
     * order fixes fieldName at index 0 and hits at index 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.SearchHitExcerpt",
        this,
        2
    ).apply {
        addElement("fieldName", false)
        addElement("hits", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = childLazies.run {
        arrayOf(
            StringSerializer,
            this[1].value
        )
    }

    override fun deserialize(decoder: Decoder): SearchHitExcerpt {
        val decoder = decoder.beginStructure(descriptor)
        val childSerializers = childLazies
        var string: String? = null
        var hits: List<String?>? = null
        var i = 0
        // Sequential decoders deliver both elements in order, so the mask is set straight to 3,
        // meaning bits 1 and 2 are both set.
        if (decoder.decodeSequentially()) {
            string = decoder.decodeStringElement(descriptor, 0)
            hits = decoder.decodeSerializableElement(
                descriptor,
                1,
                (childSerializers[1].value as KSerializer<List<String?>>),
                null
            )
            i = 3
        } else {
            var decoding = true
            while (decoding) {
                // Otherwise keys are read in any order until -1 is returned; bit 1 marks fieldName
                // and bit 2 marks hits.
                when (val decodeElementIndex = decoder.decodeElementIndex(descriptor)) {
                    -1 -> decoding = false
                    0 -> {
                        string = decoder.decodeStringElement(descriptor, 0)
                        i = i or 1
                    }

                    1 -> {
                        hits = decoder.decodeSerializableElement(
                            descriptor,
                            1,
                            (childSerializers[1].value as KSerializer<List<String?>>),
                            hits
                        )
                        i = i or 2
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        decoder.endStructure(descriptor)
        // A mask of 3 means both elements were seen. For example, input holding only fieldName
        // leaves i = 1, which differs from the expected 3.
        throwMissingFieldException(i, 3, descriptor)
        // The casts depend on both locals having been filled, since they start out null and only
        // the element reads above assign them.
        return SearchHitExcerpt(
            fieldName = string as String,
            hits = hits as List<String?>,
        )
    }

    override fun serialize(encoder: Encoder, value: SearchHitExcerpt) {
        val encoder = encoder.beginStructure(descriptor)
        val childSerializers = childLazies
        // Both elements are written without any default check, because neither has a default.
        encoder.encodeStringElement(descriptor, 0, value.fieldName)
        encoder.encodeSerializableElement(
            descriptor,
            1,
            (childSerializers[1].value as KSerializer<List<String?>>),
            value.hits
        )

        encoder.endStructure(descriptor)
    }
}
