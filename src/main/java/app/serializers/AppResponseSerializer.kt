/*
 * Converts AppResponse values to and from any kotlinx.serialization format, with fifteen elements
 * at indices 0 to 14 in descriptor order. The descriptor, childSerializers, the decode branches
 * and writeSelf all address elements by the same index, so reordering or inserting an element
 * means changing all four together. deserialize either reads every element in order when the
 * decoder allows it, or loops over whatever keys arrive and records each one in a bit mask. Only
 * key is required; an absent element falls back to the empty string for id, false for active and
 * null for the rest. serialize delegates to writeSelf, which leaves out elements holding those
 * same fallbacks unless the encoder asks for defaults.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.AppPermissionResponse
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object AppResponseSerializer : GeneratedSerializer<AppResponse> {
    /**
     * Built once, on first access. The isOptional flags tell formats which keys may be absent, and
     * only key (index 1) is marked required, which matches the mask that deserialize passes to
     * throwMissingFieldException.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AppResponse") {
        element("id", childSerializers()[0].descriptor, isOptional = true)
        element("key", childSerializers()[1].descriptor, isOptional = false)
        element("displayName", childSerializers()[2].descriptor, isOptional = true)
        element("slug", childSerializers()[3].descriptor, isOptional = true)
        element("typeName", childSerializers()[4].descriptor, isOptional = true)
        element("active", childSerializers()[5].descriptor, isOptional = true)
        element("senderId", childSerializers()[6].descriptor, isOptional = true)
        element("senderSlug", childSerializers()[7].descriptor, isOptional = true)
        element("senderType", childSerializers()[8].descriptor, isOptional = true)
        element("senderName", childSerializers()[9].descriptor, isOptional = true)
        element("rootFolderId", childSerializers()[10].descriptor, isOptional = true)
        // The serial name keeps the leading underscore, so the input key must read _permissions.
        // The decoded value goes into the local permissions and then back into the _permissions
        // property.
        element("_permissions", childSerializers()[11].descriptor, isOptional = true)
        element("group", childSerializers()[12].descriptor, isOptional = true)
        element("settings", childSerializers()[13].descriptor, isOptional = true)
        element("defaultLanguage", childSerializers()[14].descriptor, isOptional = true)
    } }

    /**
     * Returns a new array on every call, and position i holds the serializer for element i.
     * Positions 0, 1 and 5 are non-null serializers while every other one is wrapped with
     * nullable, so an explicit null in the input is accepted only for the wrapped elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, AppPermissionResponseSerializer.nullable, String.serializer().nullable, AppSettingsResponseSerializer.nullable, String.serializer().nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AppResponse {
        // Read once into a local so every call below uses the same descriptor; the lazy delegate
        // builds it on first use.
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        // When the decoder reports sequential mode, elements 0 to 14 are read straight through by
        // index, with no key lookup and no presence tracking, so neither the fallbacks nor the
        // missing-field check apply on this path.
        if (compositeDecoder.decodeSequentially()) {
            // id and key use decodeStringElement because their serializers are non-null; the
            // nullable elements go through decodeNullableSerializableElement with no previous
            // value.
            val id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            val key = compositeDecoder.decodeStringElement(serialDescriptor, 1)
            val displayName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), null)
            val slug = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), null)
            val typeName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), null)
            val active = compositeDecoder.decodeBooleanElement(serialDescriptor, 5)
            val senderId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), null)
            val senderSlug = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, String.serializer(), null)
            val senderType = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, String.serializer(), null)
            val senderName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, String.serializer(), null)
            val rootFolderId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, String.serializer(), null)
            val permissions = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, AppPermissionResponseSerializer, null)
            val group = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, String.serializer(), null)
            val settings = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, AppSettingsResponseSerializer, null)
            val defaultLanguage = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, String.serializer(), null)
            // The structure is closed before the object is built, so the outer decoder resumes
            // after this object.
            compositeDecoder.endStructure(serialDescriptor)
            return AppResponse(
                id = id,
                key = key,
                displayName = displayName,
                slug = slug,
                typeName = typeName,
                active = active,
                senderId = senderId,
                senderSlug = senderSlug,
                senderType = senderType,
                senderName = senderName,
                rootFolderId = rootFolderId,
                _permissions = permissions,
                group = group,
                settings = settings,
                defaultLanguage = defaultLanguage,
            )
        }
        // Keyed path: elements may arrive in any order or not at all, so each value starts as a
        // placeholder and seenElements records which ones were actually read.
        var decoding = true
        // one bit per element that was present in the input
        var seenElements = 0
        // These are placeholders only. The final construction picks between each placeholder and
        // its fallback by testing the matching bit, so the initial null of id never reaches the
        // result.
        var id: String? = null
        var key: String? = null
        var displayName: String? = null
        var slug: String? = null
        var typeName: String? = null
        // active can't hold null, so false stands in until index 5 is read.
        var active = false
        var senderId: String? = null
        var senderSlug: String? = null
        var senderType: String? = null
        var senderName: String? = null
        var rootFolderId: String? = null
        var permissions: AppPermissionResponse? = null
        var group: String? = null
        var settings: AppSettingsResponse? = null
        var defaultLanguage: String? = null
        // Runs until decodeElementIndex reports -1; each branch decodes exactly one element and
        // sets that element's bit.
        while (decoding) {
            // Returns the index of the next element present in the input, or -1 when none are
            // left. Any other value outside 0 to 14 reaches the else branch and raises
            // UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    // The bit for element i is 2 to the power i, so id sets 1, key sets 2, and
                    // defaultLanguage at index 14 sets 16384.
                    seenElements = seenElements or 1
                }
                1 -> {
                    key = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                    seenElements = seenElements or 2
                }
                2 -> {
                    // The current value is passed as the previous value. If the same key appears
                    // twice, it is decoded again and this assignment keeps the later result.
                    displayName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), displayName)
                    seenElements = seenElements or 4
                }
                3 -> {
                    slug = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), slug)
                    seenElements = seenElements or 8
                }
                4 -> {
                    typeName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), typeName)
                    seenElements = seenElements or 16
                }
                5 -> {
                    active = compositeDecoder.decodeBooleanElement(serialDescriptor, 5)
                    seenElements = seenElements or 32
                }
                6 -> {
                    senderId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), senderId)
                    seenElements = seenElements or 64
                }
                7 -> {
                    senderSlug = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, String.serializer(), senderSlug)
                    seenElements = seenElements or 128
                }
                8 -> {
                    senderType = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, String.serializer(), senderType)
                    seenElements = seenElements or 256
                }
                9 -> {
                    senderName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, String.serializer(), senderName)
                    seenElements = seenElements or 512
                }
                10 -> {
                    rootFolderId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, String.serializer(), rootFolderId)
                    seenElements = seenElements or 1024
                }
                11 -> {
                    // Index 11 decodes through AppPermissionResponseSerializer into the local
                    // permissions, which ends up in the _permissions property.
                    permissions = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, AppPermissionResponseSerializer, permissions)
                    seenElements = seenElements or 2048
                }
                12 -> {
                    group = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, String.serializer(), group)
                    seenElements = seenElements or 4096
                }
                13 -> {
                    settings = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, AppSettingsResponseSerializer, settings)
                    seenElements = seenElements or 8192
                }
                14 -> {
                    defaultLanguage = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, String.serializer(), defaultLanguage)
                    seenElements = seenElements or 16384
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Mask 2 is the bit for key, and the call fails when that bit is absent from seenElements.
        // Input holding only key and active gives 2 or 32 = 34, which passes. Input without key
        // fails here, so the key as String cast below never meets null.
        throwMissingFieldException(seenElements, 2, descriptor)
        // Each optional property takes its decoded value only when its bit is set, and its
        // fallback otherwise. With seenElements 34, id becomes the empty string, active takes the
        // decoded value and every nullable property is null.
        return AppResponse(
            id = if (seenElements and 1 != 0) id as String else "",
            key = key as String,
            displayName = if (seenElements and 4 != 0) displayName else null,
            slug = if (seenElements and 8 != 0) slug else null,
            typeName = if (seenElements and 16 != 0) typeName else null,
            active = if (seenElements and 32 != 0) active else false,
            senderId = if (seenElements and 64 != 0) senderId else null,
            senderSlug = if (seenElements and 128 != 0) senderSlug else null,
            senderType = if (seenElements and 256 != 0) senderType else null,
            senderName = if (seenElements and 512 != 0) senderName else null,
            rootFolderId = if (seenElements and 1024 != 0) rootFolderId else null,
            _permissions = if (seenElements and 2048 != 0) permissions else null,
            group = if (seenElements and 4096 != 0) group else null,
            settings = if (seenElements and 8192 != 0) settings else null,
            defaultLanguage = if (seenElements and 16384 != 0) defaultLanguage else null,
        )
    }

    /**
     * Opens the structure, lets writeSelf write the elements into it, then closes it; writeSelf
     * relies on the structure already being open.
     */
    override fun serialize(encoder: Encoder, value: AppResponse) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        writeSelf(value, compositeEncoder, serialDescriptor)
        compositeEncoder.endStructure(serialDescriptor)
    }

    /**
     * Writes the elements in index order. Each optional element is skipped when it equals its
     * fallback from deserialize, unless shouldEncodeElementDefault asks for defaults, as Json does
     * with encodeDefaults. An omitted value decodes back to the same fallback, so a round trip
     * keeps it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: AppResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // id is compared with the empty string rather than null. An id of "" is left out, and on
        // reading it decodes back to "" because bit 1 is then clear.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.id != "") {
            output.encodeStringElement(serialDesc, 0, value.id)
        }
        // key has no fallback, so it is always written; output without it would fail the mask 2
        // check in deserialize.
        output.encodeStringElement(serialDesc, 1, value.key)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.displayName != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<String>, value.displayName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.slug != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.slug)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.typeName != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.typeName)
        }
        // false is the fallback for active, so by default only true is written.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.active != false) {
            output.encodeBooleanElement(serialDesc, 5, value.active)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.senderId != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<String>, value.senderId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.senderSlug != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String>, value.senderSlug)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.senderType != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<String>, value.senderType)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.senderName != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<String>, value.senderName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.rootFolderId != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<String>, value.rootFolderId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value._permissions != null) {
            // The cast restores the element type that the childSerializers array erases. Index 11
            // holds the nullable AppPermissionResponseSerializer, so any mismatch between this
            // index and that array would show up only at run time.
            output.encodeNullableSerializableElement(serialDesc, 11, serializers[11] as SerializationStrategy<AppPermissionResponse>, value._permissions)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.group != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<String>, value.group)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.settings != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<AppSettingsResponse>, value.settings)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.defaultLanguage != null) {
            output.encodeNullableSerializableElement(serialDesc, 14, serializers[14] as SerializationStrategy<String>, value.defaultLanguage)
        }
    }
}
