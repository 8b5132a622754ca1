/*
 * Converts PageItemResponse to and from kotlinx.serialization formats through a hand-written
 * GeneratedSerializer object built around one fixed layout of 24 elements. The descriptor fixes
 * each element's serial name and index from 0 to 23. childSerializers supplies a serializer for
 * each index. deserialize reads elements into locals and records which ones it saw as bits in a
 * mask, and writeSelf writes them back out. Every element is declared optional: an absent element
 * becomes a fixed default on decode, and writeSelf leaves out any field equal to that same default
 * unless the encoder asks for defaults. The index, the bit position and the default for each field
 * therefore have to stay aligned in all four places.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.Category
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.AppNavigation
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * GeneratedSerializer lives in kotlinx.serialization.internal, so implementing it needs the
 * InternalSerializationApi opt-in.
 */
@OptIn(InternalSerializationApi::class)
object PageItemResponseSerializer : GeneratedSerializer<PageItemResponse> {
    /**
     * Each serializer is looked up by reified type and wrapped in lazy, so each lookup runs once
     * on first access and is then cached. Positions follow the descriptor's indices, but
     * childSerializers and deserialize read only entries 14, 18, 19 and 20, the generic list
     * types.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Long>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Long>() },
        lazy { serializer<Long>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<List<Category>>() },
        lazy { serializer<ImageUrls>() },
        lazy { serializer<String>() },
        lazy { serializer<String>() },
        lazy { serializer<List<String>>() },
        lazy { serializer<List<AppNavigation>>() },
        lazy { serializer<List<AppResponse>>() },
        lazy { serializer<Long>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<PermissionsResponse>() },
    )

    /**
     * This is assigned in init rather than inline because it is built from childSerializers(),
     * which reads modelChildSerializers. That property is declared above, so it is already
     * initialized when init runs.
     */
    override val descriptor: SerialDescriptor

