/*
 * Converts LatestFilesWidgetSettingsResponse to and from any kotlinx.serialization format as four
 * elements in a fixed index order: _hideMobile, _app, _fileCount and _title. The descriptor names
 * those keys and marks only _fileCount as required. childSerializers supplies the element
 * serializers at the same indices, and serialize and deserialize both depend on that shared order.
 * Encoding goes through writeSelf, which leaves out null optional elements unless the format asks
 * for defaults. Decoding records in a bit mask which indices arrived and rejects input that lacks
 * _fileCount.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.LatestFilesWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse
import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object LatestFilesWidgetSettingsResponseSerializer : GeneratedSerializer<LatestFilesWidgetSettingsResponse> {

    /**
     * The descriptor is built on first access, and each element line calls childSerializers again.
     * Index i here must therefore stay aligned with index i in that array and in the encode and
     * decode code.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LatestFilesWidgetSettingsResponse") {
            element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
            element("_app", childSerializers()[1].descriptor, isOptional = true)
            element("_fileCount", childSerializers()[2].descriptor, isOptional = false)
            element("_title", childSerializers()[3].descriptor, isOptional = true)
        } }

    /**
     * Position 2 is a plain Int serializer because _fileCount is required and non-null; the other
     * three are nullable wrappers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Boolean.serializer().nullable,
        WidgetAppResponse.serializer().nullable,
        Int.serializer(),
        String.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: LatestFilesWidgetSettingsResponse) {
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * Reads the object in either of two modes, then checks that _fileCount was present before
     * building the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LatestFilesWidgetSettingsResponse {
        val composite = decoder.beginStructure(descriptor)
        var hideMobile: Boolean? = null
        var app: WidgetAppResponse? = null
        var fileCount = 0
        var title: String? = null
        // Bit mask of the elements read from the input
        var seen = 0

        // In sequential mode the format supplies every element in index order, so all four are
        // read at once and seen becomes 15, with all four bits set.
        if (composite.decodeSequentially()) {
            hideMobile = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
            app = composite.decodeNullableSerializableElement(descriptor, 1, WidgetAppResponse.serializer(), null)
            fileCount = composite.decodeIntElement(descriptor, 2)
            title = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            seen = 15
        } else {
            // Otherwise keys may arrive in any order or be absent, and reading index n sets bit 1
            // shl n. A repeated key overwrites the earlier value; the nullable decodes receive
            // that earlier value as the previous value.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        hideMobile = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), hideMobile)
                        seen = seen or 1
                    }
                    1 -> {
                        app = composite.decodeNullableSerializableElement(descriptor, 1, WidgetAppResponse.serializer(), app)
                        seen = seen or 2
                    }
                    2 -> {
                        fileCount = composite.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        title = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), title)
                        seen = seen or 8
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        // Mask 4 means only bit 2 (_fileCount) is required. Input with just _title gives seen 8,
        // and 8 and 4 is 0, so this throws; fileCount's starting 0 therefore never reaches the
        // result.
        throwMissingFieldException(seen, 4, descriptor)
        // Absent optional elements become null, because each bit test chooses between the decoded
        // variable and null.
        return LatestFilesWidgetSettingsResponse(
            _hideMobile = if (seen and 1 != 0) hideMobile else null,
            _app = if (seen and 2 != 0) app else null,
            _fileCount = fileCount,
            _title = if (seen and 8 != 0) title else null,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LatestFilesWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null optional is skipped unless the encoder's configuration asks for default values. A
        // value holding only _fileCount 3 therefore produces output with just that one element.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._app != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<WidgetAppResponse>, value._app)
        }
        // _fileCount has no guard and is written on every call, matching its required flag in the
        // descriptor.
        output.encodeIntElement(serialDesc, 2, value._fileCount)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value._title != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value._title)
        }
    }
}
