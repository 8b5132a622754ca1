/*
 * Converts FileDetailsResponse objects to and from any kotlinx.serialization format by hand, in
 * the shape of a plugin-generated serializer. The lazy descriptor names seventeen elements,
 * childSerializers supplies a serializer for each position, and deserialize and writeSelf both
 * address elements by that same index, so positions 0 to 16 must line up in all four places.
 * Decoding fills local variables and records each element it reads in a bit mask, then checks the
 * required bits before building the object. Encoding always writes the required elements, and
 * writes the optional ones only when they are non-null or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.FileDetailsResponse
import com.quaranix.messenger.android.io.model.receive.FileParentResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse
import com.quaranix.messenger.android.io.model.receive.TargetResponse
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object FileDetailsResponseSerializer : GeneratedSerializer<FileDetailsResponse> {
    /**
     * The descriptor is built on first use, and each element takes its descriptor from the
     * matching childSerializers entry, so the order here fixes the element indices. Only id,
     * target, created and modified are required. The keys "_permissions" and "metadata" are the
     * wire names for the permissions and imageMetaData properties.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FileDetailsResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = false)
            element("name", childSerializers()[1].descriptor, isOptional = true)
            element("folder", childSerializers()[2].descriptor, isOptional = true)
            element("typeName", childSerializers()[3].descriptor, isOptional = true)
            element("contentType", childSerializers()[4].descriptor, isOptional = true)
            element("target", childSerializers()[5].descriptor, isOptional = false)
            element("length", childSerializers()[6].descriptor, isOptional = true)
            element("description", childSerializers()[7].descriptor, isOptional = true)
            element("senderId", childSerializers()[8].descriptor, isOptional = true)
            element("displayName", childSerializers()[9].descriptor, isOptional = true)
            element("created", childSerializers()[10].descriptor, isOptional = false)
            element("modified", childSerializers()[11].descriptor, isOptional = false)
            element("subscriptionInfo", childSerializers()[12].descriptor, isOptional = true)
            element("parent", childSerializers()[13].descriptor, isOptional = true)
            element("appRoot", childSerializers()[14].descriptor, isOptional = true)
            element("_permissions", childSerializers()[15].descriptor, isOptional = true)
            element("metadata", childSerializers()[16].descriptor, isOptional = true)
        } }

    /**
     * Position n is the serializer for descriptor element n. Nullable wrappers match the optional,
     * nullable properties, while id, target, created and modified use non-null serializers.
     * writeSelf casts these entries by index, so reordering this array without also reordering the
     * descriptor makes those casts fail at runtime.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        TargetResponseSerializer,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer(),
        Long.serializer(),
        SubscriptionInfoResponseSerializer.nullable,
        FileParentResponseSerializer.nullable,
        Boolean.serializer().nullable,
        PermissionsResponseSerializer.nullable,
        ImageMetaDataResponseSerializer.nullable,
    )

    /**
     * Reads whatever elements the format yields, tracks them in bitMask0, and rejects input that
     * lacks any required element before the object is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FileDetailsResponse = decoder.decodeStructure(descriptor) {
        // Bit n is set when element n has been read
        var bitMask0 = 0
        // Reference-typed holders start at null, and the required ones are cast to non-null only
        // after the mask check has confirmed they were read.
        var id: String? = null
        var name: String? = null
        var folder: Boolean? = null
        var typeName: String? = null
        var contentType: String? = null
        var target: TargetResponse? = null
        var length: Long? = null
        var description: String? = null
        var senderId: String? = null
        var displayName: String? = null
        // created and modified are primitive longs that start at 0. Because both are required,
        // that 0 never reaches the result: a payload without them fails the mask check first.
        var created = 0L
        var modified = 0L
        var subscriptionInfo: SubscriptionInfoResponse? = null
        var parent: FileParentResponse? = null
        var appRoot: Boolean? = null
        var permissions: PermissionsResponse? = null
        var metadata: ImageMetaDataResponse? = null

        // In sequential mode the format promises every element in declaration order, so each index
        // is read exactly once, with no index lookup and no earlier value to pass along.
        if (decodeSequentially()) {
            id = decodeStringElement(descriptor, 0)
            name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            folder = decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), null)
            typeName = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            contentType = decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            target = decodeSerializableElement(descriptor, 5, TargetResponseSerializer, null)
            length = decodeNullableSerializableElement(descriptor, 6, Long.serializer(), null)
            description = decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
            senderId = decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            displayName = decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
            created = decodeLongElement(descriptor, 10)
            modified = decodeLongElement(descriptor, 11)
            subscriptionInfo = decodeNullableSerializableElement(descriptor, 12, SubscriptionInfoResponseSerializer, null)
            parent = decodeNullableSerializableElement(descriptor, 13, FileParentResponseSerializer, null)
            appRoot = decodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), null)
            permissions = decodeNullableSerializableElement(descriptor, 15, PermissionsResponseSerializer, null)
            metadata = decodeNullableSerializableElement(descriptor, 16, ImageMetaDataResponseSerializer, null)
            // Seventeen one-bits, one per element, mark everything as read. As a number this is
            // 131071, which includes every bit of the required mask 3105.
            bitMask0 = 0b1_1111_1111_1111_1111
        } else {
            // Otherwise the format reports element indices in whatever order the input holds them,
            // possibly skipping optional ones, until it returns DECODE_DONE.
            loop@ while (true) {
                // Any index that is neither DECODE_DONE nor in 0..16 ends decoding with
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        // Passing the current value lets the decoder see what an earlier
                        // occurrence of the same key produced. The bit is set even when the
                        // decoded value is null, so an explicit null counts as present.
                        name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        folder = decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), folder)
                        bitMask0 = bitMask0 or 0b100
                    }
                    3 -> {
                        typeName = decodeNullableSerializableElement(descriptor, 3, String.serializer(), typeName)
                        bitMask0 = bitMask0 or 0b1000
                    }
                    4 -> {
                        contentType = decodeNullableSerializableElement(descriptor, 4, String.serializer(), contentType)
                        bitMask0 = bitMask0 or 0b10000
                    }
                    5 -> {
                        // target is required, so it goes through the non-nullable element call,
                        // unlike its optional neighbours.
                        target = decodeSerializableElement(descriptor, 5, TargetResponseSerializer, target)
                        bitMask0 = bitMask0 or 0b100000
                    }
                    6 -> {
                        length = decodeNullableSerializableElement(descriptor, 6, Long.serializer(), length)
                        bitMask0 = bitMask0 or 0b1000000
                    }
                    7 -> {
                        description = decodeNullableSerializableElement(descriptor, 7, String.serializer(), description)
                        bitMask0 = bitMask0 or 0b10000000
                    }
                    8 -> {
                        senderId = decodeNullableSerializableElement(descriptor, 8, String.serializer(), senderId)
                        bitMask0 = bitMask0 or 0b100000000
                    }
                    9 -> {
                        displayName = decodeNullableSerializableElement(descriptor, 9, String.serializer(), displayName)
                        bitMask0 = bitMask0 or 0b1000000000
                    }
                    10 -> {
                        created = decodeLongElement(descriptor, 10)
                        bitMask0 = bitMask0 or 0b10000000000
                    }
                    11 -> {
                        modified = decodeLongElement(descriptor, 11)
                        bitMask0 = bitMask0 or 0b100000000000
                    }
                    12 -> {
                        subscriptionInfo = decodeNullableSerializableElement(descriptor, 12, SubscriptionInfoResponseSerializer, subscriptionInfo)
                        bitMask0 = bitMask0 or 0b1000000000000
                    }
                    13 -> {
                        parent = decodeNullableSerializableElement(descriptor, 13, FileParentResponseSerializer, parent)
                        bitMask0 = bitMask0 or 0b10000000000000
                    }
                    14 -> {
                        appRoot = decodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), appRoot)
                        bitMask0 = bitMask0 or 0b100000000000000
                    }
                    15 -> {
                        permissions = decodeNullableSerializableElement(descriptor, 15, PermissionsResponseSerializer, permissions)
                        bitMask0 = bitMask0 or 0b1000000000000000
                    }
                    16 -> {
                        metadata = decodeNullableSerializableElement(descriptor, 16, ImageMetaDataResponseSerializer, metadata)
                        bitMask0 = bitMask0 or 0b1_0000_0000_0000_0000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // 3105 is 2048 + 1024 + 32 + 1, the bits of id (0), target (5), created (10) and modified
        // (11). If any of those is unset, this call throws and lists the missing element names
        // from the descriptor. For example, input with id, target and created but no modified
        // lacks 2048 and fails here.
        throwMissingFieldException(bitMask0, 3105, descriptor)
        // The casts on id and target hold because their bits passed the check above. Each optional
        // property becomes null unless its bit is set: for example bit 1 (value 2) for name, and
        // bit 16 (value 65536) for the element read as metadata, which feeds imageMetaData.
        FileDetailsResponse(
            id = id as String,
            name = if (bitMask0 and 2 != 0) name else null,
            folder = if (bitMask0 and 4 != 0) folder else null,
            typeName = if (bitMask0 and 8 != 0) typeName else null,
            contentType = if (bitMask0 and 16 != 0) contentType else null,
            target = target as TargetResponse,
            length = if (bitMask0 and 64 != 0) length else null,
            description = if (bitMask0 and 128 != 0) description else null,
            senderId = if (bitMask0 and 256 != 0) senderId else null,
            displayName = if (bitMask0 and 512 != 0) displayName else null,
            created = created,
            modified = modified,
            subscriptionInfo = if (bitMask0 and 4096 != 0) subscriptionInfo else null,
            parent = if (bitMask0 and 8192 != 0) parent else null,
            appRoot = if (bitMask0 and 16384 != 0) appRoot else null,
            permissions = if (bitMask0 and 32768 != 0) permissions else null,
            imageMetaData = if (bitMask0 and 65536 != 0) metadata else null,
        )
    }

    /**
     * Opens one structure for the descriptor and hands the element writes to writeSelf.
     */
    override fun serialize(encoder: Encoder, value: FileDetailsResponse) {
        encoder.encodeStructure(descriptor) {
            writeSelf(value, this, descriptor)
        }
    }

    /**
     * childSerializers() builds a fresh array on each call. The unchecked casts assume that entry
     * n is the serializer for the type of property n.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: FileDetailsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.id)
        // An optional element is written when the format wants defaults encoded or when the value
        // is non-null. Otherwise a null property is left out of the output, and it decodes back to
        // null because the element is optional.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<String>, value.name)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.folder != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Boolean>, value.folder)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.typeName != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.typeName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.contentType != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<String>, value.contentType)
        }
        // Like id, created and modified, target is written unconditionally because decoding
        // requires it.
        output.encodeSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<TargetResponse>, value.target)
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.length != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<Long>, value.length)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<String>, value.description)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.senderId != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<String>, value.senderId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.displayName != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<String>, value.displayName)
        }
        // These non-nullable longs are written as plain primitive elements with no null check.
        output.encodeLongElement(serialDesc, 10, value.created)
        output.encodeLongElement(serialDesc, 11, value.modified)
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.subscriptionInfo != null) {
            output.encodeNullableSerializableElement(serialDesc, 12, serializers[12] as SerializationStrategy<SubscriptionInfoResponse>, value.subscriptionInfo)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.parent != null) {
            output.encodeNullableSerializableElement(serialDesc, 13, serializers[13] as SerializationStrategy<FileParentResponse>, value.parent)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.appRoot != null) {
            output.encodeNullableSerializableElement(serialDesc, 14, serializers[14] as SerializationStrategy<Boolean>, value.appRoot)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.permissions != null) {
            output.encodeNullableSerializableElement(serialDesc, 15, serializers[15] as SerializationStrategy<PermissionsResponse>, value.permissions)
        }
        // The imageMetaData property goes out under the element key "metadata" at index 16,
        // matching the name the decoder reads.
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.imageMetaData != null) {
            output.encodeNullableSerializableElement(serialDesc, 16, serializers[16] as SerializationStrategy<ImageMetaDataResponse>, value.imageMetaData)
        }
    }
}
