/*
 * Converts SavedBookmarksResponse to and from any kotlinx.serialization format as a structure of
 * four required fields: content, totalElements, last and pageable. Serializing opens a structure
 * and hands the fields to writeSelf in index order. Deserializing reads them either in one fixed
 * pass or by index, records each read in a bit mask and rejects the result unless all four bits
 * are set. The descriptor, the reader and the writer share child serializers through
 * childSerializers(), whose first entry is resolved lazily.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.PageableResponse
import com.quaranix.messenger.android.io.model.receive.SavedBookmarksResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.SavedBookmarksContentResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
internal object SavedBookmarksResponseSerializer : GeneratedSerializer<SavedBookmarksResponse> {
    /**
     * Entries are built on first use; only index 0 is read from here, and the other three are
     * looked up directly in childSerializers().
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<List<SavedBookmarksContentResponse>>() },
        lazy { serializer<Long>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<PageableResponse>() },
    )

    /**
     * Element names and order define the wire layout and the bit positions used in deserialize;
     * childSerializers() is called once per element while this is built.
     */
    private val pluginGeneratedSerialDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SavedBookmarksResponse") {
        element("content", childSerializers()[0].descriptor, isOptional = false)
        element("totalElements", childSerializers()[1].descriptor, isOptional = false)
        element("last", childSerializers()[2].descriptor, isOptional = false)
        element("pageable", childSerializers()[3].descriptor, isOptional = false)
    }

    override val descriptor: SerialDescriptor
        get() = pluginGeneratedSerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        modelChildSerializers[0].value,
        Long.serializer(), Boolean.serializer(), PageableResponseSerializer
    )

    override fun serialize(encoder: Encoder, value: SavedBookmarksResponse) {
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SavedBookmarksResponse {
        val struct = decoder.beginStructure(descriptor)
        var resource0: List<String?>?
        var resource1: PageableResponse?
        var resource2: Boolean
        var resource3: Long
        // Bit mask of the fields that were read, checked by the constructor
        var execution: Int
        // Sequential decoding lets the format hand over elements in descriptor order with no index
        // lookup, so all four are read straight through and the mask is set to 15 (binary 1111).
        if (struct.decodeSequentially()) {
            resource0 = struct.decodeSerializableElement(descriptor, 0, modelChildSerializers[0].value as DeserializationStrategy<List<String?>>, null as List<String?>?)
            resource3 = struct.decodeLongElement(this.descriptor, 1)
            resource2 = struct.decodeBooleanElement(this.descriptor, 2)
            resource1 = struct.decodeSerializableElement(this.descriptor, 3, PageableResponseSerializer, null as PageableResponse?)
            execution = 15
        } else {
            resource0 = null
            resource1 = null
            resource2 = false
            resource3 = 0L
            execution = 0
            var close = true
            // decodeElementIndex returns -1 when the structure ends; any index outside 0..3 raises
            // UnknownFieldException.
            while (close) {
                when (val boot = struct.decodeElementIndex(this.descriptor)) {
                    -1 -> close = false
                    0 -> {
                        // The current value is passed back as the previous value, so a repeated
                        // content key is decoded with the earlier list available.
                        resource0 = struct.decodeSerializableElement(this.descriptor, 0, modelChildSerializers[0].value as DeserializationStrategy<List<String?>>, resource0)
                        execution = execution or 1
                    }
                    1 -> {
                        resource3 = struct.decodeLongElement(this.descriptor, 1)
                        execution = execution or 2
                    }
                    2 -> {
                        resource2 = struct.decodeBooleanElement(this.descriptor, 2)
                        execution = execution or 4
                    }
                    3 -> {
                        resource1 = struct.decodeSerializableElement(this.descriptor, 3, PageableResponseSerializer, resource1)
                        execution = execution or 8
                    }
                    else -> throw UnknownFieldException(boot)
                }
            }
        }
        struct.endStructure(this.descriptor)
        // Throws if any of the four bits is missing; for example, a payload without last leaves
        // the mask at 11 (1011), and 11 and 15 is not 15.
        throwMissingFieldException(execution, 15, descriptor)
        // Both casts rely on the mask check above, which guarantees that content and pageable were
        // assigned.
        return SavedBookmarksResponse(
            content = resource0 as List<SavedBookmarksContentResponse>,
            totalElements = resource3,
            last = resource2,
            pageable = resource1 as PageableResponse,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SavedBookmarksResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Every field is written unconditionally because none is optional, and the indices must
        // match the descriptor's element order.
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<List<SavedBookmarksContentResponse>>, value.content)
        output.encodeLongElement(serialDesc, 1, value.totalElements)
        output.encodeBooleanElement(serialDesc, 2, value.last)
        output.encodeSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<PageableResponse>, value.pageable)
    }
}
