/*
 * Converts Localization values to and from any kotlinx.serialization format as a structure of five
 * optional, nullable elements: two string keys, two string lists and a string URL. Every part of
 * the file addresses the elements by the same index order, 0 to 4: the descriptor, both decode
 * paths, the constructor call and writeSelf. serialize opens a structure, lets writeSelf fill it
 * and closes it. deserialize reads elements either in fixed order or as the format reports them,
 * sets one bit per element read, and passes null for any element the input left out.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.Localization
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object LocalizationSerializer : GeneratedSerializer<Localization> {
    /**
     * Per-element serializers in descriptor order, each resolved only on first access; deserialize
     * and childSerializers take the ArrayList<String> serializers at indexes 1 and 3 from here,
     * while string elements use String.serializer() directly.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<ArrayList<String>>() },
        lazy { serializer<String>() },
        lazy { serializer<ArrayList<String>>() },
        lazy { serializer<String>() },
    )


    /**
     * Every element is optional, so a format may omit any of them; each element descriptor comes
     * from a nullable serializer in childSerializers(), so an element may also be given as null,
     * and the lazy delegate builds this descriptor only once even though childSerializers() runs
     * once per element.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.Localization") {
        element("titleLocKey", childSerializers()[0].descriptor, isOptional = true)
        element("titleLocArgs", childSerializers()[1].descriptor, isOptional = true)
        element("bodyLocKey", childSerializers()[2].descriptor, isOptional = true)
        element("bodyLocArgs", childSerializers()[3].descriptor, isOptional = true)
        element("teaserImageUrl", childSerializers()[4].descriptor, isOptional = true)
    } }

    override fun serialize(encoder: Encoder, value: Localization) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Each element has its own local, and reading element i sets bit 1 shl i in bitField0; the
     * constructor call below passes a local only when its bit is set, so an element missing from
     * the input becomes null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Localization {
        var local0: String? = null
        var local1: ArrayList<String>? = null
        var local2: String? = null
        var local3: ArrayList<String>? = null
        var local4: String? = null
        var bitField0 = 0

        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = modelChildSerializers
        // When decodeSequentially() is true the decoder supplies all five elements in index order,
        // so each is read exactly once without asking for indexes, and the mask becomes 31 (binary
        // 11111, one bit for each of the five elements).
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeNullableSerializableElement(
                    descriptor, 0, String.serializer(), null)
            local1 = compositeDecoder.decodeNullableSerializableElement(
                    descriptor, 1, lazySerializers[1].value as DeserializationStrategy<ArrayList<String>>, null)
            local2 = compositeDecoder.decodeNullableSerializableElement(
                    descriptor, 2, String.serializer(), null)
            local3 = compositeDecoder.decodeNullableSerializableElement(
                    descriptor, 3, lazySerializers[3].value as DeserializationStrategy<ArrayList<String>>, null)
            local4 = compositeDecoder.decodeNullableSerializableElement(
                    descriptor, 4, String.serializer(), null)
            bitField0 = 31
        } else {
            // Otherwise the decoder reports indexes in its own order until DECODE_DONE; an index
            // that repeats is decoded again with the earlier value passed as previousValue, and
            // any index outside 0 to 4 raises UnknownFieldException.
            loop@ while (true) {
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = compositeDecoder.decodeNullableSerializableElement(
                                descriptor, 0, String.serializer(), local0)
                        bitField0 = bitField0 or 0x01
                    }
                    1 -> {
                        local1 = compositeDecoder.decodeNullableSerializableElement(
                                descriptor, 1, lazySerializers[1].value as DeserializationStrategy<ArrayList<String>>, local1)
                        bitField0 = bitField0 or 0x02
                    }
                    2 -> {
                        local2 = compositeDecoder.decodeNullableSerializableElement(
                                descriptor, 2, String.serializer(), local2)
                        bitField0 = bitField0 or 0x04
                    }
                    3 -> {
                        local3 = compositeDecoder.decodeNullableSerializableElement(
                                descriptor, 3, lazySerializers[3].value as DeserializationStrategy<ArrayList<String>>, local3)
                        bitField0 = bitField0 or 0x08
                    }
                    4 -> {
                        local4 = compositeDecoder.decodeNullableSerializableElement(
                                descriptor, 4, String.serializer(), local4)
                        bitField0 = bitField0 or 0x10
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }

        // Must pair with the beginStructure call above and run after the last element is read,
        // before the result is built.
        compositeDecoder.endStructure(descriptor)

        // serialization constructor: bitField0 marks which elements were decoded
        return Localization(
            titleLocKey = if (bitField0 and 1 != 0) local0 else null,
            titleLocArgs = if (bitField0 and 2 != 0) local1 else null,
            bodyLocKey = if (bitField0 and 4 != 0) local2 else null,
            bodyLocArgs = if (bitField0 and 8 != 0) local3 else null,
            teaserImageUrl = if (bitField0 and 16 != 0) local4 else null,
        )
    }

    /**
     * Builds a fresh array on each call: nullable String serializers at 0, 2 and 4, and the lazily
     * resolved list serializers at 1 and 3, made nullable after a cast to KSerializer<Any>; the
     * descriptor and writeSelf both index into it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = modelChildSerializers
        return arrayOf(
                String.serializer().nullable,
                (lazySerializers[1].value as KSerializer<Any>).nullable,
                String.serializer().nullable,
                (lazySerializers[3].value as KSerializer<Any>).nullable,
                String.serializer().nullable
        )
    }

    /**
     * Each element is written only if the format asks for defaults via shouldEncodeElementDefault
     * or the value is non-null; for example, with only bodyLocKey set and defaults skipped, just
     * element 2 is written, and decoding turns the four omitted elements back into null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: Localization, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.titleLocKey != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<String>, value.titleLocKey)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.titleLocArgs != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<ArrayList<String>>, value.titleLocArgs)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.bodyLocKey != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.bodyLocKey)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.bodyLocArgs != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<ArrayList<String>>, value.bodyLocArgs)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.teaserImageUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.teaserImageUrl)
        }
    }
}
