/*
 * Converts NotificationAuthorResponse to and from a kotlinx.serialization format as six required
 * elements: five strings (id, displayName, displayNameInitials, slug, color) followed by
 * imageUrls. The descriptor and childSerializers share this index order, and serialize writes each
 * element directly in that order. deserialize accepts either ordered input or keyed input in any
 * order, records each index in a bit mask, and throws unless all six were seen. Because no element
 * is optional, nothing is skipped on output and nothing takes a default on input.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object NotificationAuthorResponseSerializer : GeneratedSerializer<NotificationAuthorResponse> {

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.NotificationAuthorResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("displayName", childSerializers()[1].descriptor, isOptional = false)
            element("displayNameInitials", childSerializers()[2].descriptor, isOptional = false)
            element("slug", childSerializers()[3].descriptor, isOptional = false)
            element("color", childSerializers()[4].descriptor, isOptional = false)
            element("imageUrls", childSerializers()[5].descriptor, isOptional = false)
        } }

    /**
     * One String serializer instance fills the first five slots, and index 5 is the ImageUrls
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        return arrayOf<KSerializer<*>>(serializer, serializer, serializer, serializer, serializer, ImageUrls.serializer())
    }

    /**
     * All six elements are required, so each is written unconditionally in index order.
     */
    override fun serialize(encoder: Encoder, value: NotificationAuthorResponse) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.displayName)
        composite.encodeStringElement(descriptor, 2, value.displayNameInitials)
        composite.encodeStringElement(descriptor, 3, value.slug)
        composite.encodeStringElement(descriptor, 4, value.color)
        composite.encodeSerializableElement(descriptor, 5, ImageUrls.serializer(), value.imageUrls)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): NotificationAuthorResponse {
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        var displayName: String? = null
        var displayNameInitials: String? = null
        var slug: String? = null
        var color: String? = null
        var imageUrls: ImageUrls? = null
        // Bit mask of the elements read from the input
        var seen = 0

        // Sequential mode reads all six elements in order and sets seen to 63, which is bits 0
        // through 5.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            displayName = composite.decodeStringElement(descriptor, 1)
            displayNameInitials = composite.decodeStringElement(descriptor, 2)
            slug = composite.decodeStringElement(descriptor, 3)
            color = composite.decodeStringElement(descriptor, 4)
            imageUrls = composite.decodeSerializableElement(descriptor, 5, ImageUrls.serializer(), null)
            seen = 63
        } else {
            // In keyed mode, index n sets bit 1 shl n; for example, color at index 4 sets 0x10. An
            // index outside 0..5 throws. A repeated key replaces a string, or passes the earlier
            // ImageUrls as the previous value.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        displayName = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        displayNameInitials = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        slug = composite.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        color = composite.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        imageUrls = composite.decodeSerializableElement(descriptor, 5, ImageUrls.serializer(), imageUrls)
                        seen = seen or 0x20
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        // With 63 as the required mask, any missing key throws here. For example, input without
        // slug gives seen 55, which lacks bit 8.
        throwMissingFieldException(seen, 63, descriptor)
        // The non-null casts run only after the mask check, so by this point each variable has
        // been assigned.
        return NotificationAuthorResponse(
            id = id as String,
            displayName = displayName as String,
            displayNameInitials = displayNameInitials as String,
            slug = slug as String,
            color = color as String,
            imageUrls = imageUrls as ImageUrls,
        )
    }
}
