package app.serializers

import com.quaranix.messenger.android.io.model.receive.Teaser
import com.quaranix.messenger.android.io.model.receive.TeaserMedia
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for Teaser with six elements; "title", "excerpt" and "teaserMedia" are declared
 * required, the rest optional.
 */
object TeaserSerializer : GeneratedSerializer<Teaser> {
    override val descriptor: SerialDescriptor

    init {
        // The element count (6) must equal the number of addElement calls, and their order fixes
        // the indexes used in deserialize.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.Teaser", this, 6)
        serialDescriptor.addElement("title", isOptional = false)
        serialDescriptor.addElement("excerpt", isOptional = false)
        serialDescriptor.addElement("intro", isOptional = true)
        serialDescriptor.addElement("link", isOptional = true)
        serialDescriptor.addElement("teaserMedia", isOptional = false)
        serialDescriptor.addElement("image", isOptional = true)
        descriptor = serialDescriptor
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slot 4 of the shared child serializers is read here; it supplies the list
        // serializer for "teaserMedia".
        val lazySerializers = Teaser.`$childSerializers`
        // Order follows the descriptor: two plain strings, two nullable strings, the media list,
        // then a nullable string.
        return arrayOf(StringSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable,
            lazySerializers[4].value, StringSerializer.nullable)
    }
    override fun deserialize(decoder: Decoder): Teaser {
        var title: String? = null
        var excerpt: String? = null
        var intro: String? = null
        var link: String? = null
        var teaserMedia: List<TeaserMedia>? = null
        var image: String? = null
        // Bit n is set once element n has been read
        var bitMask0 = 0
        val lazySerializers = Teaser.`$childSerializers`
        decoder.beginStructure(descriptor).run {
            // Sequential mode reads all six elements in descriptor order with no missing ones.
            if (decodeSequentially()) {
                title = decodeStringElement(descriptor, 0)
                excerpt = decodeStringElement(descriptor, 1)
                intro = decodeNullableSerializableElement(descriptor, 2, StringSerializer, null)
                link = decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
                teaserMedia = decodeSerializableElement(descriptor, 4,
                    lazySerializers[4].value as DeserializationStrategy<List<TeaserMedia>>, null)
                image = decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
                // 0x3f is six set bits, one for each element 0 through 5.
                bitMask0 = 0x3f
            } else {
                var loop = true
                while (loop) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> {
                            title = decodeStringElement(descriptor, 0)
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            excerpt = decodeStringElement(descriptor, 1)
                            bitMask0 = bitMask0 or 2
                        }
                        2 -> {
                            intro = decodeNullableSerializableElement(descriptor, 2, StringSerializer, intro)
                            bitMask0 = bitMask0 or 4
                        }
                        3 -> {
                            link = decodeNullableSerializableElement(descriptor, 3, StringSerializer, link)
                            bitMask0 = bitMask0 or 8
                        }
                        4 -> {
                            // The prior list is passed in so a repeated "teaserMedia" key goes
                            // through the decoder's own merge handling.
                            teaserMedia = decodeSerializableElement(descriptor, 4,
                                lazySerializers[4].value as DeserializationStrategy<List<TeaserMedia>>, teaserMedia)
                            bitMask0 = bitMask0 or 16
                        }
                        5 -> {
                            image = decodeNullableSerializableElement(descriptor, 5, StringSerializer, image)
                            bitMask0 = bitMask0 or 32
                        }
                        else -> { throw UnknownFieldException(i) }
                    }
                }
            }
            endStructure(descriptor)
        }
        // The seen mask is handed to the constructor together with the values, which may still be
        // null if their keys never appeared.
        return Teaser(seen1 = bitMask0, title = title, excerpt = excerpt, image = image, intro = intro,
            link = link, teaserMedia = teaserMedia, serializationConstructorMarker = null)
    }
    override fun serialize(encoder: Encoder, value: Teaser) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        Teaser.`write$Self$app_6_58_0_wlRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
