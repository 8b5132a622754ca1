package app.serializers

import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.EventResponse
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.ParticipantsLimit
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written counterpart of a plugin serializer for EventResponse; element order, names and
 * indices here must stay aligned with the EventResponse constructor and with
 * EventResponse.`write$Self`, which encodes using this same descriptor.
 */
@InternalSerializationApi
object EventResponseSerializer : GeneratedSerializer<EventResponse> {
    /**
     * 26 elements, indices 0..25. The boolean passed to addElement marks the element optional:
     * only id, startDate and endDate are required, so a payload lacking one of those fails while
     * any other field may be absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.EventResponse", this, 26).apply {
            addElement("id", false)
            addElement("slug", true)
            addElement("typeName", true)
            addElement("created", true)
            addElement("modified", true)
            addElement("displayNameInitials", true)
            addElement("displayName", true)
            addElement("color", true)
            addElement("visibilityName", true)
            addElement("imageUrls", true)
            addElement("defaultLanguage", true)
            addElement("usedLanguage", true)
            addElement("deleted", true)
            addElement("name", true)
            addElement("place", true)
            addElement("description", true)
            addElement("startDate", false)
            addElement("endDate", false)
            addElement("timezone", true)
            addElement("fullDay", true)
            addElement("showParticipants", true)
            addElement("requestDefiniteAnswer", true)
            addElement("attendingCount", true)
            addElement("public", true)
            addElement("status", true)
            addElement("limitedParticipants", true)
        }

    /**
     * Index 24 reuses the serializer stored in EventResponse.`$childSerializers`, so the status
     * element is handled by one shared instance rather than a second one built here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        ImageUrlsSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Int.serializer().nullable,
        Boolean.serializer().nullable,
        (EventResponse.`$childSerializers`[24].value as KSerializer<EventStatus>).nullable,
        ParticipantsLimitSerializer.nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): EventResponse = decoder.decodeStructure(descriptor) {
        // Only slot 24 is read from this array; the other elements use serializers named directly
        // in the calls below.
        val childSerializers = EventResponse.`$childSerializers`
        // one bit per element that was read
        var seenElements = 0
        var id: String? = null
        var slug: String? = null
        var typeName: String? = null
        var created: Long? = null
        var modified: Long? = null
        var displayNameInitials: String? = null
        var displayName: String? = null
        var color: String? = null
        var visibilityName: String? = null
        var imageUrls: ImageUrls? = null
        var defaultLanguage: String? = null
        var usedLanguage: String? = null
        var deleted: Boolean? = null
        var name: String? = null
        var place: String? = null
        var description: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var timezone: String? = null
        var fullDay: Boolean? = null
        var showParticipants: Boolean? = null
        var requestDefiniteAnswer: Boolean? = null
        var attendingCount: Int? = null
        var public: Boolean? = null
        var status: EventStatus? = null
        var limitedParticipants: ParticipantsLimit? = null

        // When the format promises every element in declaration order, each one is read exactly
        // once with no index lookup, so this branch must list all 26 in the same order as the
        // descriptor.
        if (decodeSequentially()) {
            id = decodeStringElement(descriptor, 0)
            slug = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            typeName = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            created = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
            modified = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), null)
            displayNameInitials = decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            displayName = decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
            color = decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
            visibilityName = decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            imageUrls = decodeNullableSerializableElement(descriptor, 9, ImageUrlsSerializer, null)
            defaultLanguage = decodeNullableSerializableElement(descriptor, 10, String.serializer(), null)
            usedLanguage = decodeNullableSerializableElement(descriptor, 11, String.serializer(), null)
            deleted = decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), null)
            name = decodeNullableSerializableElement(descriptor, 13, String.serializer(), null)
            place = decodeNullableSerializableElement(descriptor, 14, String.serializer(), null)
            description = decodeNullableSerializableElement(descriptor, 15, String.serializer(), null)
            // startDate and endDate are decoded as non-null strings, matching their required flag
            // and the non-nullable entries in childSerializers.
            startDate = decodeStringElement(descriptor, 16)
            endDate = decodeStringElement(descriptor, 17)
            timezone = decodeNullableSerializableElement(descriptor, 18, String.serializer(), null)
            fullDay = decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), null)
            showParticipants = decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), null)
            requestDefiniteAnswer = decodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), null)
            attendingCount = decodeNullableSerializableElement(descriptor, 22, Int.serializer(), null)
            public = decodeNullableSerializableElement(descriptor, 23, Boolean.serializer(), null)
            status = decodeNullableSerializableElement(
                descriptor,
                24,
                childSerializers[24].value as DeserializationStrategy<EventStatus>,
                null
            )
            limitedParticipants = decodeNullableSerializableElement(descriptor, 25, ParticipantsLimitSerializer, null)
            // 0x3FFFFFF is 26 low bits all set (2^26 - 1), marking every element as present
            // because the sequential path always reads all of them.
            seenElements = 0x3FFFFFF
        } else {
            // Keys may arrive in any order or be missing; each element sets its own bit, index n
            // giving bit 1 shl n, so the constructor can tell absent fields (kept at their
            // defaults) apart from ones sent as null.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        seenElements = seenElements or 0x1
                    }

                    1 -> {
                        // The current value is passed as the previous value, so a key repeated in
                        // the input is decoded again with the earlier result available to the
                        // decoder.
                        slug = decodeNullableSerializableElement(descriptor, 1, String.serializer(), slug)
                        seenElements = seenElements or 0x2
                    }

                    2 -> {
                        typeName = decodeNullableSerializableElement(descriptor, 2, String.serializer(), typeName)
                        seenElements = seenElements or 0x4
                    }

                    3 -> {
                        created = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), created)
                        seenElements = seenElements or 0x8
                    }

                    4 -> {
                        modified = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), modified)
                        seenElements = seenElements or 0x10
                    }

                    5 -> {
                        displayNameInitials =
                            decodeNullableSerializableElement(descriptor, 5, String.serializer(), displayNameInitials)
                        seenElements = seenElements or 0x20
                    }

                    6 -> {
                        displayName = decodeNullableSerializableElement(descriptor, 6, String.serializer(), displayName)
                        seenElements = seenElements or 0x40
                    }

                    7 -> {
                        color = decodeNullableSerializableElement(descriptor, 7, String.serializer(), color)
                        seenElements = seenElements or 0x80
                    }

                    8 -> {
                        visibilityName =
                            decodeNullableSerializableElement(descriptor, 8, String.serializer(), visibilityName)
                        seenElements = seenElements or 0x100
                    }

                    9 -> {
                        imageUrls =
                            decodeNullableSerializableElement(
                                descriptor,
                                9,
                                ImageUrlsSerializer,
                                imageUrls
                            )
                        seenElements = seenElements or 0x200
                    }

                    10 -> {
                        defaultLanguage =
                            decodeNullableSerializableElement(descriptor, 10, String.serializer(), defaultLanguage)
                        seenElements = seenElements or 0x400
                    }

                    11 -> {
                        usedLanguage = decodeNullableSerializableElement(descriptor, 11, String.serializer(), usedLanguage)
                        seenElements = seenElements or 0x800
                    }

                    12 -> {
                        deleted = decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), deleted)
                        seenElements = seenElements or 0x1000
                    }

                    13 -> {
                        name = decodeNullableSerializableElement(descriptor, 13, String.serializer(), name)
                        seenElements = seenElements or 0x2000
                    }

                    14 -> {
                        place = decodeNullableSerializableElement(descriptor, 14, String.serializer(), place)
                        seenElements = seenElements or 0x4000
                    }

                    15 -> {
                        description = decodeNullableSerializableElement(descriptor, 15, String.serializer(), description)
                        seenElements = seenElements or 0x8000
                    }

                    16 -> {
                        startDate = decodeStringElement(descriptor, 16)
                        seenElements = seenElements or 0x10000
                    }

                    17 -> {
                        endDate = decodeStringElement(descriptor, 17)
                        seenElements = seenElements or 0x20000
                    }

                    18 -> {
                        timezone = decodeNullableSerializableElement(descriptor, 18, String.serializer(), timezone)
                        seenElements = seenElements or 0x40000
                    }

                    19 -> {
                        fullDay = decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), fullDay)
                        seenElements = seenElements or 0x80000
                    }

                    20 -> {
                        showParticipants =
                            decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), showParticipants)
                        seenElements = seenElements or 0x100000
                    }

                    21 -> {
                        requestDefiniteAnswer =
                            decodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), requestDefiniteAnswer)
                        seenElements = seenElements or 0x200000
                    }

                    22 -> {
                        attendingCount = decodeNullableSerializableElement(descriptor, 22, Int.serializer(), attendingCount)
                        seenElements = seenElements or 0x400000
                    }

                    23 -> {
                        public = decodeNullableSerializableElement(descriptor, 23, Boolean.serializer(), public)
                        seenElements = seenElements or 0x800000
                    }

                    24 -> {
                        status =
                            decodeNullableSerializableElement(
                                descriptor,
                                24,
                                childSerializers[24].value as DeserializationStrategy<EventStatus>,
                                status
                            )
                        seenElements = seenElements or 0x1000000
                    }

                    25 -> {
                        limitedParticipants = decodeNullableSerializableElement(
                            descriptor,
                            25,
                            ParticipantsLimitSerializer,
                            limitedParticipants
                        )
                        seenElements = seenElements or 0x2000000
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The first argument is the presence mask and the trailing null fills the constructor's
        // last parameter; the constructor receives id, startDate and endDate as nullable and
        // depends on the mask to find which required ones were missing.
        EventResponse(
            seenElements,
            id,
            slug,
            typeName,
            created,
            modified,
            displayNameInitials,
            displayName,
            color,
            visibilityName,
            imageUrls,
            defaultLanguage,
            usedLanguage,
            deleted,
            name,
            place,
            description,
            startDate,
            endDate,
            timezone,
            fullDay,
            showParticipants,
            requestDefiniteAnswer,
            attendingCount,
            public,
            status,
            limitedParticipants,
            null
        )
    }

    /**
     * Encoding goes through the class's own write$Self with this descriptor, so any change to
     * element order here has to be mirrored there.
     */
    override fun serialize(encoder: Encoder, value: EventResponse) = encoder.encodeStructure(descriptor) {
        EventResponse.`write$Self`(value, this, descriptor)
    }
}
