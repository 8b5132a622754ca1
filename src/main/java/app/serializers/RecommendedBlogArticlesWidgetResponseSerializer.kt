/*
 * Reads and writes RecommendedBlogArticlesWidgetResponse as a five-element structure whose
 * elements are all required: three strings, an Int priority and a nested settings object handled
 * by RecommendedBlogArticlesWidgetSettingsResponseSerializer. Element order is shared by the
 * descriptor, childSerializers, deserialize and writeSelf as indices 0 to 4. Decoding records each
 * element it reads in a bit mask and rejects the input after the structure ends if any of the five
 * bits is missing; encoding always writes all five elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticlesWidgetResponse
import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticlesWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object RecommendedBlogArticlesWidgetResponseSerializer : GeneratedSerializer<RecommendedBlogArticlesWidgetResponse> {
    /**
     * Lazily built; isOptional = false on every element marks each as required in the schema,
     * matching the missing-field check in deserialize.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticlesWidgetResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("key", childSerializers()[1].descriptor, isOptional = false)
            element("slot", childSerializers()[2].descriptor, isOptional = false)
            element("priority", childSerializers()[3].descriptor, isOptional = false)
            element("settings", childSerializers()[4].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            RecommendedBlogArticlesWidgetSettingsResponseSerializer,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RecommendedBlogArticlesWidgetResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        // Starts at 0 rather than null because it is a primitive; a missing priority fails the
        // mask check before construction, so this 0 never reaches the result.
        var priority = 0
        var settings: RecommendedBlogArticlesWidgetSettingsResponse? = null
        // bit mask of the elements that were read
        var seen = 0
        // Sequential formats deliver all five elements in order, so mask 31 (binary 11111) is set
        // without per-element tracking.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            key = composite.decodeStringElement(descriptor, 1)
            slot = composite.decodeStringElement(descriptor, 2)
            priority = composite.decodeIntElement(descriptor, 3)
            settings =
                composite.decodeSerializableElement(descriptor, 4, RecommendedBlogArticlesWidgetSettingsResponseSerializer, null)
            seen = 31
        } else {
            var done = false
            while (!done) {
                // Elements arrive in input order; -1 ends the loop, and each known index sets its
                // own bit (1, 2, 4, 8, 16).
                val index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> done = true
                    0 -> {
                        id = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        key = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        slot = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        priority = composite.decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        // The previously decoded settings is passed along, so a repeated key hands
                        // the earlier object to the nested serializer.
                        settings =
                            composite.decodeSerializableElement(descriptor, 4, RecommendedBlogArticlesWidgetSettingsResponseSerializer, settings)
                        seen = seen or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Throws a missing-field exception naming the absent elements when any bit of 31 is clear
        // in seen; for example, input without priority leaves seen = 23 (31 minus 8).
        throwMissingFieldException(seen, 31, descriptor)
        // The casts cannot meet null here because the mask check above proved every element was
        // decoded.
        return RecommendedBlogArticlesWidgetResponse(
            id = id as String,
            key = key as String,
            slot = slot as String,
            priority = priority,
            settings = settings as RecommendedBlogArticlesWidgetSettingsResponse,
        )
    }

    override fun serialize(encoder: Encoder, value: RecommendedBlogArticlesWidgetResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: RecommendedBlogArticlesWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Fields are written unconditionally in index order; since none is optional there is no
        // default check.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<RecommendedBlogArticlesWidgetSettingsResponse>, value.settings)
    }
}
