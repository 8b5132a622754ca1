/*
 * Converts EventResponse values to and from any kotlinx.serialization format through 26 indexed
 * elements, implementing GeneratedSerializer by hand. The descriptor, childSerializers, both
 * decode paths and writeSelf all address elements by the same index, and deserialize tracks each
 * index as bit 1 shl index, so adding or moving a field means changing every one of them in step.
 * deserialize reads into nullable locals, requires id, startDate and endDate, then builds the
 * model with defaults for absent optional fields. serialize writes elements in index order and
 * leaves out those holding their default unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.EventResponse
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.ParticipantsLimit
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.SerializationException

/**
 * The internal-API marker means any code using this object must opt in too; as an object, it has
 * one instance whose lazy caches are shared by every encode and decode.
 */
@InternalSerializationApi
@OptIn(InternalSerializationApi::class)
object EventResponseSerializer : GeneratedSerializer<EventResponse> {
    /**
     * Serializers are held per element index and resolved through the reified serializer lookup
     * only on first access. Only entry 24 is read anywhere here, by childSerializers and by
     * deserialize, so both use one EventStatus serializer instance. The entries are non-null
     * serializers; nullability is added by the callers, either with .nullable or through the
     * nullable decode calls.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Long>() },
        lazy { serializer<Long>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<ImageUrls>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Int>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<EventStatus>() },
        lazy { serializer<ParticipantsLimit>() },
    )

    /**
     * Built once, on first access. Each element takes its descriptor from a freshly built
     * childSerializers() array at the same index, so the .nullable wrappers there make the
     * optional elements' descriptors nullable. The order of these calls fixes the indexes used by
     * every decode and encode call below.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.EventResponse") {
            // id is one of three required elements, at indexes 0, 16 and 17; their bits 0x1,
            // 0x10000 and 0x20000 add up to the mask 196609 checked in deserialize.
            element("id", childSerializers()[0].descriptor, isOptional = false)
            // Each optional element whose model field is nullable defaults to null, both when it
            // is absent on decode and when writeSelf decides whether to skip it.
            element("slug", childSerializers()[1].descriptor, isOptional = true)
            element("typeName", childSerializers()[2].descriptor, isOptional = true)
            element("created", childSerializers()[3].descriptor, isOptional = true)
            element("modified", childSerializers()[4].descriptor, isOptional = true)
            element("displayNameInitials", childSerializers()[5].descriptor, isOptional = true)
            element("displayName", childSerializers()[6].descriptor, isOptional = true)
            element("color", childSerializers()[7].descriptor, isOptional = true)
            element("visibilityName", childSerializers()[8].descriptor, isOptional = true)
            // imageUrls is optional, but its model field is non-null: when absent it becomes
            // ImageUrls.EMPTY, and an explicit null makes decoding fail.
            element("imageUrls", childSerializers()[9].descriptor, isOptional = true)
            element("defaultLanguage", childSerializers()[10].descriptor, isOptional = true)
            element("usedLanguage", childSerializers()[11].descriptor, isOptional = true)
            element("deleted", childSerializers()[12].descriptor, isOptional = true)
            element("name", childSerializers()[13].descriptor, isOptional = true)
            element("place", childSerializers()[14].descriptor, isOptional = true)
            element("description", childSerializers()[15].descriptor, isOptional = true)
            // startDate and endDate are required and use non-nullable String descriptors, which
            // matches the plain decodeStringElement calls that read them.
            element("startDate", childSerializers()[16].descriptor, isOptional = false)
            element("endDate", childSerializers()[17].descriptor, isOptional = false)
            element("timezone", childSerializers()[18].descriptor, isOptional = true)
            element("fullDay", childSerializers()[19].descriptor, isOptional = true)
            element("showParticipants", childSerializers()[20].descriptor, isOptional = true)
            element("requestDefiniteAnswer", childSerializers()[21].descriptor, isOptional = true)
            element("attendingCount", childSerializers()[22].descriptor, isOptional = true)
            // The serial name public maps to the model property isPublic, both in the constructor
            // call and in writeSelf.
            element("public", childSerializers()[23].descriptor, isOptional = true)
            // status takes its descriptor from the shared EventStatus serializer at
            // modelChildSerializers[24], wrapped as nullable in childSerializers.
            element("status", childSerializers()[24].descriptor, isOptional = true)
            // limitedParticipants, like imageUrls, falls back to ParticipantsLimit.EMPTY when
            // absent and rejects an explicit null.
            element("limitedParticipants", childSerializers()[25].descriptor, isOptional = true)
        } }

    /**
     * Index 24 reuses the serializer stored in modelChildSerializers, so the status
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
        (modelChildSerializers[24].value as KSerializer<EventStatus>).nullable,
        ParticipantsLimitSerializer.nullable
    )

    /**
     * Fills one local per element, either in one fixed pass or by looping over the indexes the
     * decoder reports, and records each read index as a bit. It then checks the required elements
     * and builds the model, using defaults for elements whose bit is clear. An index outside 0 to
     * 25 throws UnknownFieldException. A missing required element throws before any of the
     * non-null casts run.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): EventResponse = decoder.decodeStructure(descriptor) {
        // Inside this block the local name hides the childSerializers() method. It is the lazy
        // array, so element 24 is decoded with the shared instance rather than with an entry from
        // a newly built array.
        val childSerializers = modelChildSerializers
        // one bit per element that was read
        var seenElements = 0
        // Every local starts as null, the required ones included. A required local is cast to
        // non-null only after the mask check, because a clear bit means that variable was never
        // assigned.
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
        // startDate and endDate stay nullable only until throwMissingFieldException has confirmed
        // that both were read.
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

        // decodeSequentially returns true only for formats that promise every element in
        // declaration order, so the structure is read with fixed indexes 0 to 25 and no loop.
        if (decodeSequentially()) {
            // Required strings are read with decodeStringElement, which returns a non-null String,
            // unlike the nullable decodes used for optional elements.
            id = decodeStringElement(descriptor, 0)
            // There is no earlier value in this pass, so each nullable decode receives null as the
            // previous value.
            slug = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            typeName = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            created = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
            modified = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), null)
            displayNameInitials = decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            displayName = decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
            color = decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
            visibilityName = decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            // imageUrls is read with the nullable decode even though its model field is non-null;
            // a null read here is rejected only when the model is built.
            imageUrls = decodeNullableSerializableElement(descriptor, 9, ImageUrlsSerializer, null)
            defaultLanguage = decodeNullableSerializableElement(descriptor, 10, String.serializer(), null)
            usedLanguage = decodeNullableSerializableElement(descriptor, 11, String.serializer(), null)
            deleted = decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), null)
            name = decodeNullableSerializableElement(descriptor, 13, String.serializer(), null)
            place = decodeNullableSerializableElement(descriptor, 14, String.serializer(), null)
            description = decodeNullableSerializableElement(descriptor, 15, String.serializer(), null)
            startDate = decodeStringElement(descriptor, 16)
            endDate = decodeStringElement(descriptor, 17)
            timezone = decodeNullableSerializableElement(descriptor, 18, String.serializer(), null)
            fullDay = decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), null)
            showParticipants = decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), null)
            requestDefiniteAnswer = decodeNullableSerializableElement(descriptor, 21, Boolean.serializer(), null)
            attendingCount = decodeNullableSerializableElement(descriptor, 22, Int.serializer(), null)
            public = decodeNullableSerializableElement(descriptor, 23, Boolean.serializer(), null)
            // Element 24 is the only one decoded through the lazy array. The unchecked cast holds
            // because entry 24 was created by serializer<EventStatus>().
            status = decodeNullableSerializableElement(
                descriptor,
                24,
                childSerializers[24].value as DeserializationStrategy<EventStatus>,
                null
            )
            limitedParticipants = decodeNullableSerializableElement(descriptor, 25, ParticipantsLimitSerializer, null)
            // All 26 low bits are set (0x3FFFFFF = 2^26 − 1). The required check therefore always
            // passes, and every optional field keeps what was decoded, even a null, instead of a
            // default.
            seenElements = 0x3FFFFFF
        } else {
            // Reads elements in whatever order the format reports them, until DECODE_DONE. Any
            // element that is never reported keeps its bit clear and gets its default later.
            loop@ while (true) {
                // decodeElementIndex returns a descriptor index or DECODE_DONE. Any other number
                // lands in the else branch.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Each branch stores the value and sets bit 1 shl index. For example, index 0
                    // sets 0x1 and index 25 sets 0x2000000.
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        seenElements = seenElements or 0x1
                    }

                    1 -> {
                        // Passing the current value as the previous value leaves it to the format
                        // whether a repeated element merges with the earlier one or replaces it.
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

                    // The nullable decode lets an explicit null through at this point; the check
                    // happens in the constructor call below.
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

                    // Unlike the optional elements, a repeated startDate or endDate does not
                    // receive the earlier value; the new string simply overwrites it.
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

                    // status is decoded with the same shared EventStatus serializer as in the
                    // sequential pass, again through the unchecked cast of entry 24.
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
                        // 0x2000000, for index 25, is the highest bit used, so all 26 flags fit in
                        // an Int without reaching the sign bit.
                        seenElements = seenElements or 0x2000000
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // 196609 is 0x30001, the bits for indexes 0, 16 and 17. If endDate is absent, for example,
        // seenElements lacks 0x20000, so this call throws a missing-field exception based on the
        // descriptor and the casts below never run.
        throwMissingFieldException(seenElements, 196609, descriptor)
        // Each optional field takes its decoded value only when its bit is set. Otherwise it gets
        // a default: null for most fields, an empty string for visibilityName, and ImageUrls.EMPTY
        // or ParticipantsLimit.EMPTY for the other two non-null fields. For those three fields, a
        // present null throws SerializationException. For example, with seenElements = 0x30201,
        // imageUrls (bit 512) is used as read, while visibilityName (bit 256 clear) becomes an
        // empty string.
        EventResponse(
            id = id as String,
            slug = if (seenElements and 2 != 0) slug else null,
            typeName = if (seenElements and 4 != 0) typeName else null,
            created = if (seenElements and 8 != 0) created else null,
            modified = if (seenElements and 16 != 0) modified else null,
            displayNameInitials = if (seenElements and 32 != 0) displayNameInitials else null,
            displayName = if (seenElements and 64 != 0) displayName else null,
            color = if (seenElements and 128 != 0) color else null,
            visibilityName = if (seenElements and 256 != 0) (visibilityName ?: throw SerializationException("Element 'visibilityName' must not be null")) else "",
            imageUrls = if (seenElements and 512 != 0) (imageUrls ?: throw SerializationException("Element 'imageUrls' must not be null")) else ImageUrls.EMPTY,
            defaultLanguage = if (seenElements and 1024 != 0) defaultLanguage else null,
            usedLanguage = if (seenElements and 2048 != 0) usedLanguage else null,
            deleted = if (seenElements and 4096 != 0) deleted else null,
            name = if (seenElements and 8192 != 0) name else null,
            place = if (seenElements and 16384 != 0) place else null,
            description = if (seenElements and 32768 != 0) description else null,
            startDate = startDate as String,
            endDate = endDate as String,
            timezone = if (seenElements and 262144 != 0) timezone else null,
            fullDay = if (seenElements and 524288 != 0) fullDay else null,
            showParticipants = if (seenElements and 1048576 != 0) showParticipants else null,
            requestDefiniteAnswer = if (seenElements and 2097152 != 0) requestDefiniteAnswer else null,
            attendingCount = if (seenElements and 4194304 != 0) attendingCount else null,
            isPublic = if (seenElements and 8388608 != 0) public else null,
            status = if (seenElements and 16777216 != 0) status else null,
            limitedParticipants = if (seenElements and 33554432 != 0) (limitedParticipants ?: throw SerializationException("Element 'limitedParticipants' must not be null")) else ParticipantsLimit.EMPTY,
        )
    }

    /**
     * Opens a structure with this descriptor, lets writeSelf emit the elements, and closes the
     * structure when the block ends. writeSelf therefore runs only inside such a block.
     */
    override fun serialize(encoder: Encoder, value: EventResponse) = encoder.encodeStructure(descriptor) {
        writeSelf(value, this, descriptor)
    }

