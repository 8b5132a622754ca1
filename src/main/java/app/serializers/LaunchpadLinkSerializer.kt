/*
 * Converts a LaunchpadLink to and from a structure of nine optional elements: strings url, name,
 * id, ownerId, imageUrl and categoryName, a Long modified, an icon handled by LinkIconSerializer,
 * and a Boolean favorite. The descriptor is built once in init from childSerializers, whose array
 * order fixes the indices 0 to 8 used in both directions. deserialize fills one local per element
 * plus a nine-bit mask of the elements seen, then builds the object from them. serialize writes
 * each element only when the format wants defaults or the value differs from its decode default.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object LaunchpadLinkSerializer : GeneratedSerializer<LaunchpadLink> {
    /**
     * Assigned once in the init block below rather than lazily, so the descriptor exists as soon
     * as the object is initialized.
     */
    override val descriptor: SerialDescriptor

    init {
        // Element order here fixes the indices 0 to 8 that deserialize and serialize refer to by
        // number; every element is marked optional.
        val generatedDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LaunchpadLink") {
            element("url", childSerializers()[0].descriptor, isOptional = true)
            element("name", childSerializers()[1].descriptor, isOptional = true)
            element("id", childSerializers()[2].descriptor, isOptional = true)
            element("ownerId", childSerializers()[3].descriptor, isOptional = true)
            element("modified", childSerializers()[4].descriptor, isOptional = true)
            element("imageUrl", childSerializers()[5].descriptor, isOptional = true)
            element("icon", childSerializers()[6].descriptor, isOptional = true)
            element("favorite", childSerializers()[7].descriptor, isOptional = true)
            element("categoryName", childSerializers()[8].descriptor, isOptional = true)
        }
        descriptor = generatedDescriptor
    }

    /**
     * The nullable wrappers let each element carry an explicit null. Index 4 is a Long and index 6
     * goes through LinkIconSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            LinkIconSerializer.nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LaunchpadLink {
        val struct = decoder.beginStructure(descriptor)
        var url: String? = null
        var name: String? = null
        var id: String? = null
        var ownerId: String? = null
        var modified: Long? = null
        var imageUrl: String? = null
        var icon: LinkIcon? = null
        var favorite: Boolean? = null
        var categoryName: String? = null
        // bit mask of the elements that were present in the input
        var seen = 0

        // In sequential mode all nine elements arrive in index order, so each is read once without
        // any index lookup.
        if (struct.decodeSequentially()) {
            url =
                struct.decodeNullableSerializableElement(descriptor, 0, String.serializer(), url)
            name =
                struct.decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
            id = struct.decodeNullableSerializableElement(descriptor, 2, String.serializer(), id)
            ownerId =
                struct.decodeNullableSerializableElement(descriptor, 3, String.serializer(), ownerId)
            modified =
                struct.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), modified)
            imageUrl =
                struct.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    String.serializer(),
                    imageUrl
                )
            icon =
                struct.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    LinkIconSerializer,
                    icon
                )
            favorite =
                struct.decodeNullableSerializableElement(
                    descriptor,
                    7,
                    Boolean.serializer(),
                    favorite
                )
            categoryName =
                struct.decodeNullableSerializableElement(
                    descriptor,
                    8,
                    String.serializer(),
                    categoryName
                )
            // 511 is binary 111111111, which marks all nine elements as present.
            seen = 511

        } else {
            // Otherwise keys may come in any order or be missing. Each case reads its element and
            // sets its own bit, from 1 for index 0 up to 0x100 for index 8.
            loop@ while (true) {
                val index = struct.decodeElementIndex(descriptor)

                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        url = struct.decodeNullableSerializableElement(
                            descriptor, 0, String.serializer(), url
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        name = struct.decodeNullableSerializableElement(
                            descriptor, 1, String.serializer(), name
                        )
                        seen = seen or 2
                    }
                    2 -> {
                        id = struct.decodeNullableSerializableElement(
                            descriptor, 2, String.serializer(), id
                        )
                        seen = seen or 4
                    }
                    3 -> {
                        ownerId = struct.decodeNullableSerializableElement(
                            descriptor, 3, String.serializer(), ownerId
                        )
                        seen = seen or 8
                    }
                    4 -> {
                        modified = struct.decodeNullableSerializableElement(
                            descriptor, 4, Long.serializer(), modified
                        )
                        // Hex 0x10 equals the 16 that is tested for modified when the result is
                        // built below.
                        seen = seen or 0x10
                    }
                    5 -> {
                        imageUrl = struct.decodeNullableSerializableElement(
                            descriptor, 5, String.serializer(), imageUrl
                        )
                        seen = seen or 0x20
                    }
                    6 -> {
                        icon = struct.decodeNullableSerializableElement(
                            descriptor, 6, LinkIconSerializer, icon
                        )
                        seen = seen or 0x40
                    }

                    7 -> {
                        favorite = struct.decodeNullableSerializableElement(
                            descriptor, 7, Boolean.serializer(), favorite
                        )
                        seen = seen or 0x80
                    }

                    8 -> {
                        categoryName = struct.decodeNullableSerializableElement(
                            descriptor, 8, String.serializer(), categoryName
                        )
                        seen = seen or 0x100
                    }

                    else -> {
                        // Any index outside 0 to 8 stops decoding with UnknownFieldException.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        struct.endStructure(descriptor)
        // A missing element falls back to null, except favorite, which falls back to false. For
        // example, seen = 0x81 takes url and favorite from the input and leaves every other
        // element null.
        return LaunchpadLink(
            url = if (seen and 1 != 0) url else null,
            name = if (seen and 2 != 0) name else null,
            id = if (seen and 4 != 0) id else null,
            ownerId = if (seen and 8 != 0) ownerId else null,
            modified = if (seen and 16 != 0) modified else null,
            imageUrl = if (seen and 32 != 0) imageUrl else null,
            icon = if (seen and 64 != 0) icon else null,
            favorite = if (seen and 128 != 0) favorite else false,
            categoryName = if (seen and 256 != 0) categoryName else null,
        )
    }

    /**
     * Each element is written only if shouldEncodeElementDefault asks for it or the value differs
     * from the fallback deserialize uses for a missing key.
     */
    override fun serialize(encoder: Encoder, value: LaunchpadLink) {
        val composite = encoder.beginStructure(descriptor)

        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.url != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.url
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 1, String.serializer(), value.name
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.id != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.id
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.ownerId != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 3, String.serializer(), value.ownerId
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.modified != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 4, Long.serializer(), value.modified
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.imageUrl != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 5, String.serializer(), value.imageUrl
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.icon != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 6, LinkIconSerializer, value.icon
            )
        }
        // favorite is compared against false, which matches its decode fallback. A true value is
        // written, while false is skipped unless the format encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.favorite != false) {
            composite.encodeNullableSerializableElement(
                descriptor, 7, Boolean.serializer(), value.favorite
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.categoryName != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 8, String.serializer(), value.categoryName
            )
        }
        // The structure is closed after all selected elements have been written.
        composite.endStructure(descriptor)
    }

}
