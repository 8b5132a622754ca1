/*
 * Converts BookmarkingWidgetResponse to and from any kotlinx.serialization format as a
 * five-element structure: id, key and slot as strings, priority as an int, and settings as a
 * nested object handled by BookmarkingWidgetSettingsResponseSerializer. The descriptor and
 * childSerializers list the elements in one order, and deserialize and writeSelf use the same
 * indices 0 to 4, so all four must change together. Decoding records each element that arrives as
 * a bit in a mask and rejects input that lacks any of them before the model is built. Encoding
 * writes every element in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetResponse
import com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object BookmarkingWidgetResponseSerializer :
    GeneratedSerializer<BookmarkingWidgetResponse> {
    /**
     * Built lazily on first access. Each element takes its descriptor from the childSerializers
     * entry at the same index, and all five are marked required.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("key", childSerializers()[1].descriptor, isOptional = false)
            element("slot", childSerializers()[2].descriptor, isOptional = false)
            element("priority", childSerializers()[3].descriptor, isOptional = false)
            element("settings", childSerializers()[4].descriptor, isOptional = false)
        } }

    /**
     * A new array is built on each call. The position of each serializer is the element index used
     * by the descriptor, the decoder and writeSelf.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        BookmarkingWidgetSettingsResponseSerializer
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BookmarkingWidgetResponse {
        var id: String?
        val descriptor: SerialDescriptor = descriptor
        // bit mask of the elements that were read
        var index: Int
        // Every element read must come after beginStructure, and it is paired with endStructure
        // below.
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var priority: Int
        var settingsResponse: BookmarkingWidgetSettingsResponse?
        var slot: String?
        var key: String?
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            key = compositeDecoder.decodeStringElement(descriptor, 1)
            slot = compositeDecoder.decodeStringElement(descriptor, 2)
            priority = compositeDecoder.decodeIntElement(descriptor, 3)
            settingsResponse = compositeDecoder.decodeSerializableElement(descriptor,
                    4, BookmarkingWidgetSettingsResponseSerializer, null)
            index = 31
        } else {
            // Otherwise elements can arrive in any order or be absent. The locals start as null or
            // 0, and each index read sets only its own bit.
            var reading: Boolean = true
            priority = 0
            id = null
            key = null
            slot = null
            settingsResponse = null
            index = 0
            while (reading) {
                // Returns the next element index, or -1 once the structure has no more elements.
                val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                // Indices 0 to 4 map to the fields. -1 stops the loop, and any other index raises
                // UnknownFieldException.
                when (decodeElementIndex) {
                    -1 -> reading = false
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        index = index or 1
                    }
                    1 -> {
                        key = compositeDecoder.decodeStringElement(descriptor, 1)
                        index = index or 2
                    }
                    2 -> {
                        slot = compositeDecoder.decodeStringElement(descriptor, 2)
                        index = index or 4
                    }
                    3 -> {
                        priority = compositeDecoder.decodeIntElement(descriptor, 3)
                        index = index or 8
                    }
                    4 -> {
                        // The current value is passed in, so a repeated settings element is
                        // decoded with the earlier result as its old value.
                        settingsResponse = compositeDecoder.decodeSerializableElement(descriptor,
                                4, BookmarkingWidgetSettingsResponseSerializer, settingsResponse)
                        index = index or 16
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Throws if any of the five bits is clear. For example, input without priority leaves the
        // mask at 23 (31 minus 8), so decoding fails here instead of building a model with
        // priority 0.
        throwMissingFieldException(index, 31, descriptor)
        // The non-null casts hold because the mask check above has passed, so every element was
        // read.
        return BookmarkingWidgetResponse(
            id = id as String,
            key = key as String,
            slot = slot as String,
            priority = priority,
            settings = settingsResponse as BookmarkingWidgetSettingsResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: BookmarkingWidgetResponse) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder,
                descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: BookmarkingWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        // Settings are written through childSerializers entry 4, the same
        // BookmarkingWidgetSettingsResponseSerializer used for decoding. The unchecked cast only
        // restores its type.
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<BookmarkingWidgetSettingsResponse>, value.settings)
    }
}
