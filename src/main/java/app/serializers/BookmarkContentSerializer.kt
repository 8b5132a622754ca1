package app.serializers

import com.quaranix.messenger.android.io.model.receive.BookmarkContent
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes a BookmarkContent with its single required "content" list, using the element
 * serializer held by the model.
 */
object BookmarkContentSerializer : GeneratedSerializer<BookmarkContent> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.BookmarkContent", this, 1).also {
            it.addElement("content", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BookmarkContent.`$childSerializers`[0].value as KSerializer<*>)
    }

    override fun deserialize(decoder: Decoder): BookmarkContent {
        val dec = decoder.beginStructure(descriptor)
        var content: List<Any>? = null
        // bit mask of the elements that were read, checked by the model's constructor
        var seen = 1
        if (dec.decodeSequentially()) { // sequential decoding protocol
            content = dec.decodeSerializableElement(descriptor, 0, BookmarkContent.`$childSerializers`[0].value as DeserializationStrategy<List<Any>>, null)
        } else {
            seen = 0
            var canStop = false
            while (!canStop) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> canStop = true
                    0 -> {
                        // The previous value is passed so a repeated "content" element can be
                        // merged with or replace it, as the child serializer decides.
                        content = dec.decodeSerializableElement(descriptor, 0, BookmarkContent.`$childSerializers`[0].value as DeserializationStrategy<List<Any>>, content)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // A mask of 0 here means "content" never appeared, which the constructor is left to check.
        return BookmarkContent(
            seen,
            content,
            null,
        )
    }

    override fun serialize(encoder: Encoder, obj: BookmarkContent) {
        val comp = encoder.beginStructure(descriptor)
        BookmarkContent.`write$Self$app_6_58_0_wlRelease`(obj, comp, descriptor)
        comp.endStructure(descriptor)
    }
}
