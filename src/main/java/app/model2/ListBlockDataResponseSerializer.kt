/*
 * Converts ListBlockDataResponse to and from any kotlinx.serialization format over two elements:
 * style, which is required, at index 0, and items, which is optional, at index 1. Decoding records
 * the indexes that arrived in a bit mask, checks the mask against the required bit, then builds
 * the object. Encoding always writes style and writes items only when it is present or the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import app.serializers.throwMissingFieldException

import com.quaranix.messenger.android.io.persistence.data.ContentBlockDataResponse
import com.quaranix.messenger.android.io.persistence.data.ListBlockDataResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object ListBlockDataResponseSerializer : GeneratedSerializer<com.quaranix.messenger.android.io.persistence.data.ListBlockDataResponse> {
    /**
     * Each entry resolves its serializer on first access and keeps it after that.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<List<ContentBlockDataResponse>>() },
    )

    override val descriptor: SerialDescriptor

    /**
     * The order of addElement calls fixes indexes 0 and 1; the boolean marks whether input may
     * leave the element out.
     */
    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.ListBlockDataResponse", this, 2)
        pluginGeneratedSerialDescriptor.addElement("style", false)
        pluginGeneratedSerialDescriptor.addElement("items", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 1 of childLazies supplies the items serializer; indexes here
        // and in decode/encode must stay in step.
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            (childLazies.get(1).value as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): com.quaranix.messenger.android.io.persistence.data.ListBlockDataResponse {
        val serialDescriptor: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val serializers: Array<out Lazy<KSerializer<*>>> = childLazies
        var running: Boolean
        var style: String?
        var items: Any?
        // Bit mask of the elements that were read from the input
        var mask: Int
        // A sequential decoder hands over every element in descriptor order, so both are read
        // directly and both mask bits are set: 1 + 2 = 3.
        if (input.decodeSequentially()) {
            style = input.decodeStringElement(serialDescriptor, 0)
            items = input.decodeNullableSerializableElement(serialDescriptor, 1, serializers.get(1).value as DeserializationStrategy<List<*>>, null)
            mask = 3
        } else {
            running = true
            mask = 0
            style = null
            items = null
            // Here elements may come in any order, so the loop reads indexes until
            // decodeElementIndex returns -1, and any index outside 0..1 raises
            // UnknownFieldException.
            while (running) {
                val index: Int = input.decodeElementIndex(serialDescriptor)
                if (index != -1) {
                    when (index) {
                        0 -> {
                            style = input.decodeStringElement(serialDescriptor, 0)
                            mask = mask or 1
                        }
                        1 -> {
                            // Items may be null in the input; bit 2 is set even then, and both an
                            // explicit null and a missing key end up as null items.
                            items = input.decodeNullableSerializableElement(serialDescriptor, 1, serializers.get(1).value as DeserializationStrategy<List<*>>, items)
                            mask = mask or 2
                        }
                        else -> {
                            throw UnknownFieldException(index)
                        }
                    }
                } else {
                    running = false
                }
            }
        }
        input.endStructure(serialDescriptor)
        // Receives the mask and the required pattern 1, which is style's bit alone; input holding
        // only items gives mask 2, which lacks bit 1. This call runs before style is cast below.
        throwMissingFieldException(mask, 1, descriptor)
        // For example, input with only style gives mask 1, so items is built as null.
        return ListBlockDataResponse(
            style = style as String,
            items = if (mask and 2 != 0) items as List<*>? as List<ContentBlockDataResponse>? else null,
        )
    }

    override fun serialize(encoder: Encoder, value: com.quaranix.messenger.android.io.persistence.data.ListBlockDataResponse) {
        val serialDescriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        val serializers: Array<out Lazy<KSerializer<*>>> = childLazies
        val style: String = value.style
        val items: List<*>? = value.items
        output.encodeStringElement(serialDescriptor, 0, style)
        // A null items is skipped unless the format asks for defaults, so by default a value with
        // style "x" and null items encodes with no items key.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || items != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, serializers.get(1).value as SerializationStrategy<List<*>>, items)
        }
        output.endStructure(serialDescriptor)
    }
}
