/*
 * Converts VideoWidgetResponse to and from a kotlinx.serialization format as a structure of five
 * required elements: string id, key and slot, an integer priority, and a nested settings object
 * handled by VideoWidgetSettingsResponseSerializer.INSTANCE. The descriptor is built once in init
 * from childSerializers. Decoding accepts elements in any order, sets one mask bit per element and
 * then requires all five bits before building the response. Encoding writes every element
 * unconditionally in index order, so a serialized value always carries the full set the decoder
 * demands.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.VideoWidgetResponse
import com.quaranix.messenger.android.io.model.receive.VideoWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object VideoWidgetResponseSerializer : GeneratedSerializer<VideoWidgetResponse> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.VideoWidgetResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("key", childSerializers()[1].descriptor, isOptional = false)
            element("slot", childSerializers()[2].descriptor, isOptional = false)
            element("priority", childSerializers()[3].descriptor, isOptional = false)
            element("settings", childSerializers()[4].descriptor, isOptional = false)
        }
        descriptor = serialDescriptor
    }
    /**
     * No lazy array is needed here; init calls this for each element, and writeSelf casts slot 4
     * back to the settings type.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(),
        Int.serializer(), VideoWidgetSettingsResponseSerializer.INSTANCE)
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): VideoWidgetResponse {
        var id: String? = null
        var key: String? = null
        var slot: String? = null
        // Starts at 0 because an Int cannot be null; the mask, not this value, decides whether
        // priority was present.
        var priority = 0
        var settings: VideoWidgetSettingsResponse? = null
        // Bit n is set once element n has been read
        var bitMask0 = 0
        decoder.beginStructure(descriptor).run {
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                key = decodeStringElement(descriptor, 1)
                slot = decodeStringElement(descriptor, 2)
                priority = decodeIntElement(descriptor, 3)
                settings = decodeSerializableElement(descriptor, 4, VideoWidgetSettingsResponseSerializer.INSTANCE, null)
                // 0x1f sets the five low bits, marking every element as read when the format
                // supplies them in order.
                bitMask0 = 0x1f
            } else {
                var loop = true
                while (loop) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            key = decodeStringElement(descriptor, 1)
                            bitMask0 = bitMask0 or 2
                        }
                        2 -> {
                            slot = decodeStringElement(descriptor, 2)
                            bitMask0 = bitMask0 or 4
                        }
                        3 -> {
                            priority = decodeIntElement(descriptor, 3)
                            bitMask0 = bitMask0 or 8
                        }
                        4 -> {
                            // The previously decoded settings object is passed in, so a repeated
                            // settings key hands the decoder what was read before.
                            settings = decodeSerializableElement(descriptor, 4, VideoWidgetSettingsResponseSerializer.INSTANCE, settings)
                            bitMask0 = bitMask0 or 16
                        }
                        else -> { throw UnknownFieldException(i) }
                    }
                }
            }
            endStructure(descriptor)
        }
        // 31 is binary 11111, so every one of the five elements is mandatory. For example, input
        // without priority yields 23, bit 3 is unset and an exception is thrown, so the starting
        // value 0 never reaches the constructor.
        throwMissingFieldException(bitMask0, 31, descriptor)
        // Once the check passes, each local has been assigned, so the casts to non-null String and
        // VideoWidgetSettingsResponse hold.
        return VideoWidgetResponse(
            id = id as String,
            key = key as String,
            slot = slot as String,
            priority = priority,
            settings = settings as VideoWidgetSettingsResponse,
        )
    }
    override fun serialize(encoder: Encoder, value: VideoWidgetResponse) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: VideoWidgetResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Every element is written without a shouldEncodeElementDefault check, matching the
        // descriptor, where none is optional.
        output.encodeStringElement(serialDesc, 0, value.id)
        output.encodeStringElement(serialDesc, 1, value.key)
        output.encodeStringElement(serialDesc, 2, value.slot)
        output.encodeIntElement(serialDesc, 3, value.priority)
        output.encodeSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<VideoWidgetSettingsResponse>, value.settings)
    }
}
