package app.serializers

import com.quaranix.messenger.android.io.model.receive.AppPermissionResponse
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for AppResponse with 15 elements. Each element's index is also the exponent of its
 * bit in the seen-elements mask.
 */
object AppResponseSerializer : GeneratedSerializer<AppResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AppResponse", this, 15).apply {
        addElement("id", true)
        // "key" is the one required element. An absent "key" leaves its bit (2) clear, and the
        // constructor is relied on to reject it.
        addElement("key", false)
        // "id" is optional even though it decodes as a non-null string, so a missing id is filled
        // by the class default rather than by null.
        addElement("displayName", true)
        addElement("slug", true)
        addElement("typeName", true)
        addElement("active", true)
        addElement("senderId", true)
        addElement("senderSlug", true)
        addElement("senderType", true)
        addElement("senderName", true)
        addElement("rootFolderId", true)
        // The JSON name "_permissions" differs from the Kotlin property. Renaming this string
        // changes which input key is read.
        addElement("_permissions", true)
        addElement("group", true)
        addElement("settings", true)
        addElement("defaultLanguage", true)
    }

    /**
     * The order here follows the element indexes 0 to 14. "active" uses a plain Boolean
     * serializer, so an explicit null for it fails to decode.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, BooleanSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, AppPermissionResponseSerializer.nullable, StringSerializer.nullable, AppSettingsResponseSerializer.nullable, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): AppResponse {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        if (compositeDecoder.decodeSequentially()) {
            val id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            val key = compositeDecoder.decodeStringElement(serialDescriptor, 1)
            val displayName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer, null)
            val slug = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer, null)
            val typeName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer, null)
            val active = compositeDecoder.decodeBooleanElement(serialDescriptor, 5)
            val senderId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer, null)
            val senderSlug = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer, null)
            val senderType = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer, null)
            val senderName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer, null)
            val rootFolderId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer, null)
            val permissions = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, AppPermissionResponseSerializer, null)
            val group = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer, null)
            val settings = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, AppSettingsResponseSerializer, null)
            val defaultLanguage = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, StringSerializer, null)
            compositeDecoder.endStructure(serialDescriptor)
            // All 15 bits set is 2^15 - 1 = 32767. This value assumes sequential decoding supplies
            // every element.
            return AppResponse(32767, id, key, displayName, slug, typeName, active, senderId, senderSlug, senderType, senderName, rootFolderId, permissions, group, settings, defaultLanguage, null)
        }
        var decoding = true
        // one bit per element that was present in the input
        var seenElements = 0
        var id: String? = null
        var key: String? = null
        var displayName: String? = null
        var slug: String? = null
        var typeName: String? = null
        // false is only a placeholder. If "active" never arrives, bit 32 stays clear, and the
        // constructor default applies instead of this value.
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
        while (decoding) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            // Index -1 marks the end of the object. Any index above 14 means the descriptor and
            // the input disagree and aborts with UnknownFieldException.
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    seenElements = seenElements or 1
                }
                1 -> {
                    key = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                    seenElements = seenElements or 2
                }
                2 -> {
                    displayName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer, displayName)
                    seenElements = seenElements or 4
                }
                3 -> {
                    slug = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer, slug)
                    seenElements = seenElements or 8
                }
                4 -> {
                    typeName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer, typeName)
                    seenElements = seenElements or 16
                }
                5 -> {
                    active = compositeDecoder.decodeBooleanElement(serialDescriptor, 5)
                    seenElements = seenElements or 32
                }
                6 -> {
                    senderId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer, senderId)
                    seenElements = seenElements or 64
                }
                7 -> {
                    senderSlug = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer, senderSlug)
                    seenElements = seenElements or 128
                }
                8 -> {
                    senderType = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer, senderType)
                    seenElements = seenElements or 256
                }
                9 -> {
                    senderName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer, senderName)
                    seenElements = seenElements or 512
                }
                10 -> {
                    rootFolderId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer, rootFolderId)
                    seenElements = seenElements or 1024
                }
                11 -> {
                    permissions = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, AppPermissionResponseSerializer, permissions)
                    seenElements = seenElements or 2048
                }
                12 -> {
                    group = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer, group)
                    seenElements = seenElements or 4096
                }
                13 -> {
                    settings = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, AppSettingsResponseSerializer, settings)
                    seenElements = seenElements or 8192
                }
                14 -> {
                    defaultLanguage = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, StringSerializer, defaultLanguage)
                    // The highest bit, 16384 = 2^14, belongs to the last element. Adding an
                    // element needs the next power of two, and every constant above must change
                    // with it.
                    seenElements = seenElements or 16384
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // seenElements tells the constructor which optional fields to default. Passing 32767 here
        // would hide missing fields.
        return AppResponse(seenElements, id, key, displayName, slug, typeName, active, senderId, senderSlug, senderType, senderName, rootFolderId, permissions, group, settings, defaultLanguage, null)
    }

    override fun serialize(encoder: Encoder, value: AppResponse) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        AppResponse.`write$Self`(value, compositeEncoder, serialDescriptor)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
