/*
 * Converts TimelineItem to and from a structure of nine elements. Two are required strings, id and
 * itemType. The other seven are optional and hold a timestamp, text fields, a nested TimelineData
 * and two SenderData values. Decoding fills one local per element, sets bit i of a mask for
 * element i, and hands the mask with all values to the TimelineItem constructor. Encoding always
 * writes id and itemType, and writes each optional element only when the format asks for defaults
 * or the value differs from the one its check compares against. Nested values are delegated to
 * TimelineDataSerializer and SenderDataSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TimelineItemSerializer : GeneratedSerializer<TimelineItem> {
    /**
     * Indices 0 to 8 come from this add order. Every decode branch, its mask bit and
     * childSerializers must follow the same numbering. The isOptional flags tell formats which
     * keys may be absent.
     */
    override val descriptor: SerialDescriptor = run {
        val elementsCount = 9
        PluginGeneratedSerialDescriptor(
            "com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.TimelineItem",
            this,
            elementsCount
        ).apply {
            addElement("id", isOptional = false)
            addElement("modifiedDate", isOptional = true)
            addElement("itemType", isOptional = false)
            addElement("content", isOptional = true)
            addElement("defaultTitle", isOptional = true)
            addElement("data", isOptional = true)
            addElement("author", isOptional = true)
            addElement("recipient", isOptional = true)
            addElement("postMessageExcerpts", isOptional = true)
        }
    }


    /**
     * Nine entries, one per element in descriptor order. id and itemType use plain string
     * serializers because they are not nullable, while the rest are wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Long.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            TimelineDataSerializer.nullable,
            SenderDataSerializer.nullable,
            SenderDataSerializer.nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): TimelineItem {
        // Bit i stands for element i, so the highest bit, 0x100, marks postMessageExcerpts. For
        // input holding only id and itemType, the mask ends as 0x1 or 0x4, which is 0x5.
        var bitMask0 = 0
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Each local starts as null and stays null when its key is missing from the input.
        var tmpId: String? = null
        var tmpItemType: String? = null
        var tmpModifiedDate: Long? = null
        var tmpContent: String? = null
        var tmpDefaultTitle: String? = null
        var tmpData: TimelineData? = null
        var tmpAuthor: SenderData? = null
        var tmpRecipient: SenderData? = null
        var tmpPostMessageExcerpts: String? = null
        // In sequential mode every element is read in index order, so all nine bits end up set and
        // the mask is 0x1FF.
        if (input.decodeSequentially()) {
            tmpId = input.decodeStringElement(desc, 0)
            bitMask0 = bitMask0 or 0x1
            tmpModifiedDate = input.decodeNullableSerializableElement(
                desc, 1,
                Long.serializer()
            )
            bitMask0 = bitMask0 or 0x2
            tmpItemType = input.decodeStringElement(desc, 2)
            bitMask0 = bitMask0 or 0x4
            tmpContent =
                input.decodeNullableSerializableElement(
                    desc, 3,
                    String.serializer()
                )
            bitMask0 = bitMask0 or 0x8
            tmpDefaultTitle =
                input.decodeNullableSerializableElement(
                    desc, 4,
                    String.serializer()
                )
            bitMask0 = bitMask0 or 0x10
            tmpData =
                input.decodeNullableSerializableElement(
                    desc, 5,
                    TimelineDataSerializer
                )
            bitMask0 = bitMask0 or 0x20
            tmpAuthor =
                input.decodeNullableSerializableElement(
                    desc, 6,
                    SenderDataSerializer
                )
            bitMask0 = bitMask0 or 0x40
            tmpRecipient =
                input.decodeNullableSerializableElement(
                    desc, 7,
                    SenderDataSerializer
                )
            bitMask0 = bitMask0 or 0x80
            tmpPostMessageExcerpts =
                input.decodeNullableSerializableElement(
                    desc, 8,
                    String.serializer()
                )
            bitMask0 = bitMask0 or 0x100
        } else {
            var flag = true
            while (flag) {
                // Keys may arrive in any order and may repeat, and the latest value wins for each
                // index. Nullable elements get the value read so far as their previous value. Any
                // index outside 0 to 8 throws UnknownFieldException.
                when (val i = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        tmpId = input.decodeStringElement(desc, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        tmpModifiedDate = input.decodeNullableSerializableElement(
                            desc, 1,
                            Long.serializer(), tmpModifiedDate
                        )
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        tmpItemType = input.decodeStringElement(desc, 2)
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        tmpContent =
                            input.decodeNullableSerializableElement(
                                desc, 3,
                                String.serializer(), tmpContent
                            )
                        bitMask0 = bitMask0 or 0x8
                    }
                    4 -> {
                        tmpDefaultTitle =
                            input.decodeNullableSerializableElement(
                                desc, 4,
                                String.serializer(), tmpDefaultTitle
                            )
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        tmpData =
                            input.decodeNullableSerializableElement(
                                desc, 5,
                                TimelineDataSerializer, tmpData
                            )
                        bitMask0 = bitMask0 or 0x20
                    }
                    6 -> {
                        tmpAuthor =
                            input.decodeNullableSerializableElement(
                                desc, 6,
                                SenderDataSerializer, tmpAuthor
                            )
                        bitMask0 = bitMask0 or 0x40
                    }
                    7 -> {
                        tmpRecipient =
                            input.decodeNullableSerializableElement(
                                desc, 7,
                                SenderDataSerializer, tmpRecipient
                            )
                        bitMask0 = bitMask0 or 0x80
                    }
                    8 -> {
                        tmpPostMessageExcerpts =
                            input.decodeNullableSerializableElement(
                                desc, 8,
                                String.serializer(), tmpPostMessageExcerpts
                            )
                        bitMask0 = bitMask0 or 0x100
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Closing the structure returns the decoder to the enclosing value. The constructor then
        // gets the mask and the values in element order, with modifiedDate second even though its
        // local was declared third.
        input.endStructure(desc)
        return TimelineItem(
            bitMask0, tmpId, tmpModifiedDate, tmpItemType, tmpContent, tmpDefaultTitle,
            tmpData, tmpAuthor, tmpRecipient, tmpPostMessageExcerpts
        )
    }

    override fun serialize(encoder: Encoder, value: TimelineItem) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // id and itemType are always written, taking their values from the properties itemId and
        // itemType.
        output.encodeStringElement(desc, 0, value.itemId)
        // This element is skipped only when the format omits defaults and the date equals 0. A
        // null date is still written as null.
        if (output.shouldEncodeElementDefault(this.descriptor, 1) || value.modifiedDate == null || value.modifiedDate != 0L) {
            output.encodeNullableSerializableElement(desc, 1, Long.serializer(), value.modifiedDate)
        }
        output.encodeStringElement(desc, 2, value.itemType)
        // content and defaultTitle follow the same rule: each is left out only when the format
        // omits defaults and the text is empty, while a null value is written.
        if (output.shouldEncodeElementDefault(this.descriptor, 3) || value.content != "") {
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.content)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 4) || value.defaultTitle != "") {
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.defaultTitle)
        }
        // The nested data, author and recipient elements are left out only when they are null and
        // the format omits defaults.
        if (output.shouldEncodeElementDefault(this.descriptor, 5) || value.data != null) {
            output.encodeNullableSerializableElement(desc, 5, TimelineDataSerializer, value.data)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 6) || value.author != null) {
            output.encodeNullableSerializableElement(desc, 6, SenderDataSerializer, value.author)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 7) || value.recipient != null) {
            output.encodeNullableSerializableElement(desc, 7, SenderDataSerializer, value.recipient)
        }
        // The postMessageExcerpts element is filled from the subtitle property, so its key differs
        // from the property name; it is left out under the same null rule.
        if (output.shouldEncodeElementDefault(this.descriptor, 8) || value.subtitle != null) {
            output.encodeNullableSerializableElement(desc, 8, String.serializer(), value.subtitle)
        }
        // Skipped elements leave no key in the output. Decoding that output later leaves their
        // locals null and their mask bits clear.
        output.endStructure(desc)
    }
}
