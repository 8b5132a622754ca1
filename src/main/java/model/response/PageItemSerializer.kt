/*
 * Serializes PageItem with six elements: id and name are required, and defaultTitle, initials,
 * imageUrls and visibility are optional. name uses a serializer read from
 * PageItem.lazySerializers[1], viewed as a Map<String, Any?>. deserialize collects values plus a
 * presence mask and passes both to a PageItem constructor that takes the mask first. No
 * missing-field check runs in this object. serialize always writes id and name, and writes each
 * optional element only when the format asks for defaults or the value differs from the one it is
 * compared against.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package model.response

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PageItemSerializer : GeneratedSerializer<PageItem> {
    /**
     * The true flags mark indices 2 to 5 as optional. The order of these calls must match
     * childSerializers, the when branches and the bit values used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.PageItem", this, 6).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("defaultTitle", true)
        addElement("initials", true)
        addElement("imageUrls", true)
        addElement("visibility", true)
    }

    /**
     * Index 0 is a non-null string. Index 1 comes from the lazy array, so the serializer for name
     * is resolved only when first needed.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        PageItem.lazySerializers[1].value,
        String.serializer().nullable,
        String.serializer().nullable,
        ImageUrlsSerializer.nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): PageItem {
        val dec = decoder.beginStructure(descriptor)
        // The same lazy array is used for encoding and decoding. Because generics are erased, the
        // casts at the use sites only fix the compile-time type and check nothing at runtime.
        val jsonSerializers = PageItem.lazySerializers
        var id: String? = null
        var name: Map<String, Any?>? = null
        var defaultTitle1: String? = null
        var initials1: String? = null
        var imageUrls1: ImageUrls? = null
        var visibility1: String? = null
        // bit mask of the elements that were present in the input
        var seen = 0
        // Sequential mode reads all six elements in order. seen = 63 is 0b111111, one bit for each
        // index.
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(descriptor, 0)
            name = dec.decodeSerializableElement(descriptor, 1, jsonSerializers[1].value as DeserializationStrategy<Map<String, Any?>>)
            defaultTitle1 = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer())
            initials1 = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer())
            imageUrls1 = dec.decodeNullableSerializableElement(descriptor, 4, ImageUrlsSerializer)
            visibility1 = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer())
            seen = 63
        } else {
            var done = false
            // Each index i sets bit 1 shl i. Example: input with id, name and visibility yields 1
            // | 2 | 0x20 = 35, so the constructor can tell that defaultTitle, initials and
            // imageUrls were absent.
            while(!done) {
                val elem = dec.decodeElementIndex(descriptor)
                when(elem) {
                    0 -> {
                        // id is read as a plain string, so a null value at this position is not
                        // accepted.
                        id = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // The previous value is passed in, so a duplicated name key is handed to
                        // the serializer together with the value decoded earlier.
                        name = dec.decodeSerializableElement(descriptor, 1, jsonSerializers[1].value as DeserializationStrategy<Map<String, Any?>>, name)
                        seen = seen or 2
                    }
                    2 -> {
                        defaultTitle1 = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), defaultTitle1)
                        seen = seen or 4
                    }
                    3 -> {
                        initials1 = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), initials1)
                        seen = seen or 8
                    }
                    4 -> {
                        imageUrls1 = dec.decodeNullableSerializableElement(descriptor, 4, ImageUrlsSerializer, imageUrls1)
                        seen = seen or 0x10
                    }
                    5 -> {
                        visibility1 = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), visibility1)
                        seen = seen or 0x20
                    }
                    // DECODE_DONE is matched inside the when and ends the loop. This must stay
                    // ahead of the else branch, which throws for any other unknown index.
                    CompositeDecoder.DECODE_DONE -> done = true
                    else -> throw UnknownFieldException(elem)
                }
            }
        }
        dec.endStructure(descriptor)
        // If the id or name key was absent, the value stays null. The seen bits are the only
        // record of this that reaches the constructor.
        return PageItem(seen, id, name, defaultTitle1, initials1, imageUrls1, visibility1)
    }

    override fun serialize(encoder: Encoder, value: PageItem) {
        val out = encoder.beginStructure(descriptor)
        val jsonSerializers = PageItem.lazySerializers
        // id and name are written unconditionally, since they carry no default.
        out.encodeStringElement(descriptor, 0, value.id)
        out.encodeSerializableElement(descriptor, 1, jsonSerializers[1].value as SerializationStrategy<Map<String, Any?>>, value.name)
        // Each optional element below is skipped only when the format does not request defaults
        // and the value equals the one it is compared against.
        if (out.shouldEncodeElementDefault(descriptor, 2) || value.defaultTitle != "") out.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.defaultTitle)
        if (out.shouldEncodeElementDefault(descriptor, 3) || value.initials != "") out.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.initials)
        // ImageUrls.EMPTY is the default compared against; an equal value is left out of the
        // output.
        if (out.shouldEncodeElementDefault(descriptor, 4) || value.imageUrls != ImageUrls.EMPTY) out.encodeNullableSerializableElement(descriptor, 4, ImageUrlsSerializer, value.imageUrls)
        // visibility is compared with null, so a null visibility is left out unless the format
        // requests defaults.
        if (out.shouldEncodeElementDefault(descriptor, 5) || value.visibility != null) out.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.visibility)
        out.endStructure(descriptor)
    }
}
