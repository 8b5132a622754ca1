/*
 * Converts WikiArticleWidgetResponse values to and from a kotlinx.serialization structure of five
 * required elements: three strings, an Int priority and a nested settings object handled by
 * WikiArticleWidgetSettingsResponseSerializer. The lazily built descriptor, childSerializers,
 * deserialize and writeSelf share one element order by index. Decoding sets one bit per element
 * seen and then builds the response from the decoded locals. Encoding writes every element on each
 * call through writeSelf, with no default skipping, since none of the elements is optional.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetSettingsResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WikiArticleWidgetResponseSerializer : GeneratedSerializer<WikiArticleWidgetResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = false)
        element("key", childSerializers()[1].descriptor, isOptional = false)
        element("slot", childSerializers()[2].descriptor, isOptional = false)
        element("priority", childSerializers()[3].descriptor, isOptional = false)
        element("settings", childSerializers()[4].descriptor, isOptional = false)
    } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        WikiArticleWidgetSettingsResponseSerializer,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WikiArticleWidgetResponse {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var exitLoop = false
        // Bit n marks element n as decoded. Because all five elements are required, the full mask
        // is 0b11111, which is the 31 passed below.
        var _bitMask0: Int = 0
        var id: String = ""
        var key: String = ""
        var slot: String = ""
        var priority: Int = 0
        // Settings has no placeholder value, so it starts as null, and the cast when building the
        // result relies on element 4 having been decoded.
        var settings: WikiArticleWidgetSettingsResponse? = null
        // Sequential mode reads the five elements in descriptor order and marks them all as seen
        // at once.
        if (composite.decodeSequentially()) {
            //sequential decoding protocol
            id = composite.decodeStringElement(descriptor, 0)
            key = composite.decodeStringElement(descriptor, 1)
            slot = composite.decodeStringElement(descriptor, 2)
            priority = composite.decodeIntElement(descriptor, 3)
            settings = composite.decodeSerializableElement(descriptor, 4, WikiArticleWidgetSettingsResponseSerializer, null)
            _bitMask0 = 0b11111
        } else {
            //non sequential decoding protocol
            while (!exitLoop) {
                // Otherwise elements come in whatever order the input has. Each branch decodes its
                // element and sets bit 1 shl index, for example 0b1000 for priority at index 3.
                when (val index: Int = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        _bitMask0 = (_bitMask0 or 0b1)
                    }
                    1 -> {
                        key = composite.decodeStringElement(descriptor, 1)
                        _bitMask0 = (_bitMask0 or 0b10)
                    }
                    2 -> {
                        slot = composite.decodeStringElement(descriptor, 2)
                        _bitMask0 = (_bitMask0 or 0b100)
                    }
                    3 -> {
                        priority = composite.decodeIntElement(descriptor, 3)
                        _bitMask0 = (_bitMask0 or 0b1000)
                    }
                    4 -> {
                        // The settings decoded so far are passed as previousValue, so a repeated
                        // settings key is decoded with the earlier object available to the format.
                        settings = composite.decodeSerializableElement(descriptor, 4, WikiArticleWidgetSettingsResponseSerializer, settings)
                        _bitMask0 = (_bitMask0 or 0b10000)
                    }
                    CompositeDecoder.DECODE_DONE -> exitLoop = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        // the seen-fields mask lets the serialization constructor report missing fields
        throwMissingFieldException(_bitMask0, 31, descriptor)
        // Fields are passed straight from the locals. Casting settings to the non-null type throws
        // if the local is still null.
        return WikiArticleWidgetResponse(
            id = id,
            key = key,
            slot = slot,
            priority = priority,
            settings = settings as WikiArticleWidgetSettingsResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: WikiArticleWidgetResponse) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WikiArticleWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // The settings serializer is fetched from childSerializers at index 4 and cast, so that
        // slot must keep holding WikiArticleWidgetSettingsResponseSerializer.
        val serializers = childSerializers()
        // No element is optional, so each is written in descriptor order without any
        // shouldEncodeElementDefault check.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<WikiArticleWidgetSettingsResponse>, value.settings)
    }
}
