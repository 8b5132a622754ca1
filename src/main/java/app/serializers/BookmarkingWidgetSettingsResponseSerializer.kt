@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WidgetBookmarkedLinkResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BookmarkingWidgetSettingsResponseSerializer : GeneratedSerializer<BookmarkingWidgetSettingsResponse> {
    /**
     * Element names keep their leading underscores because they must match the wire keys exactly;
     * the first two are optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetSettingsResponse", this, 3).apply {
        addElement("_hideMobile", isOptional = true)
        addElement("_title", isOptional = true)
        addElement("_bookmarks", isOptional = false)
    }

    /**
     * hideMobile and title are nullable primitives, while the bookmarks list serializer comes from
     * the model's lazy array at index 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer.nullable, StringSerializer.nullable, BookmarkingWidgetSettingsResponse.`$childSerializers`[2].value)

    override fun deserialize(decoder: Decoder): BookmarkingWidgetSettingsResponse {
        // All three are held as Any? and cast when the settings object is built.
        var hideMobile: Any? = null
        var title: Any? = null
        var bookmarks: Any? = null
        // Bit i is set once element i has been read.
        var seenFields: Int = 0
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazySerializers = BookmarkingWidgetSettingsResponse.`$childSerializers`
        // Sequential mode reads all three in order; 7 is binary 111.
        if (compositeDecoder.decodeSequentially()) {
            hideMobile = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer, null)
            title = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer, null)
            bookmarks = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, lazySerializers[2].value, null)
            seenFields = 7
        } else {
            while(true) {
                // Keys may come in any order; -1 ends the object and a repeated key overwrites the
                // earlier value.
                val index = compositeDecoder.decodeElementIndex(serialDescriptor)
                if(index == -1) {
                    break
                }
                if(index != 0) {
                    if(index != 1) {
                        if(index != 2) {
                            // Only indices 0 to 2 exist, so anything else fails.
                            throw UnknownFieldException(index)
                        }
                        seenFields = seenFields or 4
                        bookmarks = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, lazySerializers[2].value, bookmarks)
                    } else {
                        seenFields = seenFields or 2
                        title = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer, title)
                    }
                } else {
                    seenFields = seenFields or 1
                    hideMobile = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer, hideMobile)
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Bit 2 (bookmarks) is required by the constructor; clear bits 0 or 1 let hideMobile and
        // title take their defaults.
        return BookmarkingWidgetSettingsResponse(seenFields, hideMobile as Boolean?, title as String?, bookmarks as List<WidgetBookmarkedLinkResponse?>?, null)
    }

    override fun serialize(encoder: Encoder, value: BookmarkingWidgetSettingsResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        BookmarkingWidgetSettingsResponse.`write$Self`(value, compositeEncoder, this.descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