    /**
     * Writes elements in index order. Required elements are always written. An optional element is
     * written only when shouldEncodeElementDefault asks for defaults or the value differs from the
     * default deserialize would supply, so an omitted element decodes back to the value it had.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: EventResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // A new serializer array is built on each call. Its entries are cast unchecked to the
        // element type, which relies on index i here matching element i of the descriptor.
        val serializers = childSerializers()
        // id has no default, so it is written unconditionally.
        output.encodeStringElement(serialDesc, 0, value.id)
        // For nullable fields the default is null, so a null slug is left out unless the encoder
        // asks for defaults, in which case an explicit null is written.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.slug != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.slug)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.typeName != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.typeName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.created != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Long>, value.created)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.modified != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Long>, value.modified)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.displayNameInitials != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<String>, value.displayNameInitials)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.displayName != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<String>, value.displayName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.color != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String>, value.color)
        }
        // The default for visibilityName is the empty string. The name is written with the
        // primitive string call because the model field is non-null, and an empty name is skipped
        // unless defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.visibilityName != "") {
            output.encodeStringElement(serialDesc, 8, value.visibilityName)
        }
        // imageUrls is compared with ImageUrls.EMPTY by equals and is omitted when the two are
        // equal. The nullable entry from childSerializers accepts the non-null value.
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.imageUrls != ImageUrls.EMPTY) {
            output.encodeSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<ImageUrls>, value.imageUrls)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.defaultLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<String>, value.defaultLanguage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.usedLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<String>, value.usedLanguage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.deleted != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<Boolean>, value.deleted)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<String>, value.name)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.place != null) {
            output.encodeNullableSerializableElement(serialDesc, 14, serializers[14] as SerializationStrategy<String>, value.place)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, serializers[15] as SerializationStrategy<String>, value.description)
        }
        // startDate and endDate, like id, have no default and are always written, between elements
        // 15 and 18 so that index order is kept.
        output.encodeStringElement(serialDesc, 16, value.startDate)
        output.encodeStringElement(serialDesc, 17, value.endDate)
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.timezone != null) {
            output.encodeNullableSerializableElement(serialDesc, 18, serializers[18] as SerializationStrategy<String>, value.timezone)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.fullDay != null) {
            output.encodeNullableSerializableElement(serialDesc, 19, serializers[19] as SerializationStrategy<Boolean>, value.fullDay)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 20) || value.showParticipants != null) {
            output.encodeNullableSerializableElement(serialDesc, 20, serializers[20] as SerializationStrategy<Boolean>, value.showParticipants)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.requestDefiniteAnswer != null) {
            output.encodeNullableSerializableElement(serialDesc, 21, serializers[21] as SerializationStrategy<Boolean>, value.requestDefiniteAnswer)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 22) || value.attendingCount != null) {
            // attendingCount follows the same null-means-default rule as the other nullable
            // fields; a count of zero is still written.
            output.encodeNullableSerializableElement(serialDesc, 22, serializers[22] as SerializationStrategy<Int>, value.attendingCount)
        }
        // isPublic is written under element 23, whose serial name is public.
        if (output.shouldEncodeElementDefault(serialDesc, 23) || value.isPublic != null) {
            output.encodeNullableSerializableElement(serialDesc, 23, serializers[23] as SerializationStrategy<Boolean>, value.isPublic)
        }
        // status is written with the shared EventStatus serializer, wrapped as nullable by
        // childSerializers.
        if (output.shouldEncodeElementDefault(serialDesc, 24) || value.status != null) {
            output.encodeNullableSerializableElement(serialDesc, 24, serializers[24] as SerializationStrategy<EventStatus>, value.status)
        }
        // limitedParticipants is skipped when it equals ParticipantsLimit.EMPTY, which mirrors the
        // default used when decoding.
        if (output.shouldEncodeElementDefault(serialDesc, 25) || value.limitedParticipants != ParticipantsLimit.EMPTY) {
            output.encodeSerializableElement(serialDesc, 25, serializers[25] as SerializationStrategy<ParticipantsLimit>, value.limitedParticipants)
        }
    }
}
