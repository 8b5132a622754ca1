/*
 * Converts a WorkspaceItem to and from any kotlinx.serialization format as an eight-element
 * structure whose only required element is id. Decoding collects values in locals and in a bit
 * mask of the elements seen. After the structure closes, the mask and the required id bit are
 * passed to throwMissingFieldException, and each absent optional element is replaced by a default:
 * an empty string for name, initials and defaultTitle, and null for the rest. Encoding skips any
 * element equal to that same default unless the format asks for defaults, so both directions agree
 * on what omission means. The members list serializer is built lazily and shared by
 * childSerializers, deserialize and serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package model.response

import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import app.serializers.throwMissingFieldException

import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object WorkspaceItemSerializer : GeneratedSerializer<WorkspaceItem> {
    /**
     * One lazy slot per element index; a slot builds its serializer through the reified
     * serializer() lookup only when its value is first read, and slot 7 is the one
     * childSerializers, deserialize and serialize read for members.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<ImageUrls>() },
        lazy { kotlinx.serialization.serializer<SearchDataTarget>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<List<Member>>() },
    )

    /**
     * Index order here must match childSerializers and every index used in deserialize and
     * serialize. Only id is marked non-optional; the seven optional flags are what allow
     * deserialize to substitute defaults and serialize to omit them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.WorkspaceItem", this, 8).apply {
            addElement("id", false)
            addElement("name", true)
            addElement("imageUrls", true)
            addElement("target", true)
            addElement("initials", true)
            addElement("defaultTitle", true)
            addElement("visibility", true)
            addElement("members", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Element 7 resolves its serializer through childLazies, so the list
        // serializer for members is only created on first use.
        val lazySer = childLazies
        // Same order as the descriptor; id is the only element without a nullable wrapper,
        // matching its decodeStringElement and encodeStringElement calls.
        return arrayOf(
            StringSerializer,
            StringSerializer.nullable,
            ImageUrlsSerializer.nullable,
            SearchDataTargetSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (lazySer[7].value as KSerializer<List<ContentMember>>).nullable
        )
    }

    /**
     * Both decoding paths end at the same endStructure, missing-field call and default
     * substitution, so a change to one element's handling must be made in both branches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WorkspaceItem {
        // Bit n is set once element n has been read.
        var bitMask = 0
        // Every local starts null; for optional elements the mask bit, not a null value, decides
        // whether the default is used, so an explicit null from the input survives.
        var id: String? = null
        var name: String? = null
        var imageUrls: ImageUrls? = null
        var target: SearchDataTarget? = null
        var initials: String? = null
        var defaultTitle: String? = null
        var visibility: String? = null
        var members: List<ContentMember>? = null
        val input = decoder.beginStructure(descriptor)
        // Taken once so both paths resolve the members serializer from the same lazy slot.
        val lazySer = childLazies
        // Sequential decoding is only chosen when the format promises all eight elements in index
        // order, so each is read once without index lookups and every bit ends up set.
        if (input.decodeSequentially()) {
            // id is read as a plain non-null string, unlike the nullable reads used for elements 1
            // to 7.
            id = input.decodeStringElement(descriptor, 0)
            bitMask = bitMask or 0x1
            name = input.decodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                name
            )
            bitMask = bitMask or 0x2
            imageUrls = input.decodeNullableSerializableElement(
                descriptor,
                2,
                ImageUrlsSerializer,
                imageUrls
            )
            bitMask = bitMask or 0x4
            target = input.decodeNullableSerializableElement(
                descriptor,
                3,
                SearchDataTargetSerializer,
                target
            )
            bitMask = bitMask or 0x8
            initials = input.decodeNullableSerializableElement(
                descriptor,
                4,
                StringSerializer,
                initials
            )
            bitMask = bitMask or 0x10
            defaultTitle = input.decodeNullableSerializableElement(
                descriptor,
                5,
                StringSerializer,
                defaultTitle
            )
            bitMask = bitMask or 0x20
            visibility = input.decodeNullableSerializableElement(
                descriptor,
                6,
                StringSerializer,
                visibility
            )
            bitMask = bitMask or 0x40
            members = input.decodeNullableSerializableElement(
                descriptor,
                7,
                lazySer[7].value as DeserializationStrategy<List<ContentMember>?>,
                members
            )
            bitMask = bitMask or 0x80
        } else {
            // Index-driven decoding: elements may come in any order or not at all, until
            // DECODE_DONE ends the loop. A repeated element is decoded again with the value
            // already held passed as its previous value.
            var done = false
            while (!done) {
                // An index the descriptor does not define raises UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        id = input.decodeStringElement(descriptor, 0)
                        bitMask = bitMask or 0x1
                    }

                    1 -> {
                        name = input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            StringSerializer,
                            name
                        )
                        bitMask = bitMask or 0x2
                    }

                    2 -> {
                        imageUrls = input.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            ImageUrlsSerializer,
                            imageUrls
                        )
                        bitMask = bitMask or 0x4
                    }

                    3 -> {
                        target = input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            SearchDataTargetSerializer,
                            target
                        )
                        bitMask = bitMask or 0x8
                    }

                    4 -> {
                        initials = input.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            StringSerializer,
                            initials
                        )
                        bitMask = bitMask or 0x10
                    }

                    5 -> {
                        defaultTitle = input.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            StringSerializer,
                            defaultTitle
                        )
                        bitMask = bitMask or 0x20
                    }

                    6 -> {
                        visibility = input.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            StringSerializer,
                            visibility
                        )
                        bitMask = bitMask or 0x40
                    }

                    7 -> {
                        members = input.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            lazySer[7].value as DeserializationStrategy<List<ContentMember>?>,
                            members
                        )
                        bitMask = bitMask or 0x80
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure before the missing-field call, so the whole input has been consumed
        // when it runs.
        input.endStructure(descriptor)
        // 1 is the required-element mask: bit 0, id, is the only element the descriptor marks as
        // required.
        throwMissingFieldException(bitMask, 1, descriptor)
        // A clear bit selects the default. For input holding only id, bitMask is 0x1, and the
        // result has name, initials and defaultTitle as empty strings with the other four null. If
        // the input also holds name as an explicit null, bitMask is 0x3 and name stays null rather
        // than becoming empty.
        return WorkspaceItem(
            id = id as String,
            name = if (bitMask and 2 != 0) name as String? else "",
            imageUrls = if (bitMask and 4 != 0) imageUrls as ImageUrls? else null,
            target = if (bitMask and 8 != 0) target as SearchDataTarget? else null,
            initials = if (bitMask and 16 != 0) initials as String? else "",
            defaultTitle = if (bitMask and 32 != 0) defaultTitle as String? else "",
            visibility = if (bitMask and 64 != 0) visibility as String? else null,
            members = if (bitMask and 128 != 0) members as List<Member>? else null,
        )
    }

    /**
     * Omitted default-valued elements round-trip, because deserialize restores exactly these
     * defaults when their bits are clear.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: WorkspaceItem) {
        val output = encoder.beginStructure(descriptor)
        val lazySer = childLazies
        // id has no default, so it is written in every case with a non-null string encoder.
        output.encodeStringElement(descriptor, 0, value.id)
        // Example: a name of "" is dropped under default settings, while a null name differs from
        // the "" default and is written as an explicit null, which decodes back to null.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.name)
        }
        // imageUrls, target, visibility and members share null as their default, so each is
        // written only when set or when defaults are requested.
        if (output.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.imageUrls != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                ImageUrlsSerializer,
                value.imageUrls
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.target != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                SearchDataTargetSerializer,
                value.target
            )
        }
        // initials and defaultTitle follow the name rule: an empty string counts as the default
        // and is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.initials != "") {
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                StringSerializer,
                value.initials
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.defaultTitle != "") {
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                StringSerializer,
                value.defaultTitle
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.visibility != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                StringSerializer,
                value.visibility
            )
        }
        // members is encoded with the same lazily built slot-7 serializer used for decoding.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.members != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                7,
                lazySer[7].value as SerializationStrategy<List<ContentMember>>,
                value.members
            )
        }
        // Closes the structure opened at the start of serialize; no element may be written after
        // it.
        output.endStructure(descriptor)
    }
}
