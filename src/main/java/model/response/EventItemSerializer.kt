/*
 * Converts EventItem values to and from any kotlinx.serialization format as an object of eleven
 * indexed elements. The init block builds the descriptor, which fixes each element's name, index
 * and optional flag. childSerializers, deserialize and serialize all address elements by those
 * same indices, so all three must stay in step with it. Reading collects elements into locals and
 * records each seen index as a bit in an Int mask. It then checks that mask against the required
 * elements and fills absent optional ones with fixed fallbacks. Writing omits optional elements
 * that equal those same fallbacks, so a written item reads back to the same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object EventItemSerializer : GeneratedSerializer<EventItem> {
    /**
     * Assigned once in init below, before any method can run. Every index used elsewhere refers to
     * the order in which addElement was called there.
     */
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val longSerializer = Long.serializer()
        // Position i holds the serializer for element i: strings at 0–2, 4–5 and 9–10, ImageUrls
        // at 3, Long at 6–7 and Int at 8. Each is wrapped as nullable, so null is a legal value
        // for all eleven elements. Reordering these without reordering the descriptor would pair a
        // name with the wrong type.
        return arrayOf<KSerializer<*>>(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            ImageUrlsSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            longSerializer.nullable,
            longSerializer.nullable,
            Int.serializer().nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
        )
    }

    /**
     * Element values are gathered into nullable locals. They are copied into EventItem only after
     * the structure is closed and the presence mask is checked.
     */
    override fun deserialize(decoder: Decoder): EventItem {
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        var bitMask0: Int
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var imageUrls: ImageUrls? = null
        var initials: String? = null
        var defaultTitle: String? = null
        var startTimestamp: Long? = null
        var endTimestamp: Long? = null
        var numberOfAttendees: Int? = null
        var timezone: String? = null
        var place: String? = null

        // decodeSequentially is true when the format promises to supply every element once, in
        // index order. In that case each index is read directly, with no key lookup.
        if (compositeDecoder.decodeSequentially()) {
            val stringSerializer = String.serializer()
            id = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null)
            name = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null)
            description = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null)
            imageUrls = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, ImageUrlsSerializer, null)
            initials = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null)
            defaultTitle = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null)
            val longSerializer = Long.serializer()
            startTimestamp = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, longSerializer, null)
            endTimestamp = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, longSerializer, null)
            numberOfAttendees = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, Int.serializer(), null)
            timezone = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, null)
            place = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, stringSerializer, null)
            // 2047 is 2^11 − 1, so all eleven bits are set, and none of the fallbacks in the
            // constructor call below applies.
            bitMask0 = 2047
        } else {
            // Otherwise keys may arrive in any order, may repeat, or may be absent, so each key is
            // mapped to its index before being read.
            var readMore = true
            bitMask0 = 0

            while (readMore) {
                val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
                when (index) {
                    -1 -> {
                        // -1 is CompositeDecoder.DECODE_DONE, returned once the object has no more
                        // keys.
                        readMore = false
                    }
                    0 -> {
                        // Each branch passes the current local as the previous value and ORs in
                        // the bit 1 shl index. A repeated key only sets the same bit again, so the
                        // mask records presence, not counts. For example, input with only name and
                        // place gives 2 or 1024 = 1026.
                        id = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), id)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        name = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), name)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        description = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), description)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        imageUrls = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, ImageUrlsSerializer, imageUrls)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        initials = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), initials)
                        bitMask0 = bitMask0 or 16
                    }
                    5 -> {
                        defaultTitle = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), defaultTitle)
                        bitMask0 = bitMask0 or 32
                    }
                    6 -> {
                        startTimestamp = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, Long.serializer(), startTimestamp)
                        bitMask0 = bitMask0 or 64
                    }
                    7 -> {
                        endTimestamp = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, Long.serializer(), endTimestamp)
                        bitMask0 = bitMask0 or 128
                    }
                    8 -> {
                        numberOfAttendees = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, Int.serializer(), numberOfAttendees)
                        bitMask0 = bitMask0 or 256
                    }
                    9 -> {
                        timezone = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, String.serializer(), timezone)
                        bitMask0 = bitMask0 or 512
                    }
                    10 -> {
                        place = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, String.serializer(), place)
                        bitMask0 = bitMask0 or 1024
                    }
                    else -> {
                        // Any index outside -1 and 0–10 stops decoding with UnknownFieldException,
                        // which carries that index.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        compositeDecoder.endStructure(serialDescriptor)
        // 1796 = 4 + 256 + 512 + 1024. These are the bits of description, numberOfAttendees,
        // timezone and place, the four elements added with optional false in init. They are also
        // the four fields passed below without a fallback.
        throwMissingFieldException(bitMask0, 1796, descriptor)
        // Each optional element whose bit is clear gets a fixed value: id, name, initials and
        // defaultTitle become "", imageUrls becomes null, and both timestamps become 0. A key
        // present with an explicit null still has its bit set, so it stays null instead of taking
        // the fallback. For example, input holding only the four required keys yields id "" and
        // startTimestamp 0.
        return EventItem(
            id = if (bitMask0 and 1 != 0) id else "",
            name = if (bitMask0 and 2 != 0) name else "",
            description = description,
            imageUrls = if (bitMask0 and 8 != 0) imageUrls else null,
            initials = if (bitMask0 and 16 != 0) initials else "",
            defaultTitle = if (bitMask0 and 32 != 0) defaultTitle else "",
            startTimestamp = if (bitMask0 and 64 != 0) startTimestamp else 0,
            endTimestamp = if (bitMask0 and 128 != 0) endTimestamp else 0,
            numberOfAttendees = numberOfAttendees,
            timezone = timezone,
            place = place,
        )
    }

    override fun serialize(encoder: Encoder, value: EventItem) {
        val serialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        // Elements holding their default value are skipped unless the format asks for defaults
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.id != "") {
            output.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), value.id)
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.name != "") {
            output.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.name)
        }
        val stringSerializer = String.serializer()
        // description is written unconditionally, even when null, because it is a required
        // element. Leaving it out would clear bit 4 of the 1796 mask when this output is read
        // back.
        output.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, value.description)
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.imageUrls != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, ImageUrlsSerializer, value.imageUrls)
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.initials != "") {
            output.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, value.initials)
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.defaultTitle != "") {
            output.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, value.defaultTitle)
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 6) || value.startTimestamp != 0L) {
            output.encodeNullableSerializableElement(serialDescriptor, 6, Long.serializer(), value.startTimestamp)
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 7) || value.endTimestamp != 0L) {
            output.encodeNullableSerializableElement(serialDescriptor, 7, Long.serializer(), value.endTimestamp)
        }
        // Elements 8–10 are required as well, so they are written even when null, for the same
        // round-trip reason as description.
        output.encodeNullableSerializableElement(serialDescriptor, 8, Int.serializer(), value.numberOfAttendees)
        output.encodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, value.timezone)
        output.encodeNullableSerializableElement(serialDescriptor, 10, stringSerializer, value.place)
        output.endStructure(serialDescriptor)
    }

    init {
        // The argument 11 is the element count. Each addElement call takes the next index starting
        // from 0. Its Boolean is the optional flag, and the elements marked false are the ones
        // whose bits make up 1796 in deserialize.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.EventItem", this, 11)
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("name", true)
        serialDescriptor.addElement("description", false)
        serialDescriptor.addElement("imageUrls", true)
        serialDescriptor.addElement("initials", true)
        serialDescriptor.addElement("defaultTitle", true)
        serialDescriptor.addElement("startTimestamp", true)
        serialDescriptor.addElement("endTimestamp", true)
        serialDescriptor.addElement("numberOfAttendees", false)
        serialDescriptor.addElement("timezone", false)
        serialDescriptor.addElement("place", false)
        descriptor = serialDescriptor
    }
}
