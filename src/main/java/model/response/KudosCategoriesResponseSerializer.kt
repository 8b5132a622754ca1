/*
 * Reads and writes KudosCategoriesResponse by hand as a structure with one required element,
 * categories, a list of KudosCategory. deserialize collects the list and a presence bit, then
 * checks that bit through throwMissingFieldException before it builds the response. serialize
 * always writes the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object KudosCategoriesResponseSerializer : GeneratedSerializer<KudosCategoriesResponse> {
    /** The instance under the name that Java callers read. */
    @JvmField val instance = this
    /**
     * The single element sits at index 0; false marks categories as required, matching the mask 1
     * that deserialize checks.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.haiilo.mobile.shared.data.model.response.KudosCategoriesResponse", this, 1
    ).apply {
        addElement("categories", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(KudosCategory.serializer())
    )

    /**
     * categories and bitMap are set inside the decodeStructure lambda and read after it returns,
     * so the check and construction happen only once the structure is closed.
     */
    override fun deserialize(decoder: Decoder): KudosCategoriesResponse {
        var categories: List<KudosCategory>? = null
        var bitMap: Int = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                // The only element is always present
                categories = decodeSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    deserializer = ListSerializer(KudosCategory.serializer()),
                    previousValue = null
                )
                bitMap = 1
            } else {
                // Reads elements until DECODE_DONE; any index other than 0 throws
                // UnknownFieldException, and a repeated categories key passes the earlier list as
                // previousValue to the list serializer.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            categories = decodeSerializableElement(
                                descriptor = descriptor,
                                index = index,
                                deserializer = ListSerializer(KudosCategory.serializer()),
                                previousValue = categories
                            )
                            // index is 0 here, so this sets bit 0, giving bitMap = 1.
                            bitMap = bitMap or (1 shl index)
                        }
                        CompositeDecoder.DECODE_DONE -> {
                            break
                        }
                        else -> {
                            throw UnknownFieldException(index)
                        }
                    }
                }
            }
        }
        // Expected mask 1 covers bit 0 alone; input without categories leaves bitMap at 0, and
        // this check comes before the cast below.
        throwMissingFieldException(bitMap, 1, descriptor)
        return KudosCategoriesResponse(
            categories = categories as List<KudosCategory>,
        )
    }

    /**
     * The single element has no default to skip, so the list is encoded every time, even when it
     * is empty.
     */
    override fun serialize(encoder: Encoder, value: KudosCategoriesResponse) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ListSerializer(KudosCategory.serializer()), value.categories)
        }
    }
}
