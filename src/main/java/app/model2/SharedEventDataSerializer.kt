/*
 * Custom kotlinx.serialization serializer that writes and reads EventContent as an eight-element
 * structure under a fixed serial name. serialize emits the elements in descriptor order and skips
 * imageUrls and place when they are null, unless the format asks for defaults. deserialize accepts
 * either sequential input or indexed elements in any order, then builds an EventContent. The
 * file-level suppression and opt-in give access to the library's internal GeneratedSerializer,
 * plugin descriptor and primitive serializers. Element indices 0–7 must stay consistent across the
 * descriptor, serialize, deserialize and childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import app.serializers.ImageUrlsSerializer
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SharedEventDataSerializer : GeneratedSerializer<EventContent> {
    /**
     * The boolean passed to addElement marks an element optional: only imageUrls (5) and place (7)
     * may be absent, and the other six are declared required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.SharedEventData", this, 8).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("slug", false)
        addElement("startDate", false)
        addElement("endDate", false)
        addElement("imageUrls", true)
        addElement("fullDay", false)
        addElement("place", true)
    }

    override fun serialize(encoder: Encoder, value: EventContent) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value!!.id)
        compositeOutput.encodeStringElement(descriptor, 1, value!!.name)
        compositeOutput.encodeStringElement(descriptor, 2, value!!.slug)
        compositeOutput.encodeStringElement(descriptor, 3, value!!.startDate)
        compositeOutput.encodeStringElement(descriptor, 4, value!!.endDate)
        val imageUrls = value!!.imageUrls
        // A nullable optional element is written when it is non-null, or when
        // shouldEncodeElementDefault asks for it even though it is null. For example, a null
        // imageUrls with a format that omits defaults writes nothing for index 5.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || imageUrls != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 5, ImageUrlsSerializer, value!!.imageUrls)
        }
        compositeOutput.encodeBooleanElement(descriptor, 6, value!!.fullDay)
        val place = value!!.place
        // Same rule for place at index 7, using the plain StringSerializer for the nullable value.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || place != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value!!.place)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): EventContent {
        val compositeInput = decoder.beginStructure(descriptor)

        // Locals start as null, so a required element that never appears reaches the !! in the
        // constructor call below and throws a NullPointerException.
        var id : String? = null
        var name : String? = null
        var slug : String? = null
        var startDate : String? = null
        var endDate : String? = null
        var imageUrls: ImageUrls? = null
        // fullDay starts as false and keeps that value only if index 6 is never decoded.
        var fullDay = false
        var place : String? = null

        // In sequential mode the decoder supplies every element in descriptor order, so each index
        // is read exactly once without asking for indices.
        if (compositeInput.decodeSequentially()) {
            id = compositeInput.decodeStringElement(descriptor, 0)
            name = compositeInput.decodeStringElement(descriptor, 1)
            slug = compositeInput.decodeStringElement(descriptor, 2)
            startDate = compositeInput.decodeStringElement(descriptor, 3)
            endDate = compositeInput.decodeStringElement(descriptor, 4)
            imageUrls = compositeInput.decodeNullableSerializableElement(descriptor, 5, ImageUrlsSerializer)
            fullDay = compositeInput.decodeBooleanElement(descriptor, 6)
            place = compositeInput.decodeNullableSerializableElement(descriptor, 7, StringSerializer)
        } else {
            // Otherwise the loop takes indices from the decoder until DECODE_DONE. Order is
            // arbitrary, an element seen twice overwrites the earlier value, and an index outside
            // 0–7 throws UnknownFieldException.
            var done0 = false
            while (!done0) {
                when (val elementIndex = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done0 = true
                    }
                    0 -> {
                        id = compositeInput.decodeStringElement(descriptor, 0)
                    }
                    1 -> {
                        name = compositeInput.decodeStringElement(descriptor, 1)
                    }
                    2 -> {
                        slug = compositeInput.decodeStringElement(descriptor, 2)
                    }
                    3 -> {
                        startDate = compositeInput.decodeStringElement(descriptor, 3)
                    }
                    4 -> {
                        endDate = compositeInput.decodeStringElement(descriptor, 4)
                    }
                    5 -> {
                        // The current value is passed as the previous value, so a repeated element
                        // is decoded with the earlier result available.
                        imageUrls = compositeInput.decodeNullableSerializableElement(descriptor, 5, ImageUrlsSerializer, imageUrls)
                    }
                    6 -> {
                        fullDay = compositeInput.decodeBooleanElement(descriptor, 6)
                    }
                    7 -> {
                        place = compositeInput.decodeNullableSerializableElement(descriptor, 7, StringSerializer, place)
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // endStructure is called only after all element reads, so the decoder can close the
        // structure.
        compositeInput.endStructure(descriptor)
        // Required strings are unwrapped with !!. For example, input without "slug" leaves slug
        // null and throws here, while a missing imageUrls or place passes through as null.
        return EventContent(id!!, name!!, slug!!, startDate!!, endDate!!, imageUrls, fullDay, place)
    }

    /**
     * Element serializers in index order; the two nullable wrappers mark imageUrls and place as
     * able to hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, ImageUrlsSerializer.nullable, BooleanSerializer, StringSerializer.nullable
    )
}
