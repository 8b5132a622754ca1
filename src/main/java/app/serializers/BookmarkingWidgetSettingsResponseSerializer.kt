/*
 * Converts BookmarkingWidgetSettingsResponse to and from any kotlinx.serialization format as three
 * elements: an optional nullable Boolean _hideMobile, an optional nullable String _title and a
 * required List<Bookmark> _bookmarks. serialize opens a structure on the descriptor, lets
 * writeSelf emit the elements in index order and then closes it. deserialize reads the elements
 * either in fixed order or by index, records each one in a bit mask and checks that mask against
 * the required set before it builds the object. The descriptor's element order, the index numbers
 * in both paths and the mask bits must stay in step.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import com.quaranix.messenger.android.io.persistence.data.Bookmark
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

object BookmarkingWidgetSettingsResponseSerializer : GeneratedSerializer<BookmarkingWidgetSettingsResponse> {
    /**
     * Index 2 supplies the bookmark-list serializer to both childSerializers and deserialize, and
     * the lazy wrapper defers that type-based lookup until first use.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<Boolean>() },
        lazy { serializer<String>() },
        lazy { serializer<List<Bookmark>>() },
    )

    /**
     * Built once, on first use, and each element's descriptor comes from childSerializers, so that
     * array's indices 0 to 2 are the element indices used everywhere else. isOptional lets
     * _hideMobile and _title be absent from input.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetSettingsResponse") {
        element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
        element("_title", childSerializers()[1].descriptor, isOptional = true)
        element("_bookmarks", childSerializers()[2].descriptor, isOptional = false)
    } }

    /**
     * Elements 0 and 1 are wrapped with nullable so a null value can be written and read. A fresh
     * array is built on every call: once per element while the descriptor is built, and once per
     * writeSelf.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer().nullable, String.serializer().nullable, modelChildSerializers[2].value)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BookmarkingWidgetSettingsResponse {
        var hideMobile: Any? = null
        var title: Any? = null
        var bookmarks: Any? = null
        // Bit i is set once element i has been read.
        var seenFields: Int = 0
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazySerializers = modelChildSerializers
        // When the format reports sequential decoding, all three elements arrive in order, so each
        // is read directly and every bit is marked as seen; 7 is binary 111.
        if (compositeDecoder.decodeSequentially()) {
            hideMobile = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, Boolean.serializer(), null)
            title = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), null)
            bookmarks = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, lazySerializers[2].value, null)
            seenFields = 7
        } else {
            // Otherwise the format hands out element indices in any order until it returns -1, and
            // an index outside 0 to 2 raises UnknownFieldException. A repeated element is read
            // again, with its earlier value passed in as the previous value.
            while(true) {
                val index = compositeDecoder.decodeElementIndex(serialDescriptor)
                if(index == -1) {
                    break
                }
                if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            throw UnknownFieldException(index)
                        }
                        seenFields = seenFields or 4
                        bookmarks = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, lazySerializers[2].value, bookmarks)
                    } else {
                        seenFields = seenFields or 2
                        title = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), title)
                    }
                } else {
                    seenFields = seenFields or 1
                    hideMobile = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, Boolean.serializer(), hideMobile)
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Throws MissingFieldException if any bit of the required mask is unset, and mask 4
        // requires only _bookmarks. Input holding just _bookmarks gives seenFields 4, which passes
        // and leaves both other fields null. Input without it gives at most 3, and 3 and 4 is 0,
        // so decoding fails.
        throwMissingFieldException(seenFields, 4, descriptor)
        return BookmarkingWidgetSettingsResponse(
            _hideMobile = if (seenFields and 1 != 0) (hideMobile as Boolean?) else null,
            _title = if (seenFields and 2 != 0) (title as String?) else null,
            _bookmarks = bookmarks as List<Bookmark>,
        )
    }

    override fun serialize(encoder: Encoder, value: BookmarkingWidgetSettingsResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, this.descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: BookmarkingWidgetSettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // _hideMobile and _title are skipped when null unless the encoder asks to write defaults,
        // so a null round-trips as an absent element that decodes back to null; _bookmarks is
        // always written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value._hideMobile != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value._hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value._title != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value._title)
        }
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<List<Bookmark>>, value._bookmarks)
    }
}
