package app.serializers

import app.model2.ArticleTarget
import app.model2.ArticleTargetSerializer
import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetDataResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Eight optional nullable elements; the mask bits 0x1 through 0x80 follow the addElement order.
 */
@OptIn(InternalSerializationApi::class)
object WikiArticleWidgetDataResponseSerializer : GeneratedSerializer<WikiArticleWidgetDataResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetDataResponse", this, 8).apply {
            addElement("id", true)
            addElement("title", true)
            addElement("senderName", true)
            addElement("created", true)
            addElement("modified", true)
            addElement("updated", true)
            addElement("articleTarget", true)
            addElement("belroRel", true)
        }


    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        ArticleTargetSerializer.nullable,
        ArticleTargetSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): WikiArticleWidgetDataResponse =
        decoder.decodeStructure(descriptor) {
            // bit mask of the elements that were present in the input
            var seenMask = 0
            var id: String? = null
            var title: String? = null
            var senderName: String? = null
            var created: Long? = null
            var modified: Long? = null
            var updated: Long? = null
            var articleTarget: ArticleTarget? = null
            var belroRel: ArticleTarget? = null

            // Sequential input always carries all eight elements, so the mask is 0xFF = 255.
            if (decodeSequentially()) { // sequential decoding protocol
                id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                title = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                senderName = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                created = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), null)
                modified = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), null)
                updated = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), null)
                articleTarget = decodeNullableSerializableElement(descriptor, 6, ArticleTargetSerializer, null)
                belroRel = decodeNullableSerializableElement(descriptor, 7, ArticleTargetSerializer, null)
                seenMask = 255
            } else {
                while (true) {
                    // Order is free here; DECODE_DONE ends the object and an unknown index throws.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break

                        0 -> {
                            // A null from the input is stored as null, yet its bit is still set,
                            // unlike a missing key.
                            id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            title = decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                            seenMask = seenMask or 2
                        }
                        2 -> {
                            senderName = decodeNullableSerializableElement(descriptor, 2, String.serializer(), senderName)
                            seenMask = seenMask or 4
                        }
                        3 -> {
                            created = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), created)
                            seenMask = seenMask or 8
                        }
                        4 -> {
                            modified = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), modified)
                            seenMask = seenMask or 0x10
                        }
                        5 -> {
                            updated = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), updated)
                            seenMask = seenMask or 0x20
                        }
                        6 -> {
                            articleTarget = decodeNullableSerializableElement(descriptor, 6, ArticleTargetSerializer, articleTarget)
                            seenMask = seenMask or 0x40
                        }
                        7 -> {
                            belroRel = decodeNullableSerializableElement(descriptor, 7, ArticleTargetSerializer, belroRel)
                            seenMask = seenMask or 0x80
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // The trailing null fills the constructor's last parameter, which is not decoded here.
            WikiArticleWidgetDataResponse(seenMask, id, title, senderName, created, modified, updated, articleTarget, belroRel, null)
        }

    override fun serialize(encoder: Encoder, value: WikiArticleWidgetDataResponse) =
        encoder.encodeStructure(descriptor) {
            WikiArticleWidgetDataResponse.`write$Self`(value, this, descriptor)
        }
}
