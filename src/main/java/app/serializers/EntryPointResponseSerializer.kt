/*
 * Converts EntryPointResponse objects to and from any kotlinx.serialization format as a structure
 * of six elements. Three elements are required: id, name and url. The other three, description,
 * height and origin, may be absent and then become null. Element index i, position i in
 * childSerializers() and bit 1 shl i in the presence mask all refer to the same property, so these
 * must stay aligned whenever a field is added or moved. deserialize reads elements either in fixed
 * order or by index, records each one it sees in a bit mask, and rejects input that lacks a
 * required element. serialize hands off to writeSelf, which leaves out null optional elements
 * unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.EntryPointResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * A stateless singleton: each call works only on the encoder or decoder it is given, and the
 * lazily built descriptor is the only value kept between calls.
 */
@OptIn(InternalSerializationApi::class)
object EntryPointResponseSerializer : GeneratedSerializer<EntryPointResponse> {
    /**
     * Built on first access and reused afterwards; the element names are the keys a format such as
     * JSON reads and writes, and isOptional tells the format which keys may be missing.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.EntryPointResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("name", childSerializers()[1].descriptor, isOptional = false)
        element("description", childSerializers()[2].descriptor, isOptional = true)
        element("height", childSerializers()[3].descriptor, isOptional = true)
        element("url", childSerializers()[4].descriptor, isOptional = false)
        element("origin", childSerializers()[5].descriptor, isOptional = true)
    } }

    /**
     * Returns a new array on each call, in the same index order as the descriptor; the nullable
     * wrappers mark the three elements that accept an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf<KSerializer<out Any?>>(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        ListSerializer(String.serializer()).nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): EntryPointResponse = decoder.decodeStructure(descriptor) {
        // In sequential mode the format delivers every element in declaration order, so each one
        // is read directly by its index with no loop and no per-element bookkeeping.
        if (decodeSequentially()) {
             // The required mask 19 is checked against a mask with all six bits set, so this call
             // finds nothing missing and never throws; every presence condition below is likewise
             // always true.
             throwMissingFieldException(// all 6 elements are present
                0x3F, 19, descriptor)
             EntryPointResponse(
                 id = (decodeStringElement(descriptor, 0)),
                 name = (decodeStringElement(descriptor, 1)),
                 description = if (// all 6 elements are present
                0x3F and 4 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(), null
                )) else null,
                 height = if (// all 6 elements are present
                0x3F and 8 != 0) (decodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    null
                )) else null,
                 url = (decodeStringElement(descriptor, 4)),
                 origin = if (// all 6 elements are present
                0x3F and 32 != 0) (decodeNullableSerializableElement(
                    descriptor, 5, ListSerializer(
                        String.serializer()
                    ), null
                )) else null,
             )
        } else {
            // Bit 0 is id, bit 1 name, bit 2 description, bit 3 height, bit 4 url and bit 5
            // origin; each bit is set as soon as that element has been read.
            var bitMask0 = 0

            // Non-sequential decoding.
            var id: String? = null
            var name: String? = null
            var description: String? = null
            var height: String? = null
            var url: String? = null
            var origin: List<String>? = null
            var done = false
            while (!done) {
                // The format returns indices in whatever order the input lists its keys;
                // DECODE_DONE ends the loop, and an index with no branch throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done = true
                    }
                    0 -> {
                        // Read as a non-nullable string, unlike the three optional elements, which
                        // go through decodeNullableSerializableElement so an explicit null is
                        // accepted.
                        id = decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        name = decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        description = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            description
                        )
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        height = decodeNullableSerializableElement(
                            descriptor,
                            3,
                            String.serializer(),
                            height
                        )
                        bitMask0 = bitMask0 or 0x8
                    }
                    4 -> {
                        url = decodeStringElement(descriptor, 4)
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        origin =
                            decodeNullableSerializableElement(
                                descriptor, 5,
                                ListSerializer(
                                    String.serializer()
                                ), origin
                            )
                        bitMask0 = bitMask0 or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // 19 is 0x1 + 0x2 + 0x10, the bits of id, name and url; if any of these is unset, the
            // call throws and lists the missing names. For example, input with only id, name and
            // description gives bitMask0 = 7, which lacks 0x10, so url is reported missing.
            throwMissingFieldException(bitMask0, 19, descriptor)
            // The casts on id, name and url succeed because the check above passes only when each
            // was assigned by decodeStringElement; optional elements become null when their bit is
            // clear.
            EntryPointResponse(
                id = id as String,
                name = name as String,
                description = if (bitMask0 and 4 != 0) description else null,
                height = if (bitMask0 and 8 != 0) height else null,
                url = url as String,
                origin = if (bitMask0 and 32 != 0) origin else null,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: EntryPointResponse): Unit = encoder.encodeStructure(descriptor) {
        // writeSelf runs inside encodeStructure so the format can frame the six elements with its
        // begin and end markers.
        writeSelf(value, this, descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: EntryPointResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // The required elements are written unconditionally, matching their non-optional status in
        // the descriptor.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.name)
        // An optional element whose value is null, its default, is skipped unless the format
        // encodes defaults; on reading, the absent key leaves its bit clear, so it comes back as
        // null.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.description)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.height != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.height)
        }
        output.encodeStringElement(serialDesc, 4, value.url)
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.origin != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<List<String>>, value.origin)
        }
    }
}
