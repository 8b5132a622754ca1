/*
 * Reads and writes BlogArticleWidgetSettingsResponse through kotlinx.serialization by hand, with
 * two optional nullable elements: _hideMobile as a Boolean and _articleId as a String. The lazily
 * built descriptor, childSerializers, both decoding paths and writeSelf all use one element order,
 * index 0 then 1. That index picks the serializer and also the bit in the seen mask. deserialize
 * fills local variables and builds the response only after the structure is closed, while
 * serialize opens a structure, lets writeSelf emit the elements that hold values and closes it
 * again. The file-level suppressions and opt-in let the code reach library members that
 * kotlinx.serialization keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.BlogArticleWidgetSettingsResponse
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

@OptIn(InternalSerializationApi::class)
object BlogArticleWidgetSettingsSerializer : GeneratedSerializer<BlogArticleWidgetSettingsResponse> {
    /**
     * The descriptor is built on first access rather than when the object is created. The names
     * given are the keys the input must use, and isOptional lets either key be absent.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BlogArticleWidgetSettingsResponse") {
        element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
        element("_articleId", childSerializers()[1].descriptor, isOptional = true)
    } }

    /**
     * Returns a new array on every call. Position i must match element i of the descriptor and the
     * index that writeSelf passes.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable,
            String.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BlogArticleWidgetSettingsResponse {
        var _hideMobile: Boolean? = null
        var articleId: String? = null
        // bit mask of the elements found in the input
        var seen = 0
        // idx is used only on the sequential path, where it advances once per element.
        var idx = 0
        decoder.beginStructure(descriptor).run {
            // When the decoder promises every element in declared order, both are read in turn, so
            // seen becomes 3 (both bits set).
            if (decodeSequentially()) { // sequential decoding protocol
                _hideMobile = decodeNullableSerializableElement(descriptor, idx++, Boolean.serializer(), _hideMobile)
                articleId = decodeNullableSerializableElement(descriptor, idx++, String.serializer(), articleId)
                seen = 3
            } else
                while (true) {
                    // Otherwise the decoder reports each element it finds. A repeated key is
                    // decoded again and overwrites the earlier value, and any index other than 0
                    // or 1 raises UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            _hideMobile = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), _hideMobile)
                            seen = seen or 1
                        }
                        1 -> {
                            articleId = decodeNullableSerializableElement(descriptor, 1, String.serializer(), articleId)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            endStructure(descriptor)
        }
        // Only values actually read from the input are used. For input holding just _articleId,
        // seen is 2, so _hideMobile comes out null.
        return BlogArticleWidgetSettingsResponse(
            _hideMobile = if (seen and 1 != 0) _hideMobile else null,
            _articleId = if (seen and 2 != 0) articleId else null,
        )
    }

    override fun serialize(encoder: Encoder, value: BlogArticleWidgetSettingsResponse) {
        return encoder.beginStructure(descriptor).run {
            writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: BlogArticleWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // A null element is left out unless the format's shouldEncodeElementDefault asks for it;
        // in Json this follows the encodeDefaults setting.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._articleId != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value._articleId)
        }
    }
}
