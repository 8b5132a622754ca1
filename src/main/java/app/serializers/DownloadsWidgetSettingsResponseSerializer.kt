/*
 * Converts DownloadsWidgetSettingsResponse to and from a structure with three elements:
 * _hideMobile, _files and _title. All three are optional and nullable. serialize opens the
 * structure and hands the body to writeSelf, which leaves out null fields unless the encoder asks
 * for defaults. deserialize reads the elements either in declared order or by index, sets one bit
 * per element it sees, and turns every element it did not see into null. Positions 0, 1 and 2 have
 * to match across the descriptor, childSerializers, the decode branches, the mask bits and
 * writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.DownloadsWidgetSettingsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object DownloadsWidgetSettingsResponseSerializer : GeneratedSerializer<DownloadsWidgetSettingsResponse> {
    /**
     * These serializers are resolved lazily and kept in element order. Entry 1 supplies the
     * List<WidgetAppResponse> serializer for _files, and it is looked up on first access rather
     * than when the object is initialised.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<Boolean>() },
        lazy { serializer<List<WidgetAppResponse>>() },
        lazy { serializer<String>() },
    )

    /**
     * The descriptor is built on first access from the nullable serializers returned by
     * childSerializers(). Because isOptional = true on every element, a payload may leave out any
     * of them.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.DownloadsWidgetSettingsResponse") {
        element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
        element("_files", childSerializers()[1].descriptor, isOptional = true)
        element("_title", childSerializers()[2].descriptor, isOptional = true)
    } }
    /**
     * Each call returns a new array, and every child is wrapped in .nullable so that null values
     * survive a round trip. writeSelf casts by position, so this order must stay 0 = _hideMobile,
     * 1 = _files, 2 = _title.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val parameterSerializers = modelChildSerializers
        return arrayOf(
            Boolean.serializer().nullable,
            (parameterSerializers[1].value as KSerializer<Any>).nullable,
            String.serializer().nullable,
        )
    }
    override fun serialize(encoder: Encoder, value: DownloadsWidgetSettingsResponse) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        writeSelf(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DownloadsWidgetSettingsResponse {
        val serialDesc = descriptor
        val parameterSerializers = modelChildSerializers
        var local0: Boolean? = null
        var local1: List<*>? = null
        var local2: String? = null
        // Holds one bit per element, set when that element is read. After decoding, each bit
        // decides whether a field gets the decoded value or null. For example, input holding only
        // _title leaves 0x4, so _hideMobile and _files become null and _title takes local2.
        var bitMask0 = 0
        decoder.decodeStructure(serialDesc) {
            // When the format promises every element in declared order, all three are read without
            // asking for indices, and the mask ends as 0x7.
            val readAll = decodeSequentially() // sequential decoding protocol
            if (readAll) {
                local0 = decodeNullableSerializableElement(serialDesc, 0, Boolean.serializer(), local0)
                bitMask0 = bitMask0 or 0x1
                local1 = decodeNullableSerializableElement(serialDesc, 1, parameterSerializers[1].value as DeserializationStrategy<List<*>>, local1)
                bitMask0 = bitMask0 or 0x2
                local2 = decodeNullableSerializableElement(serialDesc, 2, String.serializer(), local2)
                bitMask0 = bitMask0 or 0x4
            } else {
                // In index-driven reading each key maps to its position. A repeated key is decoded
                // again with the earlier value passed in, and the result replaces the local.
                loopSwitch@ while (true) {
                    when (val elementIndex = decodeElementIndex(serialDesc)) {
                        -1 -> break@loopSwitch // READ_DONE
                        0 -> {
                            local0 = decodeNullableSerializableElement(serialDesc, 0, Boolean.serializer(), local0)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            local1 = decodeNullableSerializableElement(serialDesc, 1, parameterSerializers[1].value as DeserializationStrategy<List<*>>, local1)
                            bitMask0 = bitMask0 or 0x2
                        }
                        2 -> {
                            local2 = decodeNullableSerializableElement(serialDesc, 2, String.serializer(), local2)
                            bitMask0 = bitMask0 or 0x4
                        }
                        else -> {
                            // Any index outside 0..2 ends decoding with UnknownFieldException;
                            // this includes the format's code for an unrecognised name.
                            throw UnknownFieldException(elementIndex)
                        }
                    }
                }
            }
        }
        // The element type is only known to the generated child serializer.
        return DownloadsWidgetSettingsResponse(
            _hideMobile = if (bitMask0 and 1 != 0) local0 else null,
            _files = if (bitMask0 and 2 != 0) (local1 as List<Nothing>?) as List<WidgetAppResponse>? else null,
            _title = if (bitMask0 and 4 != 0) local2 else null,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: DownloadsWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null field is left out of the output unless shouldEncodeElementDefault says the format
        // wants defaults. This mirrors the decoder, which treats an absent element as null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._files != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<List<WidgetAppResponse>>, value._files)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value._title != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value._title)
        }
    }
}
