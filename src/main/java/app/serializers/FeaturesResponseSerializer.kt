package app.serializers

import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for FeaturesResponse; decoded elements are tracked in a bit mask handed to the constructor
object FeaturesResponseSerializer : GeneratedSerializer<FeaturesResponse> {
    /**
     * Element order here fixes each field's index, its bit in the seen mask and its constructor
     * argument position; reordering one list without the others misassigns fields. All 24 are
     * optional, so a payload may omit any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FeaturesResponse", FeaturesResponseSerializer, 24).apply {
            // Names are the wire keys exactly as sent, mixing underscores and hyphens; they must
            // match the payload verbatim, so none can be normalised.
            addElement("analytics", true)
            addElement("engage_homepages", true)
            addElement("voice_messaging", true)
            addElement("delete_message", true)
            addElement("engage-widget-layout-view", true)
            addElement("engage-show-widget-layout", true)
            addElement("styles_css", true)
            addElement("comment_on_comment", true)
            addElement("stories_app", true)
            addElement("bookmarks", true)
            addElement("home_app", true)
            addElement("jit-translation", true)
            addElement("blog-article-jit-translation", true)
            addElement("usage", true)
            addElement("personalized_dashboard", true)
            addElement("insights_employee", true)
            addElement("read_aloud", true)
            addElement("social_reactions", true)
            addElement("praise_posts", true)
            addElement("timeline_polls", true)
            addElement("global_search_mobile", true)
            addElement("user_directory_hris", true)
            addElement("praise_custom_categories", true)
            addElement("mobile_notifications_settings", true)
        }

    /**
     * One serializer per descriptor element in the same index order; every feature entry is a
     * nullable FeaturesResponseData.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
            FeaturesResponseData.serializer().nullable,
        )

    /**
     * The mask has one bit per element index: bit i set means element i was present in the input.
     * 24 elements fit in the low 24 bits of an Int, so the highest bit used is 0x800000.
     */
    override fun deserialize(decoder: Decoder): FeaturesResponse {
        // Starts at zero so any element absent from the input leaves its bit clear and its local
        // at null.
        var seen = 0
        var local0: FeaturesResponseData? = null
        var local1: FeaturesResponseData? = null
        var local2: FeaturesResponseData? = null
        var local3: FeaturesResponseData? = null
        var local4: FeaturesResponseData? = null
        var local5: FeaturesResponseData? = null
        var local6: FeaturesResponseData? = null
        var local7: FeaturesResponseData? = null
        var local8: FeaturesResponseData? = null
        var local9: FeaturesResponseData? = null
        var local10: FeaturesResponseData? = null
        var local11: FeaturesResponseData? = null
        var local12: FeaturesResponseData? = null
        var local13: FeaturesResponseData? = null
        var local14: FeaturesResponseData? = null
        var local15: FeaturesResponseData? = null
        var local16: FeaturesResponseData? = null
        var local17: FeaturesResponseData? = null
        var local18: FeaturesResponseData? = null
        var local19: FeaturesResponseData? = null
        var local20: FeaturesResponseData? = null
        var local21: FeaturesResponseData? = null
        var local22: FeaturesResponseData? = null
        var local23: FeaturesResponseData? = null

        decoder.decodeStructure(descriptor) {
            // Sequential mode is offered only by formats that deliver every element in index
            // order, so each one is read once with no previous value.
            if (decodeSequentially()) {
                local0 = decodeNullableSerializableElement(descriptor, 0, FeaturesResponseData.serializer(), null)
                local1 = decodeNullableSerializableElement(descriptor, 1, FeaturesResponseData.serializer(), null)
                local2 = decodeNullableSerializableElement(descriptor, 2, FeaturesResponseData.serializer(), null)
                local3 = decodeNullableSerializableElement(descriptor, 3, FeaturesResponseData.serializer(), null)
                local4 = decodeNullableSerializableElement(descriptor, 4, FeaturesResponseData.serializer(), null)
                local5 = decodeNullableSerializableElement(descriptor, 5, FeaturesResponseData.serializer(), null)
                local6 = decodeNullableSerializableElement(descriptor, 6, FeaturesResponseData.serializer(), null)
                local7 = decodeNullableSerializableElement(descriptor, 7, FeaturesResponseData.serializer(), null)
                local8 = decodeNullableSerializableElement(descriptor, 8, FeaturesResponseData.serializer(), null)
                local9 = decodeNullableSerializableElement(descriptor, 9, FeaturesResponseData.serializer(), null)
                local10 = decodeNullableSerializableElement(descriptor, 10, FeaturesResponseData.serializer(), null)
                local11 = decodeNullableSerializableElement(descriptor, 11, FeaturesResponseData.serializer(), null)
                local12 = decodeNullableSerializableElement(descriptor, 12, FeaturesResponseData.serializer(), null)
                local13 = decodeNullableSerializableElement(descriptor, 13, FeaturesResponseData.serializer(), null)
                local14 = decodeNullableSerializableElement(descriptor, 14, FeaturesResponseData.serializer(), null)
                local15 = decodeNullableSerializableElement(descriptor, 15, FeaturesResponseData.serializer(), null)
                local16 = decodeNullableSerializableElement(descriptor, 16, FeaturesResponseData.serializer(), null)
                local17 = decodeNullableSerializableElement(descriptor, 17, FeaturesResponseData.serializer(), null)
                local18 = decodeNullableSerializableElement(descriptor, 18, FeaturesResponseData.serializer(), null)
                local19 = decodeNullableSerializableElement(descriptor, 19, FeaturesResponseData.serializer(), null)
                local20 = decodeNullableSerializableElement(descriptor, 20, FeaturesResponseData.serializer(), null)
                local21 = decodeNullableSerializableElement(descriptor, 21, FeaturesResponseData.serializer(), null)
                local22 = decodeNullableSerializableElement(descriptor, 22, FeaturesResponseData.serializer(), null)
                local23 = decodeNullableSerializableElement(descriptor, 23, FeaturesResponseData.serializer(), null)
                // 0xFFFFFF is 24 set bits, marking all elements as present since sequential
                // decoding reads every one.
                seen = 0xFFFFFF
            } else {
                var decoding = true
                while (decoding) {
                    // Keys may arrive in any order and some may be missing; DECODE_DONE ends the
                    // object, and an index outside 0..23 throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> decoding = false
                        0 -> {
                            // The current local is passed as the previous value, so a key repeated
                            // in the input is decoded again against what was read before.
                            local0 = decodeNullableSerializableElement(descriptor, 0, FeaturesResponseData.serializer(), local0)
                            // Each case sets the bit 1 shl index, e.g. index 5 gives 0x20; the bit
                            // must match the index or the wrong field is treated as present.
                            seen = seen or 0x1
                        }
                        1 -> {
                            local1 = decodeNullableSerializableElement(descriptor, 1, FeaturesResponseData.serializer(), local1)
                            seen = seen or 0x2
                        }
                        2 -> {
                            local2 = decodeNullableSerializableElement(descriptor, 2, FeaturesResponseData.serializer(), local2)
                            seen = seen or 0x4
                        }
                        3 -> {
                            local3 = decodeNullableSerializableElement(descriptor, 3, FeaturesResponseData.serializer(), local3)
                            seen = seen or 0x8
                        }
                        4 -> {
                            local4 = decodeNullableSerializableElement(descriptor, 4, FeaturesResponseData.serializer(), local4)
                            seen = seen or 0x10
                        }
                        5 -> {
                            local5 = decodeNullableSerializableElement(descriptor, 5, FeaturesResponseData.serializer(), local5)
                            seen = seen or 0x20
                        }
                        6 -> {
                            local6 = decodeNullableSerializableElement(descriptor, 6, FeaturesResponseData.serializer(), local6)
                            seen = seen or 0x40
                        }
                        7 -> {
                            local7 = decodeNullableSerializableElement(descriptor, 7, FeaturesResponseData.serializer(), local7)
                            seen = seen or 0x80
                        }
                        8 -> {
                            local8 = decodeNullableSerializableElement(descriptor, 8, FeaturesResponseData.serializer(), local8)
                            seen = seen or 0x100
                        }
                        9 -> {
                            local9 = decodeNullableSerializableElement(descriptor, 9, FeaturesResponseData.serializer(), local9)
                            seen = seen or 0x200
                        }
                        10 -> {
                            local10 = decodeNullableSerializableElement(descriptor, 10, FeaturesResponseData.serializer(), local10)
                            seen = seen or 0x400
                        }
                        11 -> {
                            local11 = decodeNullableSerializableElement(descriptor, 11, FeaturesResponseData.serializer(), local11)
                            seen = seen or 0x800
                        }
                        12 -> {
                            local12 = decodeNullableSerializableElement(descriptor, 12, FeaturesResponseData.serializer(), local12)
                            seen = seen or 0x1000
                        }
                        13 -> {
                            local13 = decodeNullableSerializableElement(descriptor, 13, FeaturesResponseData.serializer(), local13)
                            seen = seen or 0x2000
                        }
                        14 -> {
                            local14 = decodeNullableSerializableElement(descriptor, 14, FeaturesResponseData.serializer(), local14)
                            seen = seen or 0x4000
                        }
                        15 -> {
                            local15 = decodeNullableSerializableElement(descriptor, 15, FeaturesResponseData.serializer(), local15)
                            seen = seen or 0x8000
                        }
                        16 -> {
                            local16 = decodeNullableSerializableElement(descriptor, 16, FeaturesResponseData.serializer(), local16)
                            seen = seen or 0x10000
                        }
                        17 -> {
                            local17 = decodeNullableSerializableElement(descriptor, 17, FeaturesResponseData.serializer(), local17)
                            seen = seen or 0x20000
                        }
                        18 -> {
                            local18 = decodeNullableSerializableElement(descriptor, 18, FeaturesResponseData.serializer(), local18)
                            seen = seen or 0x40000
                        }
                        19 -> {
                            local19 = decodeNullableSerializableElement(descriptor, 19, FeaturesResponseData.serializer(), local19)
                            seen = seen or 0x80000
                        }
                        20 -> {
                            local20 = decodeNullableSerializableElement(descriptor, 20, FeaturesResponseData.serializer(), local20)
                            seen = seen or 0x100000
                        }
                        21 -> {
                            local21 = decodeNullableSerializableElement(descriptor, 21, FeaturesResponseData.serializer(), local21)
                            seen = seen or 0x200000
                        }
                        22 -> {
                            local22 = decodeNullableSerializableElement(descriptor, 22, FeaturesResponseData.serializer(), local22)
                            seen = seen or 0x400000
                        }
                        23 -> {
                            local23 = decodeNullableSerializableElement(descriptor, 23, FeaturesResponseData.serializer(), local23)
                            seen = seen or 0x800000
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Argument order follows the element indices; the trailing null fills the constructor's
        // last parameter.
        return FeaturesResponse(seen, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9,
            local10, local11, local12, local13, local14, local15, local16, local17, local18, local19,
            local20, local21, local22, local23, null,
        )
    }

    override fun serialize(encoder: Encoder, value: FeaturesResponse) {
        encoder.encodeStructure(descriptor) {
            // Writing is delegated to the class's own write$Self function, which receives this
            // descriptor so element indices stay consistent with deserialize.
            FeaturesResponse.`write$Self$app_6_58_0_wlRelease`(value, this, descriptor)
        }
    }
}
