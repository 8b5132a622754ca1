/*
 * Converts Teaser to and from a kotlinx.serialization format as a six-element structure: title,
 * excerpt and teaserMedia are required, while intro, link and image are optional nullable strings.
 * The descriptor is built in init from childSerializers, which takes the JsonElement list
 * serializer from the lazy array and constructs the string serializers directly. Decoding sets one
 * mask bit per element seen; throwMissingFieldException then compares the mask with the required
 * pattern before the constructor runs, so a missing required element raises an exception instead
 * of producing a Teaser. Encoding always writes the required elements and writes an optional one
 * only when it is non-null or the format asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.Teaser
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object TeaserSerializer : GeneratedSerializer<Teaser> {
    /**
     * Kept above init, since Kotlin initialises in textual order and the descriptor built in init
     * reaches slot 4 through childSerializers.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<List<JsonElement>>() },
        lazy { serializer<String>() },
    )

    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.Teaser") {
            // The isOptional flags mirror the mask check below: the elements marked false are the
            // ones whose absence makes decoding fail.
            element("title", childSerializers()[0].descriptor, isOptional = false)
            element("excerpt", childSerializers()[1].descriptor, isOptional = false)
            element("intro", childSerializers()[2].descriptor, isOptional = true)
            element("link", childSerializers()[3].descriptor, isOptional = true)
            element("teaserMedia", childSerializers()[4].descriptor, isOptional = false)
            element("image", childSerializers()[5].descriptor, isOptional = true)
        }
        descriptor = serialDescriptor
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = modelChildSerializers
        // Slots 0 and 1 are non-null strings to match decodeStringElement and encodeStringElement;
        // slots 2, 3 and 5 are nullable so that null values can be written for the optional
        // fields.
        return arrayOf(String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable,
            lazySerializers[4].value, String.serializer().nullable)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Teaser {
        var title: String? = null
        var excerpt: String? = null
        var intro: String? = null
        var link: String? = null
        var teaserMedia: List<JsonElement>? = null
        var image: String? = null
        // Bit n is set once element n has been read
        var bitMask0 = 0
        val lazySerializers = modelChildSerializers
        decoder.beginStructure(descriptor).run {
            if (decodeSequentially()) {
                title = decodeStringElement(descriptor, 0)
                excerpt = decodeStringElement(descriptor, 1)
                intro = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                link = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
                teaserMedia = decodeSerializableElement(descriptor, 4,
                    lazySerializers[4].value as DeserializationStrategy<List<JsonElement>>, null)
                image = decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
                // 0x3f is binary 111111, one bit for each of the six elements, so the
                // required-field check always passes on this path.
                bitMask0 = 0x3f
            } else {
                var loop = true
                while (loop) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> {
                            title = decodeStringElement(descriptor, 0)
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            excerpt = decodeStringElement(descriptor, 1)
                            bitMask0 = bitMask0 or 2
                        }
                        2 -> {
                            // Passing the earlier value back means a repeated key hands the
                            // decoder what was read before; the bit is set even when the decoded
                            // value is null.
                            intro = decodeNullableSerializableElement(descriptor, 2, String.serializer(), intro)
                            bitMask0 = bitMask0 or 4
                        }
                        3 -> {
                            link = decodeNullableSerializableElement(descriptor, 3, String.serializer(), link)
                            bitMask0 = bitMask0 or 8
                        }
                        4 -> {
                            teaserMedia = decodeSerializableElement(descriptor, 4,
                                lazySerializers[4].value as DeserializationStrategy<List<JsonElement>>, teaserMedia)
                            bitMask0 = bitMask0 or 16
                        }
                        5 -> {
                            image = decodeNullableSerializableElement(descriptor, 5, String.serializer(), image)
                            bitMask0 = bitMask0 or 32
                        }
                        else -> { throw UnknownFieldException(i) }
                    }
                }
            }
            endStructure(descriptor)
        }
        // 19 is binary 010011, setting bits 0, 1 and 4, which are title, excerpt and teaserMedia.
        // Input with only those three gives a mask of 19 and passes, leaving intro, link and image
        // null; input missing excerpt gives 17, so bit 1 is unset and an exception is thrown.
        throwMissingFieldException(bitMask0, 19, descriptor)
        // After the check, the required locals have all been assigned, which is why the non-null
        // casts on title, excerpt and teaserMedia hold.
        return Teaser(
            title = title as String,
            excerpt = excerpt as String,
            intro = if (bitMask0 and 4 != 0) intro else null,
            link = if (bitMask0 and 8 != 0) link else null,
            teaserMedia = teaserMedia as List<JsonElement>,
            image = if (bitMask0 and 32 != 0) image else null,
        )
    }
    override fun serialize(encoder: Encoder, value: Teaser) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: Teaser, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Required strings are written without any default check, because the decoder demands both
        // back.
        output.encodeStringElement(serialDesc, 0, value.title)
        output.encodeStringElement(serialDesc, 1, value.excerpt)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.intro != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.intro)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.link != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.link)
        }
        // teaserMedia is required, so it is written unconditionally even when the list is empty.
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<List<JsonElement>>, value.teaserMedia)
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.image != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<String>, value.image)
        }
    }
}
