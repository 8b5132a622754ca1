/*
 * Converts BookmarkingWidgetSettings to and from a four-element structure: hideMobile, key, title
 * and bookmarks. deserialize records each element that arrives as a bit in a seen mask and checks
 * the mask against the required mask. It then fills defaults for the optional elements that were
 * absent. serialize mirrors this by leaving out optional elements that equal their defaults,
 * unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BookmarkingWidgetSettingsSerializer : GeneratedSerializer<BookmarkingWidgetSettings> {
    /**
     * Slot 3, the bookmark list serializer, is read through .value by childSerializers,
     * deserialize and serialize, so its lookup runs on first use and the Lazy then keeps the
     * result.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<List<com.quaranix.messenger.android.io.persistence.data.Bookmark>>() },
    )

    /**
     * Element indices 0 to 3 give the bit positions of deserialize's seen mask. The true flag
     * marks an element optional, so only bookmarks (false) must be present.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.BookmarkingWidgetSettings",
            this, 4).apply {
            addElement("hideMobile", true)
            addElement("key", true)
            addElement("title", true)
            addElement("bookmarks", false)
        }

    /**
     * The serializers follow descriptor order. Only title is wrapped as nullable, because key is a
     * non-null String.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val cachedSerializers = childLazies
        return arrayOf<KSerializer<*>>(Boolean.serializer(),
            String.serializer(),
            String.serializer().nullable,
            (cachedSerializers[3].value as KSerializer<List<com.quaranix.messenger.android.io.persistence.data.Bookmark>>))
    }

    override fun deserialize(decoder: Decoder): BookmarkingWidgetSettings {
        val descriptor = descriptor
        var hideMobile: Boolean
        var key: String?
        var title: String?
        var bookmarks: List<*>?
        var seen: Int
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val cachedSerializers: Array<Lazy<KSerializer<*>>> = childLazies
        // In sequential mode the decoder supplies every element in index order, so each is read
        // once and seen is set to 15 (1+2+4+8), which marks all four as present.
        if (input.decodeSequentially()) {
            hideMobile = input.decodeBooleanElement(descriptor, 0)
            key = input.decodeStringElement(descriptor, 1)
            title = input.decodeNullableSerializableElement(descriptor,
                2,
                String.serializer(),
                null)
            bookmarks = input.decodeSerializableElement(descriptor,
                3,
                (cachedSerializers[3].value as KSerializer<List<com.quaranix.messenger.android.io.persistence.data.Bookmark>>)) as List<*>
            seen = 15
        } else {
            seen = 0
            hideMobile = false
            key = null
            title = null
            bookmarks = null
            var decoding = true
            // In keyed mode elements may come in any order or be absent. Each index sets its bit
            // (hideMobile 1, key 2, title 4, bookmarks 8), and -1 ends the structure. An index
            // outside 0..3 raises UnknownFieldException, and a repeated element overwrites the
            // earlier value.
            while (decoding) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> decoding = false
                    0 -> {
                        hideMobile = input.decodeBooleanElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        key = input.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        title = input.decodeNullableSerializableElement(descriptor,
                            2,
                            String.serializer(),
                            title)
                        seen = seen or 4
                    }
                    3 -> {
                        bookmarks = input.decodeSerializableElement(descriptor,
                            3,
                            (cachedSerializers[3].value as KSerializer<List<com.quaranix.messenger.android.io.persistence.data.Bookmark>>),
                            bookmarks)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Required mask 8 is the bookmarks bit alone. For example, input that carries only
        // bookmarks gives seen = 8, which covers that bit.
        throwMissingFieldException(seen, 8, descriptor)
        // Absent optional elements take their defaults according to their seen bits: hideMobile
        // false, key an empty string, title null. With seen = 8 all three defaults apply.
        return BookmarkingWidgetSettings(
            hideMobile = if (seen and 1 != 0) hideMobile else false,
            key = if (seen and 2 != 0) key as String else "",
            title = if (seen and 4 != 0) title else null,
            bookmarks = bookmarks as List<com.quaranix.messenger.android.io.persistence.data.Bookmark>,
        )
    }

    override fun serialize(encoder: Encoder, value: BookmarkingWidgetSettings) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        val childSerializers = childLazies
        // An optional element is written only when the encoder asks for defaults or the value
        // differs from its default. A settings object with hideMobile false, an empty key and a
        // null title therefore encodes just bookmarks.
        if (output.shouldEncodeElementDefault(serialDesc,
                0) || value.hideMobile) {
            output.encodeBooleanElement(serialDesc, 0, value.hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc,
                1) || value.key != "") {
            output.encodeStringElement(serialDesc, 1, value.key)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.title != null) {
            output.encodeNullableSerializableElement(serialDesc,
                2,
                String.serializer(),
                value.title)
        }
        // bookmarks has no default, so it is always written.
        output.encodeSerializableElement(serialDesc, 3, (childSerializers[3].value as KSerializer<List<com.quaranix.messenger.android.io.persistence.data.Bookmark>>), value.bookmarks)
        output.endStructure(serialDesc)
    }
}
