/*
 * Converts BlogArticleWidgetResponse to and from any kotlinx.serialization format as five required
 * elements: id, key, slot, priority and settings. The lazy descriptor, childSerializers and the
 * index numbers in deserialize and writeSelf all follow the same order, so adding or moving an
 * element means changing all of them together. When the decoder allows it, deserializing reads the
 * elements in a fixed order; otherwise it reads them by index, records each one in a bit mask and
 * throws if any is missing. The file-level suppressions let this code use kotlinx.serialization
 * members it could not otherwise reach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.BlogArticleWidgetResponse
import com.quaranix.messenger.android.io.model.receive.BlogArticleWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * Singleton serializer; as a GeneratedSerializer it exposes childSerializers so the library can
 * look at the serializer for each element.
 */
@OptIn(InternalSerializationApi::class)
object BlogArticleWidgetResponseSerializer : GeneratedSerializer<BlogArticleWidgetResponse> {
    /**
     * Built on first access, with the model class's full name as the serial name. Each element's
     * descriptor comes from the matching childSerializers entry, so indices 0 to 4 here must match
     * the indices used when reading and writing.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BlogArticleWidgetResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("key", childSerializers()[1].descriptor, isOptional = false)
            element("slot", childSerializers()[2].descriptor, isOptional = false)
            element("priority", childSerializers()[3].descriptor, isOptional = false)
            element("settings", childSerializers()[4].descriptor, isOptional = false)
        } }

    /**
     * Index 3 uses the Int serializer and index 4 hands settings to
     * BlogArticleWidgetSettingsSerializer; each call builds a new array.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(), Int.serializer(), BlogArticleWidgetSettingsSerializer)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BlogArticleWidgetResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The sequential branch relies on the decoder delivering all five elements in declaration
        // order, so it tracks no presence bits and does no missing-field check.
        return if (compositeDecoder.decodeSequentially()) { // sequential decoding protocol
            val widgetId = compositeDecoder.decodeStringElement(descriptor, 0)
            val widgetKey = compositeDecoder.decodeStringElement(descriptor, 1)
            val widgetSlot = compositeDecoder.decodeStringElement(descriptor, 2)
            val widgetPriority = compositeDecoder.decodeIntElement(descriptor, 3)
            val widgetSettings =
                compositeDecoder.decodeSerializableElement(descriptor, 4, BlogArticleWidgetSettingsSerializer, null)
            // endStructure comes after the last element and before the object is built, so the
            // decoder finishes this structure before control returns to the caller.
            compositeDecoder.endStructure(descriptor)
            BlogArticleWidgetResponse(
                id = widgetId,
                key = widgetKey,
                slot = widgetSlot,
                priority = widgetPriority,
                settings = widgetSettings,
            )
        } else {
            // Each bit of seen0 marks one element: 0x01 id, 0x02 key, 0x04 slot, 0x08 priority,
            // 0x10 settings.
            var seen0 = 0
            var widgetId: String? = null
            var widgetKey: String? = null
            var widgetSlot: String? = null
            // Only a starting value; an absent priority still fails the mask check, so this 0 is
            // never returned for a missing field.
            var widgetPriority = 0
            var widgetSettings: BlogArticleWidgetSettingsResponse? = null
            var done0 = false
            while (!done0) {
                // Elements can arrive in any order, and a repeated index overwrites the value read
                // earlier.
                when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        widgetId = compositeDecoder.decodeStringElement(descriptor, 0)
                        seen0 = seen0 or 0x01
                    }
                    1 -> {
                        widgetKey = compositeDecoder.decodeStringElement(descriptor, 1)
                        seen0 = seen0 or 0x02
                    }
                    2 -> {
                        widgetSlot = compositeDecoder.decodeStringElement(descriptor, 2)
                        seen0 = seen0 or 0x04
                    }
                    3 -> {
                        widgetPriority = compositeDecoder.decodeIntElement(descriptor, 3)
                        seen0 = seen0 or 0x08
                    }
                    4 -> {
                        // The settings decoded so far are passed as the previous value, so a
                        // repeated settings key gives the decoder what it has already built.
                        widgetSettings = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            4,
                            BlogArticleWidgetSettingsSerializer,
                            widgetSettings
                        )
                        seen0 = seen0 or 0x10
                    }
                    // Any index other than 0 to 4 or DECODE_DONE, such as
                    // CompositeDecoder.UNKNOWN_NAME, ends decoding with UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> done0 = true
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // 31 is 0x1F, all five bits. For example, input without settings leaves seen0 at 0x0F,
            // and the exception names that element before any cast below runs.
            throwMissingFieldException(seen0, 31, descriptor)
            // The casts depend on the mask check above: once it passes, every nullable holder has
            // been assigned a decoded value.
            BlogArticleWidgetResponse(
                id = widgetId as String,
                key = widgetKey as String,
                slot = widgetSlot as String,
                priority = widgetPriority,
                settings = widgetSettings as BlogArticleWidgetSettingsResponse,
            )
        }
    }

    /**
     * writeSelf writes the elements between beginStructure and endStructure, so they form one
     * structure in the output.
     */
    override fun serialize(encoder: Encoder, value: BlogArticleWidgetResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: BlogArticleWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // A new array whose entry 4 is cast to the settings type; the other four elements use the
        // primitive encode calls.
        val serializers = childSerializers()
        // All five elements are written unconditionally and in index order, since none is
        // optional.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<BlogArticleWidgetSettingsResponse>, value.settings)
    }
}
