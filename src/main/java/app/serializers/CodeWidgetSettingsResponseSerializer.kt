/*
 * Reads and writes CodeWidgetSettingsResponse as a structure of four optional, nullable elements:
 * a Boolean flag and three strings. The descriptor lists the elements in the same index order as
 * childSerializers, and deserialize and writeSelf address elements by those indices 0 to 3, so all
 * of them must stay aligned. Decoding tracks which indices arrived in a bit mask and passes null
 * for any element that never appeared, so an absent field and an explicit null give the same
 * result. Encoding writes only non-null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.CodeWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object CodeWidgetSettingsResponseSerializer : GeneratedSerializer<CodeWidgetSettingsResponse> {
    /**
     * Built on first use; each element call invokes childSerializers again and takes its
     * descriptor, so element names here pair with serializers by position.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.CodeWidgetSettingsResponse") {
            element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
            element("_js_content", childSerializers()[1].descriptor, isOptional = true)
            element("_css_content", childSerializers()[2].descriptor, isOptional = true)
            element("_html_content", childSerializers()[3].descriptor, isOptional = true)
        } }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The flag element is a nullable Boolean; the three content elements share one String
        // serializer, each wrapped as nullable.
        val nullable = Boolean.serializer().nullable
        val serializer = String.serializer()
        return arrayOf(
            nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CodeWidgetSettingsResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var hideMobile: Boolean? = null
        var jsContent: String? = null
        var cssContent: String? = null
        var htmlContent: String? = null
        // bit mask of the elements that were read
        var seen = 0
        // Formats that answer true promise every element in index order, so all four are read
        // straight through and the mask is set to 15 (binary 1111, all four bits).
        if (composite.decodeSequentially()) {
            hideMobile = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
            jsContent = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            cssContent = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            htmlContent = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            seen = 15
        } else {
            var done = false
            while (!done) {
                // Returns the next element index present in the input, or -1 once the structure is
                // exhausted; elements may come in any order or be missing.
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> done = true
                    0 -> {
                        // The current value is passed as the previous one, so a repeated key is
                        // decoded again with the earlier value available to the serializer.
                        hideMobile = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), hideMobile)
                        seen = seen or 1
                    }
                    1 -> {
                        jsContent = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), jsContent)
                        seen = seen or 2
                    }
                    2 -> {
                        cssContent = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), cssContent)
                        seen = seen or 4
                    }
                    3 -> {
                        htmlContent = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), htmlContent)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the object is built; no element is required here, so
        // unlike other structures there is no missing-field check.
        composite.endStructure(descriptor)
        // Example: input holding only _js_content gives seen = 2, so only the bit-2 test passes
        // and the other three fields are built as null.
        return CodeWidgetSettingsResponse(
            _hideMobile = if (seen and 1 != 0) hideMobile else null,
            _js_content = if (seen and 2 != 0) jsContent else null,
            _css_content = if (seen and 4 != 0) cssContent else null,
            _html_content = if (seen and 8 != 0) htmlContent else null,
        )
    }

    override fun serialize(encoder: Encoder, value: CodeWidgetSettingsResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: CodeWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Each field is written if it is non-null or if the format asks for default values to be
        // encoded; otherwise the key is left out.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._js_content != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value._js_content)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value._css_content != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value._css_content)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value._html_content != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value._html_content)
        }
    }
}
