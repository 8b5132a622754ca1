/*
 * Converts TimelinePage to and from any kotlinx.serialization format through a fixed
 * fourteen-element class descriptor. serialize writes the six required strings every time, and
 * writes each optional element only when it differs from its null or false default or when the
 * format asks for defaults. deserialize reads elements into locals, either in order or by index,
 * and sets bit i of a mask for each index it sees. That mask is checked against the
 * required-element mask and then chooses, for each optional field, the decoded value or its
 * default. The descriptor, childSerializers, serialize and deserialize are tied together only by
 * element index, so their element order must stay identical.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import app.serializers.ImageUrlsSerializer
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Implementing GeneratedSerializer exposes childSerializers, one serializer per descriptor index,
 * alongside the usual serialize, deserialize and descriptor members.
 */
@OptIn(InternalSerializationApi::class)
object TimelinePageSerializer : GeneratedSerializer<TimelinePage> {
    override fun serialize(encoder: Encoder, value: TimelinePage) =
        encoder.encodeStructure(descriptor) {
            // Indices 0 to 4 and 6 are non-null strings with no default, so they are written
            // unconditionally.
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.slug)
            encodeStringElement(descriptor, 2, value.name)
            encodeStringElement(descriptor, 3, value.typeName)
            encodeStringElement(descriptor, 4, value.title)
            // An optional element is skipped when it holds its default and the format does not ask
            // for defaults. For example, a null description is then left out, and decoding
            // restores it as null because bit 5 stays clear.
            if (shouldEncodeElementDefault(descriptor, 5) || value.description != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.description)
            }
            encodeStringElement(descriptor, 6, value.displayNameInitials)
            if (shouldEncodeElementDefault(descriptor, 7) || value.target != null) {
                encodeNullableSerializableElement(descriptor, 7, ArticleTargetSerializer, value.target)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.subscriptions != null) {
                encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.subscriptions)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.imageUrls != null) {
                encodeNullableSerializableElement(descriptor, 9, ImageUrlsSerializer, value.imageUrls)
            }
            // The default for a boolean is false, so public is written only when it is true or
            // when defaults are requested. A false value that is left out decodes back to false.
            if (shouldEncodeElementDefault(descriptor, 10) || value.public) {
                encodeBooleanElement(descriptor, 10, value.public)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.active) {
                encodeBooleanElement(descriptor, 11, value.active)
            }
            if (shouldEncodeElementDefault(descriptor, 12) || value.authorId != null) {
                encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.authorId)
            }
            if (shouldEncodeElementDefault(descriptor, 13) || value.color != null) {
                encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.color)
            }
        }

    override fun deserialize(decoder: Decoder): TimelinePage {
        // Bit i (value 1 shl i) records that element i was read, from bit 0 for id through bit 13
        // for color.
        var flag = 0
        var id: String? = null
        var slug: String? = null
        var name: String? = null
        var typeName: String? = null
        var title: String? = null
        var description: String? = null
        var displayNameInitials: String? = null
        var target: ArticleTarget? = null
        var subscriptions: Int? = null
        var imageUrls: ImageUrls? = null
        // The booleans start at false, which is the same fallback the constructor call uses when
        // their bits are clear.
        var public: Boolean = false
        var active: Boolean = false
        var authorId: String? = null
        var color: String? = null
        decoder.decodeStructure(descriptor) {
            // In sequential mode the format promises every element in descriptor order, so all
            // fourteen are read without calling decodeElementIndex.
            if (decodeSequentially()) { // sequential decoding protocol
                id = decodeStringElement(descriptor, 0)
                slug = decodeStringElement(descriptor, 1)
                name = decodeStringElement(descriptor, 2)
                typeName = decodeStringElement(descriptor, 3)
                title = decodeStringElement(descriptor, 4)
                description = decodeNullableSerializableElement(descriptor, 5, String.serializer())
                displayNameInitials = decodeStringElement(descriptor, 6)
                target = decodeNullableSerializableElement(descriptor, 7, ArticleTargetSerializer)
                subscriptions = decodeNullableSerializableElement(descriptor, 8, Int.serializer())
                imageUrls = decodeNullableSerializableElement(descriptor, 9, ImageUrlsSerializer)
                public = decodeBooleanElement(descriptor, 10)
                active = decodeBooleanElement(descriptor, 11)
                authorId = decodeNullableSerializableElement(descriptor, 12, String.serializer())
                color = decodeNullableSerializableElement(descriptor, 13, String.serializer())

                // Fourteen set bits equal 16383 (bits 0 through 13), which marks every element as
                // present.
                flag = 0b00_11_11_11_11_11_11_11
            } else {
                // In indexed mode elements can arrive in any order and absent ones are simply
                // never returned. The loop ends when the decoder reports DECODE_DONE.
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            flag = flag or 0b00_00_00_00_00_00_00_01
                        }
                        1 -> {
                            slug = decodeStringElement(descriptor, 1)
                            flag = flag or 0b00_00_00_00_00_00_00_10
                        }
                        2 -> {
                            name = decodeStringElement(descriptor, 2)
                            flag = flag or 0b00_00_00_00_00_00_01_00
                        }
                        3 -> {
                            typeName = decodeStringElement(descriptor, 3)
                            flag = flag or 0b00_00_00_00_00_00_10_00
                        }
                        4 -> {
                            title = decodeStringElement(descriptor, 4)
                            flag = flag or 0b00_00_00_00_00_01_00_00
                        }
                        5 -> {
                            // The current value is passed as the previous value. If an index is
                            // repeated, it is decoded again and the OR leaves the mask unchanged.
                            description = decodeNullableSerializableElement(descriptor, 5, String.serializer(), description)
                            flag = flag or 0b00_00_00_00_00_10_00_00
                        }
                        6 -> {
                            displayNameInitials = decodeStringElement(descriptor, 6)
                            flag = flag or 0b00_00_00_00_01_00_00_00
                        }
                        7 -> {
                            target = decodeNullableSerializableElement(descriptor, 7, ArticleTargetSerializer, target)
                            flag = flag or 0b00_00_00_00_10_00_00_00
                        }
                        8 -> {
                            subscriptions = decodeNullableSerializableElement(descriptor, 8, Int.serializer(), subscriptions)
                            flag = flag or 0b00_00_00_01_00_00_00_00
                        }
                        9 -> {
                            imageUrls = decodeNullableSerializableElement(descriptor, 9, ImageUrlsSerializer, imageUrls)
                            flag = flag or 0b00_00_00_10_00_00_00_00
                        }
                        10 -> {
                            public = decodeBooleanElement(descriptor, 10)
                            flag = flag or 0b00_00_01_00_00_00_00_00
                        }
                        11 -> {
                            active = decodeBooleanElement(descriptor, 11)
                            flag = flag or 0b00_00_10_00_00_00_00_00
                        }
                        12 -> {
                            authorId = decodeNullableSerializableElement(descriptor, 12, String.serializer(), authorId)
                            flag = flag or 0b00_01_00_00_00_00_00_00
                        }
                        13 -> {
                            color = decodeNullableSerializableElement(descriptor, 13, String.serializer(), color)
                            flag = flag or 0b00_10_00_00_00_00_00_00
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // missing required fields are reported by the constructor from the flag
        throwMissingFieldException(flag, 95, descriptor)
        // The value 95 sets bits 0 to 4 and 6, which are exactly the six required strings. Each as
        // String cast depends on that element having been read, because a null left in any of them
        // makes the cast throw. For example, if the input carries only the required fields and
        // active set to true, flag is 95 or 2048, which is 2143. Description then falls back to
        // null because bit 32 is clear, active is true because bit 2048 is set, and public is
        // false because bit 1024 is clear.
        return TimelinePage(
            id = id as String,
            slug = slug as String,
            name = name as String,
            typeName = typeName as String,
            title = title as String,
            description = if (flag and 32 != 0) description else null,
            displayNameInitials = displayNameInitials as String,
            target = if (flag and 128 != 0) target else null,
            subscriptions = if (flag and 256 != 0) subscriptions else null,
            imageUrls = if (flag and 512 != 0) imageUrls else null,
            public = if (flag and 1024 != 0) public else false,
            active = if (flag and 2048 != 0) active else false,
            authorId = if (flag and 4096 != 0) authorId else null,
            color = if (flag and 8192 != 0) color else null,
        )
    }

    /**
     * Returns one serializer per element in descriptor order. The nullable wrappers sit exactly at
     * the indices whose fields are nullable, so this array must be reordered together with the
     * descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        ArticleTargetSerializer.nullable,
        Int.serializer().nullable,
        ImageUrlsSerializer.nullable,
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * The serial name is the literal string given here rather than one taken from this class's own
     * package. Any format that records or compares serial names sees that literal.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.TimelinePage") {
        element("id", String.serializer().descriptor)
        element("slug", String.serializer().descriptor)
        element("name", String.serializer().descriptor)
        element("typeName", String.serializer().descriptor)
        element("title", String.serializer().descriptor)
        // Only elements marked isOptional may be missing from the input. The six elements without
        // the mark are the ones covered by the required mask 95 in deserialize.
        element("description", String.serializer().nullable.descriptor, isOptional = true)
        element("displayNameInitials", String.serializer().descriptor)
        element("target", ArticleTargetSerializer.nullable.descriptor, isOptional = true)
        element("subscriptions", Int.serializer().nullable.descriptor, isOptional = true)
        element("imageUrls", ImageUrlsSerializer.nullable.descriptor, isOptional = true)
        // These booleans are optional with a default of false, matching both the conditional write
        // in serialize and the fallback used when decoding.
        element("public", Boolean.serializer().descriptor, isOptional = true)
        element("active", Boolean.serializer().descriptor, isOptional = true)
        element("authorId", String.serializer().nullable.descriptor, isOptional = true)
        element("color", String.serializer().nullable.descriptor, isOptional = true)
    }
}
