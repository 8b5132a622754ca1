/*
 * Converts a LinkIcon made of three optional, nullable strings (uid, contentType, groupId) to and
 * from a three-element structure. Each element has a fixed index from 0 to 2 and a matching bit in
 * a seen mask: 1, 2 and 4. serialize writes only non-null elements unless the format forces
 * defaults. deserialize fills each property from the input or falls back to null when its bit is
 * unset, and since no element is required it makes no missing-field check.
 */
package app.serializers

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

@OptIn(InternalSerializationApi::class)
object LinkIconSerializer : GeneratedSerializer<LinkIcon> {

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LinkIcon") {
            element("uid", childSerializers()[0].descriptor, isOptional = true)
            element("contentType", childSerializers()[1].descriptor, isOptional = true)
            element("groupId", childSerializers()[2].descriptor, isOptional = true)
        } }

    /**
     * One String serializer is reused for all three entries, and each is wrapped as nullable so
     * the descriptor accepts null for every element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        return arrayOf(serializer.nullable, serializer.nullable, serializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: LinkIcon) {
        val encoder = encoder.beginStructure(descriptor)
        // Each element is tested on its own, so a LinkIcon with only groupId set writes just
        // element 2 in a format that omits defaults.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.uid != null) {
            encoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.uid)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.contentType != null) {
            encoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.contentType)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.groupId != null) {
            encoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.groupId)
        }
        encoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LinkIcon {
        val dec = decoder.beginStructure(descriptor)
        var uid: String? = null
        var contentType: String? = null
        var groupId: String? = null
        var seenMask: Int
        if (dec.decodeSequentially()) {
            val serializer = String.serializer()
            uid = dec.decodeNullableSerializableElement(descriptor, 0, serializer, null)
            contentType = dec.decodeNullableSerializableElement(descriptor, 1, serializer, null)
            groupId = dec.decodeNullableSerializableElement(descriptor, 2, serializer, null)
            // 7 is bits 1, 2 and 4 combined, because sequential input always carries all three
            // elements in order.
            seenMask = 7
        } else {
            var reading = true
            seenMask = 0
            while (reading) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        uid = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), uid)
                        // OR-ing keeps the bits set by earlier elements, whatever order the keys
                        // arrive in.
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        contentType = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), contentType)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        groupId = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), groupId)
                        seenMask = seenMask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Example: input with only contentType and groupId gives seenMask 2 or 4 = 6. Bit 1 is
        // clear, so uid becomes null while the other two keep their decoded values.
        return LinkIcon(
            uid = if (seenMask and 1 != 0) uid else null,
            contentType = if (seenMask and 2 != 0) contentType else null,
            groupId = if (seenMask and 4 != 0) groupId else null,
        )
    }
}
