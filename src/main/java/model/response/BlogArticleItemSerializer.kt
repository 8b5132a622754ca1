/*
 * Converts BlogArticleItem values to and from any kotlinx.serialization format through a
 * twelve-element descriptor whose indices tie together childSerializers, the decode branches and
 * the encode calls. Decoding reads elements either in fixed order or by index, records each read
 * index as a bit in a mask and passes that mask with the values to BlogArticleItem. Encoding
 * always writes id and context, and writes each other element only when the format asks for
 * defaults or the value differs from a fallback, several of which come from title, defaultTitle or
 * target.params.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Keeps no state, so one instance serves every call; the same descriptor is passed to every
 * structure and element call so that indices line up.
 */
object BlogArticleItemSerializer : GeneratedSerializer<BlogArticleItem> {
    /**
     * Element names are the keys a keyed format such as JSON reads and writes, and each element's
     * position is the index used in the decode and encode code below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.GlobalSearchDataResponseBase.BlogArticleItem", this, 12).apply {
            // The second argument marks an element optional; only id and context are marked
            // required.
            addElement("id", false)
            addElement("context", false)
            addElement("modifiedDate", true)
            addElement("title", true)
            addElement("teaserText", true)
            addElement("imageUrls", true)
            addElement("defaultTitle", true)
            addElement("target", true)
            // safeTitle through senderType are optional here, yet their serializers below are not
            // nullable, so a value that is present must be a string.
            addElement("safeTitle", true)
            addElement("senderId", true)
            addElement("appId", true)
            addElement("senderType", true)
        }

    /**
     * Position n matches descriptor element n; the nullable wrappers accept an explicit null for
     * context through target, while id and the last four do not.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            SearchDataContextSerializer.nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            TeaserImageUrlsSerializer.nullable,
            String.serializer().nullable,
            SearchDataTargetSerializer.nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer())

    /**
     * Collects elements into local slots that start as null with a zero mask, and builds the item
     * only after the structure is closed.
     */
    override fun deserialize(decoder: Decoder): BlogArticleItem {
        var id: String? = null
        var context: SearchDataContext? = null
        var modifiedDate: Long? = null
        var title: String? = null
        var teaserText: String? = null
        var imageUrls: TeaserImageUrls? = null
        var defaultTitle: String? = null
        var target: SearchDataTarget? = null
        var safeTitle: String? = null
        var senderId: String? = null
        var appId: String? = null
        var senderType: String? = null
        // Bit mask of the elements that were present in the input.
        var presentMask: Int = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Formats that promise every element in declaration order take this branch and read all
        // twelve without asking for indices.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            // The old value is null because nothing has been read yet in this mode.
            context = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SearchDataContextSerializer, null)
            modifiedDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), null)
            title = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            teaserText = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            imageUrls = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, TeaserImageUrlsSerializer, null)
            defaultTitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
            target = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, SearchDataTargetSerializer, null)
            safeTitle = compositeDecoder.decodeStringElement(descriptor, 8)
            senderId = compositeDecoder.decodeStringElement(descriptor, 9)
            appId = compositeDecoder.decodeStringElement(descriptor, 10)
            senderType = compositeDecoder.decodeStringElement(descriptor, 11)
            // 0xFFF sets the low twelve bits, one per element, because every element was read.
            presentMask = 0xFFF
        } else {
            // Loop flag that turns to 0 once the decoder reports the end of the structure.
            var i: Int = 1
            while (i != 0) {
                // Keyed formats return elements in input order, so the returned index, not the
                // position, picks the branch.
                val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> i = 0
                    // Each branch sets bit 1 shl index; for example, an input holding only id,
                    // title and target leaves the mask at 0x01 or 0x08 or 0x80, which is 0x89.
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        presentMask = presentMask or 0x01
                    }
                    1 -> {
                        // Passing the current value as the old value hands a repeated key what was
                        // decoded before; the result of the latest occurrence is the one stored.
                        context = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SearchDataContextSerializer, context)
                        presentMask = presentMask or 0x02
                    }
                    2 -> {
                        modifiedDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), modifiedDate)
                        presentMask = presentMask or 0x04
                    }
                    3 -> {
                        title = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), title)
                        presentMask = presentMask or 0x08
                    }
                    4 -> {
                        teaserText = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), teaserText)
                        presentMask = presentMask or 0x10
                    }
                    5 -> {
                        imageUrls = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, TeaserImageUrlsSerializer, imageUrls)
                        presentMask = presentMask or 0x20
                    }
                    6 -> {
                        defaultTitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), defaultTitle)
                        presentMask = presentMask or 0x40
                    }
                    7 -> {
                        target = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, SearchDataTargetSerializer, target)
                        presentMask = presentMask or 0x80
                    }
                    8 -> {
                        // decodeStringElement yields a String, so safeTitle through senderType are
                        // never null when their bit is set.
                        safeTitle = compositeDecoder.decodeStringElement(descriptor, 8)
                        presentMask = presentMask or 0x100
                    }
                    9 -> {
                        senderId = compositeDecoder.decodeStringElement(descriptor, 9)
                        presentMask = presentMask or 0x200
                    }
                    10 -> {
                        appId = compositeDecoder.decodeStringElement(descriptor, 10)
                        presentMask = presentMask or 0x400
                    }
                    11 -> {
                        senderType = compositeDecoder.decodeStringElement(descriptor, 11)
                        presentMask = presentMask or 0x800
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // Closes the structure after the fixed reads or the index loop finish, so the item is
        // built only once the whole object has been consumed.
        compositeDecoder.endStructure(descriptor)
        // Arguments after the mask follow descriptor order; any element whose bit is clear is
        // passed as null.
        return BlogArticleItem(presentMask, id, context, modifiedDate, title, teaserText, imageUrls, defaultTitle, target, safeTitle, senderId, appId, senderType)
    }

    /**
     * Reads the properties into locals first, because several of the skip tests compare one
     * property with others such as title, defaultTitle and target.
     */
    override fun serialize(encoder: Encoder, value: BlogArticleItem) {
        val structOutput = encoder.beginStructure(descriptor)
        val id = value.id
        val senderType = value.senderType
        val appId = value.appId
        val senderId = value.senderId
        val safeTitle = value.safeTitle
        val imageUrls = value.imageUrls
        val teaserText = value.teaserText
        val modifiedDate = value.modifiedDate
        var defaultTitle = value.defaultTitle
        val title = value.title
        val target = value.target

        // id and context are written unconditionally, matching their required flags in the
        // descriptor.
        structOutput.encodeStringElement(descriptor, 0, id)
        structOutput.encodeNullableSerializableElement(descriptor, 1, SearchDataContextSerializer, value.context)
        // Skipped only when the format omits defaults and the value is exactly 0; a null date is
        // still written, as null.
        if (structOutput.shouldEncodeElementDefault(descriptor, 2) || modifiedDate == null || modifiedDate.compareTo(0L) != 0) {
            structOutput.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), modifiedDate)
        }
        // An empty title is skipped, but a null title is not equal to "" and so is written as
        // null; teaserText and defaultTitle follow the same rule.
        if (structOutput.shouldEncodeElementDefault(descriptor, 3) || title != "") {
            structOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer(), title)
        }
        if (structOutput.shouldEncodeElementDefault(descriptor, 4) || teaserText != "") {
            structOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), teaserText)
        }
        // With defaults off, imageUrls is written unless it equals TeaserImageUrls.EMPTY.
        if (structOutput.shouldEncodeElementDefault(descriptor, 5)) {
            structOutput.encodeNullableSerializableElement(descriptor, 5, TeaserImageUrlsSerializer, imageUrls)
        } else if (imageUrls != TeaserImageUrls.EMPTY) {
            structOutput.encodeNullableSerializableElement(descriptor, 5, TeaserImageUrlsSerializer, imageUrls)
        }
        if (structOutput.shouldEncodeElementDefault(descriptor, 6) || defaultTitle != "") {
            structOutput.encodeNullableSerializableElement(descriptor, 6, String.serializer(), defaultTitle)
        }
        // target is left out only when it is null.
        if (structOutput.shouldEncodeElementDefault(descriptor, 7) || target != null) {
            structOutput.encodeNullableSerializableElement(descriptor, 7, SearchDataTargetSerializer, target)
        }
        // safeTitle is compared with title, else defaultTitle, else an empty string; with title
        // null, defaultTitle "News" and safeTitle "News", nothing is written.
        if (structOutput.shouldEncodeElementDefault(descriptor, 8)) {
            structOutput.encodeStringElement(descriptor, 8, safeTitle)
        } else if (safeTitle != (title ?: defaultTitle ?: "")) {
            structOutput.encodeStringElement(descriptor, 8, safeTitle)
        }
        // senderId is compared with target.params["senderId"], or with an empty string when
        // target, params or the key is missing; with target null, "" is skipped while "42" is
        // written.
        if (structOutput.shouldEncodeElementDefault(descriptor, 9)) {
            structOutput.encodeStringElement(descriptor, 9, senderId)
        } else if (senderId != (target?.params?.get("senderId") ?: "")) {
            structOutput.encodeStringElement(descriptor, 9, senderId)
        }
        // appId and senderType follow the same rule, each compared with its own key in
        // target.params.
        if (structOutput.shouldEncodeElementDefault(descriptor, 10)) {
            structOutput.encodeStringElement(descriptor, 10, appId)
        } else if (appId != (target?.params?.get("appId") ?: "")) {
            structOutput.encodeStringElement(descriptor, 10, appId)
        }
        if (structOutput.shouldEncodeElementDefault(descriptor, 11)) {
            structOutput.encodeStringElement(descriptor, 11, senderType)
        } else if (senderType != (target?.params?.get("senderType") ?: "")) {
            structOutput.encodeStringElement(descriptor, 11, senderType)
        }
        structOutput.endStructure(descriptor)
    }
}
