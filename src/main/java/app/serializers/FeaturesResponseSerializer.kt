/*
 * Converts FeaturesResponse to and from a structured format through kotlinx.serialization,
 * treating it as an object of 24 optional, nullable FeaturesResponseData elements. The descriptor
 * fixes each element's serial name and index. childSerializers supplies the serializer for each
 * index, and both deserialize and writeSelf address elements by those same indices, so all four
 * lists must stay in one order. Decoding fills 24 local slots plus a 24-bit mask of which indices
 * arrived, then builds the object with null for every index whose bit is clear. Encoding walks
 * indices 0 through 23 and writes only the elements that are non-null or that the output asks to
 * keep as defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

// Serializer for FeaturesResponse; decoded elements are tracked in a bit mask handed to the constructor
@OptIn(InternalSerializationApi::class)
object FeaturesResponseSerializer : GeneratedSerializer<FeaturesResponse> {
    /**
     * The lazy delegate builds this once, on first access. An element's position here is its index
     * everywhere else in this object: the serial name at position n is read into local n, tested
     * against bit n of the mask and written from serializers[n]. Serial names do not always match
     * property names, so only the index links them; for example "praise_posts" at position 18 ends
     * up in kudos. Every element is marked optional, so a payload may omit any or all of them.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FeaturesResponse") {
            element("analytics", childSerializers()[0].descriptor, isOptional = true)
            element("engage_homepages", childSerializers()[1].descriptor, isOptional = true)
            element("voice_messaging", childSerializers()[2].descriptor, isOptional = true)
            element("delete_message", childSerializers()[3].descriptor, isOptional = true)
            // Hyphenated names are kept verbatim as keys; "engage-widget-layout-view" reaches
            // widgetLayoutView only because both sit at index 4.
            element("engage-widget-layout-view", childSerializers()[4].descriptor, isOptional = true)
            element("engage-show-widget-layout", childSerializers()[5].descriptor, isOptional = true)
            element("styles_css", childSerializers()[6].descriptor, isOptional = true)
            element("comment_on_comment", childSerializers()[7].descriptor, isOptional = true)
            element("stories_app", childSerializers()[8].descriptor, isOptional = true)
            element("bookmarks", childSerializers()[9].descriptor, isOptional = true)
            element("home_app", childSerializers()[10].descriptor, isOptional = true)
            element("jit-translation", childSerializers()[11].descriptor, isOptional = true)
            element("blog-article-jit-translation", childSerializers()[12].descriptor, isOptional = true)
            element("usage", childSerializers()[13].descriptor, isOptional = true)
            element("personalized_dashboard", childSerializers()[14].descriptor, isOptional = true)
            // "insights_employee" at index 15 feeds insightsSurveys, and "read_aloud" at 16 feeds
            // articlePodcast. Editing a name here changes the key on the wire without touching the
            // property.
            element("insights_employee", childSerializers()[15].descriptor, isOptional = true)
            element("read_aloud", childSerializers()[16].descriptor, isOptional = true)
            element("social_reactions", childSerializers()[17].descriptor, isOptional = true)
            element("praise_posts", childSerializers()[18].descriptor, isOptional = true)
            element("timeline_polls", childSerializers()[19].descriptor, isOptional = true)
            element("global_search_mobile", childSerializers()[20].descriptor, isOptional = true)
            // "user_directory_hris" at index 21 becomes hasHRIntegrated, and like every other
            // element it holds a FeaturesResponseData rather than a Boolean.
            element("user_directory_hris", childSerializers()[21].descriptor, isOptional = true)
            element("praise_custom_categories", childSerializers()[22].descriptor, isOptional = true)
            element("mobile_notifications_settings", childSerializers()[23].descriptor, isOptional = true)
        } }

    /**
     * Returns a new array on each call, holding one nullable FeaturesResponseData serializer for
     * each index from 0 to 23. The descriptor reads element descriptors from it, and writeSelf
     * casts its entries for encoding. A new element needs an entry here plus, at the same index, a
     * descriptor element, a local slot, a mask bit, a constructor argument and a write step.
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
     * Reads one structure from the decoder and returns a FeaturesResponse. A property is null when
     * its key was missing and also when the key held null; the result does not tell these two
     * cases apart.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FeaturesResponse {
        // Bit n (value 1 shl n) is set once element n has been decoded. Only bits 0 to 23 are
        // used, and the highest is 0x800000 = 8388608.
        var seen = 0
        // One slot per element index. Each starts null, which is also the value a property gets
        // when its key never appears.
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

        // decodeStructure begins the structure, runs this block and then ends it, so the decoder
        // has moved past the whole object before the constructor call below.
        decoder.decodeStructure(descriptor) {
            // When the decoder reports that it presents every element in declaration order, no
            // index lookup happens and all 24 slots are read one after another.
            if (decodeSequentially()) {
                // In this path nothing has been read yet, so the previous value passed is null.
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
                // 0xFFFFFF sets bits 0 through 23 (2^24 − 1 = 16777215), marking every element as
                // present so each property takes its slot.
                seen = 0xFFFFFF
            } else {
                var decoding = true
                // Loops until the decoder returns DECODE_DONE. Keys may arrive in any order, and
                // each index chooses which slot and which bit to update. An index outside 0 to 23
                // throws instead.
                while (decoding) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> decoding = false
                        0 -> {
                            // The slot's current value is passed as the previous value. A key
                            // repeated in the input is therefore read again with the first result
                            // on hand, and the slot takes whatever that later read returns.
                            local0 = decodeNullableSerializableElement(descriptor, 0, FeaturesResponseData.serializer(), local0)
                            // OR keeps the bits already set, so key order does not matter. For
                            // example, reading indices 0 and then 2 leaves seen at 0x1 or 0x4 =
                            // 0x5.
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
                            // Bit 0x8000 (1 shl 15) is the one tested below for insightsSurveys,
                            // not a field of that name in the input.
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
                            // 0x100000 is 1 shl 20 = 1048576, the same value the constructor call
                            // tests for newGlobalSearch.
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
                            // 0x800000 is 1 shl 23, the highest bit in use. A 25th element would
                            // take 0x1000000 and would also need its own decimal test below.
                            seen = seen or 0x800000
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Each property takes its slot only when its bit is set; otherwise it gets null. The
        // decimal masks here equal the hex bits above (1 shl n). With seen = 0x5, analytics gets
        // local0, voiceMessaging gets local2, and the other 22 properties are null. Arguments are
        // passed by name, so their order need not follow the indices, but every slot-to-property
        // pairing must match the descriptor position.
        return FeaturesResponse(
            analytics = if (seen and 1 != 0) local0 else null,
            engageHomepagesPermission = if (seen and 2 != 0) local1 else null,
            voiceMessaging = if (seen and 4 != 0) local2 else null,
            deleteMessage = if (seen and 8 != 0) local3 else null,
            widgetLayoutView = if (seen and 16 != 0) local4 else null,
            showWidgetLayout = if (seen and 32 != 0) local5 else null,
            stylesCSS = if (seen and 64 != 0) local6 else null,
            commentOnComment = if (seen and 128 != 0) local7 else null,
            storiesApp = if (seen and 256 != 0) local8 else null,
            bookmarks = if (seen and 512 != 0) local9 else null,
            homeApp = if (seen and 1024 != 0) local10 else null,
            jitTranslation = if (seen and 2048 != 0) local11 else null,
            blogArticleJitTranslation = if (seen and 4096 != 0) local12 else null,
            usage = if (seen and 8192 != 0) local13 else null,
            personalizedDashboard = if (seen and 16384 != 0) local14 else null,
            insightsSurveys = if (seen and 32768 != 0) local15 else null,
            articlePodcast = if (seen and 65536 != 0) local16 else null,
            socialReactions = if (seen and 131072 != 0) local17 else null,
            kudos = if (seen and 262144 != 0) local18 else null,
            timelinePolls = if (seen and 524288 != 0) local19 else null,
            newGlobalSearch = if (seen and 1048576 != 0) local20 else null,
            hasHRIntegrated = if (seen and 2097152 != 0) local21 else null,
            customKudos = if (seen and 4194304 != 0) local22 else null,
            notificationSettings = if (seen and 8388608 != 0) local23 else null,
        )
    }

    /**
     * Opens a structure for the descriptor, has writeSelf emit the elements in index order from 0
     * to 23, and closes the structure when the block returns.
     */
    override fun serialize(encoder: Encoder, value: FeaturesResponse) {
        encoder.encodeStructure(descriptor) {
            writeSelf(value, this, descriptor)
        }
    }

    /**
     * Calls childSerializers once per encode. For each index, it writes the element only when
     * shouldEncodeElementDefault returns true or the property is non-null. With an output that
     * returns false, a null property produces no key at all, and since every element is optional,
     * decoding that output gives null again. Each cast from KSerializer<*> to
     * SerializationStrategy<FeaturesResponseData> relies on serializers[n] being the nullable
     * FeaturesResponseData serializer at every index.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: FeaturesResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // When the output keeps defaults, a null analytics is still written, as an explicit null
        // through the nullable serializer.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.analytics != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<FeaturesResponseData>, value.analytics)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.engageHomepagesPermission != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<FeaturesResponseData>, value.engageHomepagesPermission)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.voiceMessaging != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<FeaturesResponseData>, value.voiceMessaging)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.deleteMessage != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<FeaturesResponseData>, value.deleteMessage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.widgetLayoutView != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<FeaturesResponseData>, value.widgetLayoutView)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.showWidgetLayout != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<FeaturesResponseData>, value.showWidgetLayout)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.stylesCSS != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<FeaturesResponseData>, value.stylesCSS)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.commentOnComment != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<FeaturesResponseData>, value.commentOnComment)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.storiesApp != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<FeaturesResponseData>, value.storiesApp)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.bookmarks != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<FeaturesResponseData>, value.bookmarks)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.homeApp != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<FeaturesResponseData>, value.homeApp)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.jitTranslation != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<FeaturesResponseData>, value.jitTranslation)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.blogArticleJitTranslation != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<FeaturesResponseData>, value.blogArticleJitTranslation)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.usage != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<FeaturesResponseData>, value.usage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.personalizedDashboard != null) {
            output.encodeNullableSerializableElement(serialDesc, 14, serializers[14] as SerializationStrategy<FeaturesResponseData>, value.personalizedDashboard)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.insightsSurveys != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, serializers[15] as SerializationStrategy<FeaturesResponseData>, value.insightsSurveys)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.articlePodcast != null) {
            output.encodeNullableSerializableElement(serialDesc, 16, serializers[16] as SerializationStrategy<FeaturesResponseData>, value.articlePodcast)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || value.socialReactions != null) {
            output.encodeNullableSerializableElement(serialDesc, 17, serializers[17] as SerializationStrategy<FeaturesResponseData>, value.socialReactions)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.kudos != null) {
            output.encodeNullableSerializableElement(serialDesc, 18, serializers[18] as SerializationStrategy<FeaturesResponseData>, value.kudos)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.timelinePolls != null) {
            output.encodeNullableSerializableElement(serialDesc, 19, serializers[19] as SerializationStrategy<FeaturesResponseData>, value.timelinePolls)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 20) || value.newGlobalSearch != null) {
            output.encodeNullableSerializableElement(serialDesc, 20, serializers[20] as SerializationStrategy<FeaturesResponseData>, value.newGlobalSearch)
        }
        // Index 21 is written under the descriptor's name "user_directory_hris", not under the
        // property name.
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.hasHRIntegrated != null) {
            output.encodeNullableSerializableElement(serialDesc, 21, serializers[21] as SerializationStrategy<FeaturesResponseData>, value.hasHRIntegrated)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 22) || value.customKudos != null) {
            output.encodeNullableSerializableElement(serialDesc, 22, serializers[22] as SerializationStrategy<FeaturesResponseData>, value.customKudos)
        }
        // This is the last element written. Output keys never include anything beyond these 24
        // indices.
        if (output.shouldEncodeElementDefault(serialDesc, 23) || value.notificationSettings != null) {
            output.encodeNullableSerializableElement(serialDesc, 23, serializers[23] as SerializationStrategy<FeaturesResponseData>, value.notificationSettings)
        }
    }
}
