/*
 * Reads and writes KudosCategory as a five-element structure under a fixed serial name, described
 * by a plugin-style descriptor. The descriptor built in init fixes element names and indices 0 to
 * 4. childSerializers, deserialize and serialize all rely on those same indices, so reordering one
 * without the others would map fields wrongly. Decoding records which elements arrived in a bit
 * mask and rejects input unless all five did.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object KudosCategorySerializer : GeneratedSerializer<KudosCategory> {

    /**
     * The order must match the descriptor indices: id, name, mobileBackgroundImage, active,
     * displayOrder.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            KudosCategoryImageSerializer,
            Boolean.serializer(),
            Int.serializer()
        )
    }

    override val descriptor: SerialDescriptor

    /**
     * Every element is added with optional set to false, so each one must appear in the input for
     * decoding to succeed.
     */
    init {
        val serialDescriptor =
            PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.KudosCategory", this, 5)
        serialDescriptor.addElement("id", false)
        serialDescriptor.addElement("name", false)
        serialDescriptor.addElement("mobileBackgroundImage", false)
        serialDescriptor.addElement("active", false)
        serialDescriptor.addElement("displayOrder", false)
        descriptor = serialDescriptor
    }

    override fun deserialize(decoder: Decoder): KudosCategory {
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var mobileBackgroundImage: KudosCategoryImage? = null
        var id: String? = null
        var name: String? = null
        var active: Boolean = false
        var displayOrder: Int = 0
        // bit per element that was read
        var seenMask = 0
        // In sequential mode the decoder supplies every element in index order, so each is read
        // once and the mask is set to all five bits at once.
        if (composite.decodeSequentially()) { // all elements come in declaration order
            id = composite.decodeStringElement(descriptor, 0)
            name = composite.decodeStringElement(descriptor, 1)
            val imageSerializer = KudosCategoryImageSerializer
            // The current value, still null here, is passed to the element serializer as the
            // previous value.
            mobileBackgroundImage = composite.decodeSerializableElement(descriptor, 2, imageSerializer, mobileBackgroundImage)
            active = composite.decodeBooleanElement(descriptor, 3)
            displayOrder = composite.decodeIntElement(descriptor, 4)
            seenMask = 0b00011111
        } else {
            var decoding = true
            while (decoding) {
                // Otherwise the decoder reports indices in any order, and a repeated index
                // overwrites the earlier value while its bit stays set.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> decoding = false
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 0b00000001
                    }
                    1 -> {
                        name = composite.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 0b00000010
                    }
                    2 -> {
                        val imageSerializer = KudosCategoryImageSerializer
                        mobileBackgroundImage = composite.decodeSerializableElement(descriptor, 2, imageSerializer, mobileBackgroundImage)
                        seenMask = seenMask or 0b00000100
                    }
                    3 -> {
                        active = composite.decodeBooleanElement(descriptor, 3)
                        seenMask = seenMask or 0b00001000
                    }
                    4 -> {
                        displayOrder = composite.decodeIntElement(descriptor, 4)
                        seenMask = seenMask or 0b00010000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: input with id, name, mobileBackgroundImage and active but no displayOrder
        // leaves the mask at 0b01111, so the missing-field exception is thrown for displayOrder.
        if ((seenMask and 0b00011111) != 0b00011111) {
            throwMissingFieldException(seenMask, 0b00011111, descriptor)
        }
        // The non-null assertions depend on the mask check above. active and displayOrder need
        // none because they start from primitive defaults, which are overwritten whenever their
        // bits are set.
        return KudosCategory(id!!, name!!, mobileBackgroundImage!!, active, displayOrder)
    }

    /**
     * Writes all five elements in index order every time, and no default values are left out.
     */
    override fun serialize(encoder: Encoder, value: KudosCategory) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.name)
        val imageSerializer = KudosCategoryImageSerializer
        composite.encodeSerializableElement(descriptor, 2, imageSerializer, value.mobileBackgroundImage)
        composite.encodeBooleanElement(descriptor, 3, value.active)
        composite.encodeIntElement(descriptor, 4, value.displayOrder)
        composite.endStructure(descriptor)
    }

}