    init {
        // The serial name is the fully qualified model class name. Each element takes its
        // descriptor from the matching childSerializers() entry, so nullability set there, such as
        // slug's nullable String, is what the descriptor reports.
        descriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PageItemResponse") {
            // isOptional = true lets input omit the element. deserialize then leaves that index's
            // bit unset and substitutes the default.
            element("id", childSerializers()[0].descriptor, isOptional = true)
            element("slug", childSerializers()[1].descriptor, isOptional = true)
            element("typeName", childSerializers()[2].descriptor, isOptional = true)
            element("created", childSerializers()[3].descriptor, isOptional = true)
            element("displayNameInitials", childSerializers()[4].descriptor, isOptional = true)
            element("displayName", childSerializers()[5].descriptor, isOptional = true)
            element("color", childSerializers()[6].descriptor, isOptional = true)
            element("modified", childSerializers()[7].descriptor, isOptional = true)
            element("publishDate", childSerializers()[8].descriptor, isOptional = true)
            element("name", childSerializers()[9].descriptor, isOptional = true)
            element("description", childSerializers()[10].descriptor, isOptional = true)
            element("usedLanguage", childSerializers()[11].descriptor, isOptional = true)
            element("defaultLanguage", childSerializers()[12].descriptor, isOptional = true)
            element("published", childSerializers()[13].descriptor, isOptional = true)
            element("categories", childSerializers()[14].descriptor, isOptional = true)
            element("imageUrls", childSerializers()[15].descriptor, isOptional = true)
            element("visibility", childSerializers()[16].descriptor, isOptional = true)
            element("autoSubscribeType", childSerializers()[17].descriptor, isOptional = true)
            element("adminIds", childSerializers()[18].descriptor, isOptional = true)
            element("appNavigation", childSerializers()[19].descriptor, isOptional = true)
            element("topApps", childSerializers()[20].descriptor, isOptional = true)
            element("userSubscriptionsCount", childSerializers()[21].descriptor, isOptional = true)
            element("public", childSerializers()[22].descriptor, isOptional = true)
            // The serial name carries a leading underscore that the Kotlin property permissions
            // lacks, so the input key must be _permissions.
            element("_permissions", childSerializers()[23].descriptor, isOptional = true)
        }
    }

    /**
     * Returns a new array on every call, in descriptor index order. Nullable wrappers mark the
     * elements that may hold an explicit null. The plain String and Boolean entries at 0, 2, 4, 6,
     * 16 and 22 match the decodeStringElement and decodeBooleanElement calls in deserialize and
     * the encodeStringElement and encodeBooleanElement calls in writeSelf.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            Long.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            Long.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            modelChildSerializers[14].value,
            ImageUrlsSerializer,
            String.serializer(),
            String.serializer().nullable,
            (modelChildSerializers[18].value as KSerializer<List<String>>).nullable,
            modelChildSerializers[19].value,
            modelChildSerializers[20].value,
            Long.serializer().nullable,
            Boolean.serializer(),
            PermissionsResponseSerializer.nullable,
        )
    }

    /**
     * The suppression covers the casts of the untyped lazy list serializers and of the List<*>
     * locals when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PageItemResponse {
        val thisDescriptor = descriptor
        // Every element read below must happen between this call and the matching endStructure.
        val composite = decoder.beginStructure(thisDescriptor)
        // Locals start as null. Whether an element was present is judged by its seen bit, not by
        // its value, so an explicit null that was read stays distinguishable from an element that
        // was missing.
        var id: String? = null
        var slug: String? = null
        var typeName: String? = null
        var created: Long? = null
        var displayNameInitials: String? = null
        var displayName: String? = null
        var color: String? = null
        var modified: Long? = null
        var publishDate: Long? = null
        var name: String? = null
        var description: String? = null
        var usedLanguage: String? = null
        var defaultLanguage: String? = null
        var published: Boolean? = null
        // These are List<*> because the list serializers come back untyped from
        // modelChildSerializers. The constructor call casts them to their element types.
        var categories: List<*>? = null
        var imageUrls: ImageUrls? = null
        var visibility: String? = null
        var autoSubscribeType: String? = null
        var adminIds: List<String>? = null
        var appNavigation: List<*>? = null
        var topApps: List<*>? = null
        var userSubscriptionsCount: Long? = null
        // This is the only non-null local. It is read with decodeBooleanElement, which returns a
        // plain Boolean.
        var public = false
        var permissions: PermissionsResponse? = null
        // Bit i is set when element i was read. The val is assigned exactly once, in whichever
        // branch runs.
        val bitMask: Int

        // decodeSequentially() is true only for decoders that deliver every element in index
        // order. Indices 0 to 23 are then read directly, with null as the previous value because
        // nothing was read before.
        if (composite.decodeSequentially()) { // sequential decoding protocol
            id = composite.decodeStringElement(thisDescriptor, 0)
            slug = composite.decodeNullableSerializableElement(thisDescriptor, 1, String.serializer(), null)
            typeName = composite.decodeStringElement(thisDescriptor, 2)
            created = composite.decodeNullableSerializableElement(thisDescriptor, 3, Long.serializer(), null)
            displayNameInitials = composite.decodeStringElement(thisDescriptor, 4)
            displayName = composite.decodeNullableSerializableElement(thisDescriptor, 5, String.serializer(), null)
            color = composite.decodeStringElement(thisDescriptor, 6)
            modified = composite.decodeNullableSerializableElement(thisDescriptor, 7, Long.serializer(), null)
            publishDate = composite.decodeNullableSerializableElement(thisDescriptor, 8, Long.serializer(), null)
            name = composite.decodeNullableSerializableElement(thisDescriptor, 9, String.serializer(), null)
            description = composite.decodeNullableSerializableElement(thisDescriptor, 10, String.serializer(), null)
            usedLanguage = composite.decodeNullableSerializableElement(thisDescriptor, 11, String.serializer(), null)
            defaultLanguage = composite.decodeNullableSerializableElement(thisDescriptor, 12, String.serializer(), null)
            published = composite.decodeNullableSerializableElement(thisDescriptor, 13, Boolean.serializer(), null)
            // categories uses the non-null decodeSerializableElement, matching the non-nullable
            // list serializer at index 14.
            categories = composite.decodeSerializableElement(
                thisDescriptor,
                14,
                modelChildSerializers[14].value as DeserializationStrategy<List<*>>,
                null
            )
            // ImageUrls is read non-null, so a decoded value always replaces ImageUrls.EMPTY.
            imageUrls = composite.decodeSerializableElement(thisDescriptor, 15, ImageUrlsSerializer, null)
            visibility = composite.decodeStringElement(thisDescriptor, 16)
            autoSubscribeType = composite.decodeNullableSerializableElement(thisDescriptor, 17, String.serializer(), null)
            // adminIds uses the nullable form, so an explicit null is kept. Because bit 18 is then
            // set, the constructor receives null rather than emptyList().
            adminIds = composite.decodeNullableSerializableElement(
                thisDescriptor,
                18,
                modelChildSerializers[18].value as DeserializationStrategy<List<String>?>,
                null
            )
            // appNavigation and topApps are read non-null like categories and rely on the casts of
            // entries 19 and 20.
            appNavigation =
                composite.decodeSerializableElement(thisDescriptor, 19, modelChildSerializers[19].value as DeserializationStrategy<List<*>>, null)
            topApps = composite.decodeSerializableElement(thisDescriptor, 20, modelChildSerializers[20].value as DeserializationStrategy<List<*>>, null)
            userSubscriptionsCount =
                composite.decodeNullableSerializableElement(thisDescriptor, 21, Long.serializer(), null)
            public = composite.decodeBooleanElement(thisDescriptor, 22)
            permissions = composite.decodeNullableSerializableElement(thisDescriptor, 23, PermissionsResponseSerializer, null)
            // 0x00FFFFFF sets bits 0 to 23, one per element, so every field keeps its decoded
            // value and no default applies.
            bitMask = 0x00FFFFFF
        } else {
            // Holds one flag per element index. A flag is set only after that element's value has
            // been decoded.
            val flags = BooleanArray(24)
            loop@ while (true) {
                // The decoder reports the next index it has, in any order. Any index outside 0 to
                // 23 reaches the else branch and aborts with UnknownFieldException carrying that
                // index.
                when (val index = composite.decodeElementIndex(thisDescriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> {
                        // A repeated string element overwrites the earlier value, and its flag
                        // simply stays set.
                        id = composite.decodeStringElement(thisDescriptor, 0)
                        flags[0] = true
                    }
                    1 -> {
                        // The current local is passed as the previous value, so if an element
                        // appears twice the second decode receives the first result.
                        slug = composite.decodeNullableSerializableElement(thisDescriptor, 1, String.serializer(), slug)
                        flags[1] = true
                    }
                    2 -> {
                        typeName = composite.decodeStringElement(thisDescriptor, 2)
                        flags[2] = true
                    }
                    3 -> {
                        created = composite.decodeNullableSerializableElement(thisDescriptor, 3, Long.serializer(), created)
                        flags[3] = true
                    }
                    4 -> {
                        displayNameInitials = composite.decodeStringElement(thisDescriptor, 4)
                        flags[4] = true
                    }
                    5 -> {
                        displayName = composite.decodeNullableSerializableElement(thisDescriptor, 5, String.serializer(), displayName)
                        flags[5] = true
                    }
                    6 -> {
                        color = composite.decodeStringElement(thisDescriptor, 6)
                        flags[6] = true
                    }
                    7 -> {
                        modified = composite.decodeNullableSerializableElement(thisDescriptor, 7, Long.serializer(), modified)
                        flags[7] = true
                    }
                    8 -> {
                        publishDate = composite.decodeNullableSerializableElement(thisDescriptor, 8, Long.serializer(), publishDate)
                        flags[8] = true
                    }
                    9 -> {
                        name = composite.decodeNullableSerializableElement(thisDescriptor, 9, String.serializer(), name)
                        flags[9] = true
                    }
                    10 -> {
                        description = composite.decodeNullableSerializableElement(thisDescriptor, 10, String.serializer(), description)
                        flags[10] = true
                    }
                    11 -> {
                        usedLanguage = composite.decodeNullableSerializableElement(thisDescriptor, 11, String.serializer(), usedLanguage)
                        flags[11] = true
                    }
                    12 -> {
                        defaultLanguage = composite.decodeNullableSerializableElement(thisDescriptor, 12, String.serializer(), defaultLanguage)
                        flags[12] = true
                    }
                    13 -> {
                        published = composite.decodeNullableSerializableElement(thisDescriptor, 13, Boolean.serializer(), published)
                        flags[13] = true
                    }
                    14 -> {
                        categories = composite.decodeSerializableElement(
                            thisDescriptor,
                            14,
                            modelChildSerializers[14].value as DeserializationStrategy<List<*>>,
                            categories
                        )
                        flags[14] = true
                    }
                    15 -> {
                        // The previous imageUrls is passed on in the same way, and
                        // ImageUrlsSerializer decides what to do with it.
                        imageUrls = composite.decodeSerializableElement(thisDescriptor, 15, ImageUrlsSerializer, imageUrls)
                        flags[15] = true
                    }
                    16 -> {
                        visibility = composite.decodeStringElement(thisDescriptor, 16)
                        flags[16] = true
                    }
                    17 -> {
                        autoSubscribeType = composite.decodeNullableSerializableElement(
                            thisDescriptor,
                            17,
                            String.serializer(),
                            autoSubscribeType
                        )
                        flags[17] = true
                    }
                    18 -> {
                        adminIds = composite.decodeNullableSerializableElement(
                            thisDescriptor,
                            18,
                            modelChildSerializers[18].value as DeserializationStrategy<List<String>?>,
                            adminIds
                        )
                        flags[18] = true
                    }
                    19 -> {
                        appNavigation = composite.decodeSerializableElement(
                            thisDescriptor,
                            19,
                            modelChildSerializers[19].value as DeserializationStrategy<List<*>>,
                            appNavigation
                        )
                        flags[19] = true
                    }
                    20 -> {
                        topApps = composite.decodeSerializableElement(thisDescriptor, 20, modelChildSerializers[20].value as DeserializationStrategy<List<*>>, topApps)
                        flags[20] = true
                    }
                    21 -> {
                        userSubscriptionsCount = composite.decodeNullableSerializableElement(thisDescriptor, 21, Long.serializer(), userSubscriptionsCount)
                        flags[21] = true
                    }
                    22 -> {
                        public = composite.decodeBooleanElement(thisDescriptor, 22)
                        flags[22] = true
                    }
                    23 -> {
                        // Only this element uses PermissionsResponseSerializer through the
                        // nullable path, so an explicit null is stored and passed on.
                        permissions = composite.decodeNullableSerializableElement(thisDescriptor, 23, PermissionsResponseSerializer, permissions)
                        flags[23] = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Folds the flags into the same bit layout the sequential branch uses. Example: seeing
            // indices 0 and 3 maps to 1 and 8, which or together to 9, so only id and created keep
            // decoded values. If no element was seen, reduceOrNull yields null and the mask
            // becomes 0, giving every field its default.
            bitMask = (0 until 24).filter { flags[it] }.map { 1 shl it }.reduceOrNull { a, b -> a or b } ?: 0
        }
        // Closes the structure opened above. It must run after the last element is read and before
        // the object is built.
        composite.endStructure(thisDescriptor)
        // Each argument tests its own bit, since infix and binds tighter than !=, and otherwise
        // uses that field's default: "", 0L, false, null, emptyList() or ImageUrls.EMPTY. Example:
        // categories is index 14, so its bit is 1 shl 14 = 16384. A seen element keeps whatever
        // was decoded, including an explicit null for created, which then stays null rather than
        // becoming 0L. The as casts hold because a set bit means that branch assigned a value of
        // the right type.
        return PageItemResponse(
            id = if (bitMask and 1 != 0) id as String else "",
            slug = if (bitMask and 2 != 0) slug else null,
            typeName = if (bitMask and 4 != 0) typeName as String else "",
            created = if (bitMask and 8 != 0) created else 0L,
            displayNameInitials = if (bitMask and 16 != 0) displayNameInitials as String else "",
            displayName = if (bitMask and 32 != 0) displayName else "",
            color = if (bitMask and 64 != 0) color as String else "",
            modified = if (bitMask and 128 != 0) modified else 0L,
            publishDate = if (bitMask and 256 != 0) publishDate else 0L,
            name = if (bitMask and 512 != 0) name else "",
            description = if (bitMask and 1024 != 0) description else null,
            usedLanguage = if (bitMask and 2048 != 0) usedLanguage else null,
            defaultLanguage = if (bitMask and 4096 != 0) defaultLanguage else null,
            published = if (bitMask and 8192 != 0) published else false,
            categories = if (bitMask and 16384 != 0) categories as List<Category> else emptyList(),
            imageUrls = if (bitMask and 32768 != 0) imageUrls as ImageUrls else ImageUrls.EMPTY,
            visibility = if (bitMask and 65536 != 0) visibility as String else "",
            autoSubscribeType = if (bitMask and 131072 != 0) autoSubscribeType else null,
            adminIds = if (bitMask and 262144 != 0) adminIds else emptyList(),
            appNavigation = if (bitMask and 524288 != 0) appNavigation as List<AppNavigation> else emptyList(),
            topApps = if (bitMask and 1048576 != 0) topApps as List<AppResponse> else emptyList(),
            userSubscriptionsCount = if (bitMask and 2097152 != 0) userSubscriptionsCount else 0L,
            `public` = if (bitMask and 4194304 != 0) public else false,
            permissions = if (bitMask and 8388608 != 0) permissions else null,
        )
    }

    /**
     * Opens the structure, hands all element writing to writeSelf, then closes it. writeSelf
     * itself never begins or ends a structure.
     */
    override fun serialize(encoder: Encoder, value: PageItemResponse) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        writeSelf(value, composite, serialDescriptor)
        composite.endStructure(serialDescriptor)
    }

    /**
     * The suppression covers casting the untyped childSerializers() entries to typed strategies.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: PageItemResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Fetched once, so every indexed serializer below comes from a single array in descriptor
        // order.
        val serializers = childSerializers()
        // Each element is written only when the encoder asks for defaults at that index or when
        // the value differs from the default deserialize would substitute. An omitted element
        // therefore decodes back to the same value. Example: created = 0L is skipped, and decoding
        // without index 3 restores 0L.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.id != "") {
            output.encodeStringElement(serialDesc, 0, value.id)
        }
        // slug is compared with null, its decode default, and written through the nullable String
        // serializer at index 1.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.slug != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.slug)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.typeName != "") {
            output.encodeStringElement(serialDesc, 2, value.typeName)
        }
        // A null created is unequal to 0L, so it is written as an explicit null. It reads back as
        // null because bit 3 is then set.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.created != 0L) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Long>, value.created)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.displayNameInitials != "") {
            output.encodeStringElement(serialDesc, 4, value.displayNameInitials)
        }
        // displayName has a nullable serializer but is compared with "", so a null displayName is
        // written out as an explicit null.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.displayName != "") {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<String>, value.displayName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.color != "") {
            output.encodeStringElement(serialDesc, 6, value.color)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.modified != 0L) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<Long>, value.modified)
        }
        // publishDate follows the same rule as created. 0L is skipped, and null is written
        // explicitly.
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.publishDate != 0L) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<Long>, value.publishDate)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.name != "") {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<String>, value.name)
        }
        // description, usedLanguage and defaultLanguage default to null, so they are skipped only
        // when null.
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<String>, value.description)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.usedLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<String>, value.usedLanguage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.defaultLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<String>, value.defaultLanguage)
        }
        // published != false is also true for null, so a null published is written explicitly and
        // reads back as null rather than false.
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.published != false) {
            output.encodeNullableSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<Boolean>, value.published)
        }
        // List equality compares contents, so an empty list of any class counts as the default and
        // is skipped.
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.categories != emptyList<Nothing>()) {
            output.encodeSerializableElement(serialDesc, 14, serializers[14] as SerializationStrategy<List<Category>>, value.categories)
        }
        // The value is compared by equals with ImageUrls.EMPTY, the same value deserialize uses
        // when index 15 is absent.
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.imageUrls != ImageUrls.EMPTY) {
            output.encodeSerializableElement(serialDesc, 15, serializers[15] as SerializationStrategy<ImageUrls>, value.imageUrls)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.visibility != "") {
            output.encodeStringElement(serialDesc, 16, value.visibility)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 17) || value.autoSubscribeType != null) {
            output.encodeNullableSerializableElement(serialDesc, 17, serializers[17] as SerializationStrategy<String>, value.autoSubscribeType)
        }
        // A null adminIds is unequal to the empty list and goes through the nullable list
        // serializer as an explicit null.
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.adminIds != emptyList<Nothing>()) {
            output.encodeNullableSerializableElement(serialDesc, 18, serializers[18] as SerializationStrategy<List<String>>, value.adminIds)
        }
        // appNavigation and topApps are written only when they are non-empty, using the
        // non-nullable list serializers at 19 and 20.
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.appNavigation != emptyList<Nothing>()) {
            output.encodeSerializableElement(serialDesc, 19, serializers[19] as SerializationStrategy<List<AppNavigation>>, value.appNavigation)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 20) || value.topApps != emptyList<Nothing>()) {
            output.encodeSerializableElement(serialDesc, 20, serializers[20] as SerializationStrategy<List<AppResponse>>, value.topApps)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.userSubscriptionsCount != 0L) {
            output.encodeNullableSerializableElement(serialDesc, 21, serializers[21] as SerializationStrategy<Long>, value.userSubscriptionsCount)
        }
        // Written with the primitive Boolean encoder to match decodeBooleanElement at index 22.
        // false is the default and is left out.
        if (output.shouldEncodeElementDefault(serialDesc, 22) || value.`public` != false) {
            output.encodeBooleanElement(serialDesc, 22, value.`public`)
        }
        // null is the default here, so this element is written only for a present
        // PermissionsResponse unless defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 23) || value.permissions != null) {
            output.encodeNullableSerializableElement(serialDesc, 23, serializers[23] as SerializationStrategy<PermissionsResponse>, value.permissions)
        }
    }
}
