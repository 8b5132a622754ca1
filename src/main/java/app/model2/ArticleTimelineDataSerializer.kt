/*
 * Converts ArticleTimelineData to and from any kotlinx.serialization format as a structure of
 * twelve indexed elements. The descriptor fixes each element's name, index, nullability and
 * whether it may be absent. The deserialize, serialize and childSerializers functions all address
 * elements by those same indices, so all three must change together when an element is added,
 * removed or reordered. Reading records each element it sees in a bit mask and checks that mask
 * against the required elements after the structure closes. It then builds the object and leaves
 * absent optional elements null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import app.serializers.SenderItemResponseSerializer
import app.serializers.SubscriptionInfoResponseSerializer
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionInfoResponse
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
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Nested values are delegated to ArticleTargetSerializer, TeaserImageSerializer,
 * SenderItemResponseSerializer, SubscriptionInfoResponseSerializer and AppTimelineData's
 * serializer.
 */
@OptIn(InternalSerializationApi::class)
object ArticleTimelineDataSerializer : GeneratedSerializer<ArticleTimelineData> {
    /**
     * The order of elements here defines the indices 0 to 11 used everywhere below. Four elements
     * are neither optional nor nullable: id, typeName, created and sender. Input must carry these
     * four. The other eight are both optional and nullable, so input may omit them or give an
     * explicit null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.ArticleTimelineData") {
        element("id", String.serializer().descriptor)
        element("typeName", String.serializer().descriptor)
        element("title", String.serializer().nullable.descriptor, isOptional = true)
        element("created", Long.serializer().descriptor)
        element("articleTarget", ArticleTargetSerializer.nullable.descriptor, isOptional = true)
        element("app", AppTimelineData.serializer().nullable.descriptor, isOptional = true)
        element("teaserText", String.serializer().nullable.descriptor, isOptional = true)
        element("teaserImage", TeaserImageSerializer.nullable.descriptor, isOptional = true)
        element("teaserImageWide", TeaserImageSerializer.nullable.descriptor, isOptional = true)
        element("publishDate", Long.serializer().nullable.descriptor, isOptional = true)
        element("sender", SenderItemResponseSerializer.descriptor)
        element("subscriptionInfo", SubscriptionInfoResponseSerializer.nullable.descriptor, isOptional = true)
    }

    /**
     * Reads one ArticleTimelineData in either of the two modes a CompositeDecoder may offer, then
     * validates and assembles it. Object locals start at null, so any optional element that is
     * never read falls through as null.
     */
    override fun deserialize(decoder: Decoder): ArticleTimelineData {
        val desc: SerialDescriptor = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        var id: String? = null
        var typeName: String? = null
        var title: String? = null
        // created starts at 0 because a non-null Long needs an initial value; whether it was
        // actually read is tracked only by bit 0x8 of flags.
        var created = 0L
        var articleTarget: ArticleTarget? = null
        var app: AppTimelineData? = null
        var teaserText: String? = null
        var teaserImage: TeaserImage? = null
        var teaserImageWide: TeaserImage? = null
        var publishDate: Long? = null
        var sender: SenderItemResponse? = null
        var subscriptionInfo: SubscriptionInfoResponse? = null

        // bit i is set once element i has been read
        var flags = 0

        // Decoders that answer true here deliver every element once, in descriptor order. Each
        // index from 0 to 11 is therefore read directly, and all twelve bits end up set.
        if (dec.decodeSequentially()) {
            // sequential decoding protocol
            id = dec.decodeStringElement(desc, 0)
            flags = flags or 0x1
            typeName = dec.decodeStringElement(desc, 1)
            flags = flags or 0x2
            // The last argument is the value held so far, which a decoder may use when merging a
            // repeated element; on this path it is always still null.
            title = dec.decodeNullableSerializableElement(desc, 2, String.serializer(), title)
            flags = flags or 0x4
            created = dec.decodeLongElement(desc, 3)
            flags = flags or 0x8
            articleTarget = dec.decodeNullableSerializableElement(desc, 4, ArticleTargetSerializer, articleTarget)
            flags = flags or 0x10
            app = dec.decodeNullableSerializableElement(desc, 5, AppTimelineData.serializer(), app)
            flags = flags or 0x20
            teaserText = dec.decodeNullableSerializableElement(desc, 6, String.serializer(), teaserText)
            flags = flags or 0x40
            teaserImage = dec.decodeNullableSerializableElement(desc, 7, TeaserImageSerializer, teaserImage)
            flags = flags or 0x80
            teaserImageWide = dec.decodeNullableSerializableElement(desc, 8, TeaserImageSerializer, teaserImageWide)
            flags = flags or 0x100
            publishDate = dec.decodeNullableSerializableElement(desc, 9, Long.serializer(), publishDate)
            flags = flags or 0x200
            sender = dec.decodeSerializableElement(desc, 10, SenderItemResponseSerializer, sender)
            flags = flags or 0x400
            subscriptionInfo = dec.decodeNullableSerializableElement(desc, 11, SubscriptionInfoResponseSerializer, subscriptionInfo)
            flags = flags or 0x800
        }
        else {
            // Otherwise the decoder reports each element's index as it meets it, in any order and
            // possibly skipping optional ones, until DECODE_DONE ends the structure.
            loop@ while (true) {
                // If an index appears twice, the later read receives the earlier value as its
                // previous value and its result is stored, while the bit simply stays set. Any
                // index outside 0 to 11 throws UnknownFieldException.
                when (val index = dec.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = dec.decodeStringElement(desc, 0)
                        flags = flags or 0x1
                    }
                    1 -> {
                        typeName = dec.decodeStringElement(desc, 1)
                        flags = flags or 0x2
                    }
                    2 -> {
                        title = dec.decodeNullableSerializableElement(desc, 2, String.serializer(), title)
                        flags = flags or 0x4
                    }
                    3 -> {
                        created = dec.decodeLongElement(desc, 3)
                        flags = flags or 0x8
                    }
                    4 -> {
                        articleTarget = dec.decodeNullableSerializableElement(desc, 4, ArticleTargetSerializer, articleTarget)
                        flags = flags or 0x10
                    }
                    5 -> {
                        app = dec.decodeNullableSerializableElement(desc, 5, AppTimelineData.serializer(), app)
                        flags = flags or 0x20
                    }
                    6 -> {
                        teaserText = dec.decodeNullableSerializableElement(desc, 6, String.serializer(), teaserText)
                        flags = flags or 0x40
                    }
                    7 -> {
                        teaserImage = dec.decodeNullableSerializableElement(desc, 7, TeaserImageSerializer, teaserImage)
                        flags = flags or 0x80
                    }
                    8 -> {
                        teaserImageWide = dec.decodeNullableSerializableElement(desc, 8, TeaserImageSerializer, teaserImageWide)
                        flags = flags or 0x100
                    }
                    9 -> {
                        publishDate = dec.decodeNullableSerializableElement(desc, 9, Long.serializer(), publishDate)
                        flags = flags or 0x200
                    }
                    10 -> {
                        sender = dec.decodeSerializableElement(desc, 10, SenderItemResponseSerializer, sender)
                        flags = flags or 0x400
                    }
                    11 -> {
                        subscriptionInfo = dec.decodeNullableSerializableElement(desc, 11, SubscriptionInfoResponseSerializer, subscriptionInfo)
                        flags = flags or 0x800
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(desc)
        // 1035 is 0x1 + 0x2 + 0x8 + 0x400, the bits of id, typeName, created and sender, which are
        // the four elements not marked optional. The mask is handed over together with flags and
        // the descriptor. Example: input holding only id, typeName and sender gives flags 0x403,
        // so bit 0x8 for created is missing.
        throwMissingFieldException(flags, 1035, descriptor)
        // The casts to non-null types throw if a required local is still null, for example sender
        // when bit 0x400 was never set. Each optional value is used only when its bit is set and
        // is null otherwise. In an expression such as flags and 4 != 0, the infix and binds
        // tighter than !=.
        return ArticleTimelineData(
            id = id as String,
            typeName = typeName as String,
            title = if (flags and 4 != 0) title else null,
            created = created,
            articleTarget = if (flags and 16 != 0) articleTarget else null,
            app = if (flags and 32 != 0) app else null,
            teaserText = if (flags and 64 != 0) teaserText else null,
            teaserImage = if (flags and 128 != 0) teaserImage else null,
            teaserImageWide = if (flags and 256 != 0) teaserImageWide else null,
            publishDate = if (flags and 512 != 0) publishDate else null,
            sender = sender as SenderItemResponse,
            subscriptionInfo = if (flags and 2048 != 0) subscriptionInfo else null,
        )
    }

    /**
     * Writes the elements in index order. id, typeName, created and sender are written
     * unconditionally. Each nullable optional element is written when it is non-null, or when
     * shouldEncodeElementDefault asks for that index, so a null is left out of the output unless
     * the encoder is set to encode defaults.
     */
    override fun serialize(encoder: Encoder, value: ArticleTimelineData) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)

        enc.encodeStringElement(desc, 0, value.id)
        enc.encodeStringElement(desc, 1, value.typeName)
        run {
            val property = value.title
            // Example: with title = null and an encoder returning false here, index 2 is absent
            // from the output. Reading it back leaves bit 0x4 clear, which yields title = null
            // again.
            if (enc.shouldEncodeElementDefault(desc, 2) || property != null) {
                enc.encodeNullableSerializableElement(desc, 2, String.serializer(), property)
            }
        }
        enc.encodeLongElement(desc, 3, value.created)
        run {
            val property = value.articleTarget
            if (enc.shouldEncodeElementDefault(desc, 4) || property != null) {
                enc.encodeNullableSerializableElement(desc, 4, ArticleTargetSerializer, property)
            }
        }
        run {
            val property = value.app
            if (enc.shouldEncodeElementDefault(desc, 5) || property != null) {
                enc.encodeNullableSerializableElement(desc, 5, AppTimelineData.serializer(), property)
            }
        }
        run {
            val property = value.teaserText
            if (enc.shouldEncodeElementDefault(desc, 6) || property != null) {
                enc.encodeNullableSerializableElement(desc, 6, String.serializer(), property)
            }
        }
        run {
            val property = value.teaserImage
            if (enc.shouldEncodeElementDefault(desc, 7) || property != null) {
                enc.encodeNullableSerializableElement(desc, 7, TeaserImageSerializer, property)
            }
        }
        run {
            val property = value.teaserImageWide
            if (enc.shouldEncodeElementDefault(desc, 8) || property != null) {
                enc.encodeNullableSerializableElement(desc, 8, TeaserImageSerializer, property)
            }
        }
        run {
            val property = value.publishDate
            if (enc.shouldEncodeElementDefault(desc, 9) || property != null) {
                enc.encodeNullableSerializableElement(desc, 9, Long.serializer(), property)
            }
        }
        // sender has no shouldEncodeElementDefault test, so it appears in every output, matching
        // its required bit 0x400 on the reading side.
        enc.encodeSerializableElement(desc, 10, SenderItemResponseSerializer, value.sender)
        run {
            val property = value.subscriptionInfo
            if (enc.shouldEncodeElementDefault(desc, 11) || property != null) {
                enc.encodeNullableSerializableElement(desc, 11, SubscriptionInfoResponseSerializer, property)
            }
        }
        enc.endStructure(desc)
    }

    /**
     * Returns one serializer per element, in the same index order and with the same nullability as
     * the descriptor; changing one without the other puts the two out of step.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer().nullable, Long.serializer(), ArticleTargetSerializer.nullable, AppTimelineData.serializer().nullable, String.serializer().nullable, TeaserImageSerializer.nullable, TeaserImageSerializer.nullable, Long.serializer().nullable, SenderItemResponseSerializer, SubscriptionInfoResponseSerializer.nullable)
    }
}
