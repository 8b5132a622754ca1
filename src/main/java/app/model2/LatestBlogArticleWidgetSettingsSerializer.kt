/*
 * Converts LatestBlogArticleWidgetSettings to and from any kotlinx.serialization format as a
 * structure of 11 indexed elements. The descriptor built in init fixes each element's name, index
 * and whether it is optional, and every other method relies on those indices. Deserialization
 * records the elements it reads in a bit mask, and then applies defaults to the optional ones that
 * were absent. Serialization writes required elements every time and leaves out optional ones that
 * still hold their default, unless the format asks for defaults to be encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import app.serializers.throwMissingFieldException

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object LatestBlogArticleWidgetSettingsSerializer : GeneratedSerializer<LatestBlogArticleWidgetSettings> {
    /**
     * Element serializers created on first access; the array position matches the element index in
     * the descriptor.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<List<String>>() },
        lazy { kotlinx.serialization.serializer<Int>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<List<String>>() },
    )

    override final val descriptor: SerialDescriptor
    /**
     * The order of addElement calls fixes the element indices 0 to 10. The flag true marks
     * hideMobile, key, onlySubscribed, onlyAutoSubscribed and title (indices 0, 1, 6, 7, 9) as
     * optional; the other six are required.
     */
    init {
        // The count 11 must equal the number of addElement calls below.
        val serialClassDesc = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.LatestBlogArticleWidgetSettings", this, 11)
        serialClassDesc.addElement("hideMobile", true)
        serialClassDesc.addElement("key", true)
        serialClassDesc.addElement("apps", false)
        serialClassDesc.addElement("articleCount", false)
        serialClassDesc.addElement("showTeaserImage", false)
        serialClassDesc.addElement("sourceSelection", false)
        serialClassDesc.addElement("onlySubscribed", true)
        serialClassDesc.addElement("onlyAutoSubscribed", true)
        serialClassDesc.addElement("showTeaserText", false)
        serialClassDesc.addElement("title", true)
        serialClassDesc.addElement("hashtagLabels", false)
        descriptor = serialClassDesc
    }

    /**
     * Returns one serializer per element index in descriptor order. The nullable wrappers sit at
     * indices 2, 6, 7, 9 and 10, the elements whose values may be null, and the two list
     * serializers come from WidgetSettings.childLazies at those same indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = WidgetSettings.childLazies
        val booleanSerializer = Boolean.serializer()
        val stringSerializer = String.serializer()
        return arrayOf(booleanSerializer, stringSerializer,
            (lazySerializers[2].value as KSerializer<List<App?>>).nullable, Int.serializer(), booleanSerializer, stringSerializer,
            booleanSerializer.nullable, booleanSerializer.nullable,
            booleanSerializer, stringSerializer.nullable,
            (lazySerializers[10].value as KSerializer<List<String?>>).nullable)
    }

    override fun deserialize(decoder: Decoder): LatestBlogArticleWidgetSettings {
        val serialDesc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        val lazySerializers = WidgetSettings.childLazies
        // bit mask of the elements that were read from the input
        var seen = 0
        var hideMobile: Boolean
        var key: String?
        var apps: List<App?>?
        var articleCount: Int
        var showTeaserImage: Boolean
        var sourceSelection: String?
        var onlySubscribed: Boolean?
        var onlyAutoSubscribed: Boolean?
        var showTeaserText: Boolean
        var title: String?
        var hashtagLabels: List<String?>?
        if (input.decodeSequentially()) {
            // In sequential mode the format supplies every element once, in index order, so all 11
            // are read directly without asking for indices.
            hideMobile = input.decodeBooleanElement(serialDesc, 0)
            key = input.decodeStringElement(serialDesc, 1)
            apps = input.decodeNullableSerializableElement(serialDesc, 2,
                lazySerializers[2].value as DeserializationStrategy<List<App?>?>, null)
            articleCount = input.decodeIntElement(serialDesc, 3)
            showTeaserImage = input.decodeBooleanElement(serialDesc, 4)
            sourceSelection = input.decodeStringElement(serialDesc, 5)
            // A single Boolean serializer serves both nullable flags at indices 6 and 7.
            val booleanSerializer = Boolean.serializer()
            onlySubscribed = input.decodeNullableSerializableElement(serialDesc, 6, booleanSerializer, null)
            onlyAutoSubscribed = input.decodeNullableSerializableElement(serialDesc, 7, booleanSerializer, null)
            showTeaserText = input.decodeBooleanElement(serialDesc, 8)
            title = input.decodeNullableSerializableElement(serialDesc, 9, String.serializer(), null)
            hashtagLabels = input.decodeNullableSerializableElement(serialDesc, 10,
                lazySerializers[10].value as DeserializationStrategy<List<String?>?>, null)
            // 2047 is 2^11 − 1, which sets the bit of every element, so no default is applied
            // later.
            seen = 2047
        } else {
            var readAll = true
            // These placeholders only make sure each variable has a value if its element never
            // arrives; the real defaults for optional elements are chosen at the return, based on
            // seen.
            hideMobile = false
            showTeaserText = false
            showTeaserImage = false
            hashtagLabels = null
            onlyAutoSubscribed = null
            title = null
            onlySubscribed = null
            apps = null
            key = null
            sourceSelection = null
            articleCount = 0
            while (readAll) {
                // Elements may arrive in any order or not at all; the loop ends when the decoder
                // reports DECODE_DONE.
                when (val index = input.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> readAll = false
                    0 -> {
                        hideMobile = input.decodeBooleanElement(serialDesc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        key = input.decodeStringElement(serialDesc, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The value already held is passed in as the previous value, so a repeated
                        // element is decoded with the earlier result at hand; the format decides
                        // whether it merges or replaces.
                        apps = input.decodeNullableSerializableElement(serialDesc, 2,
                            lazySerializers[2].value as DeserializationStrategy<List<App?>?>, apps)
                        seen = seen or 4
                    }
                    3 -> {
                        articleCount = input.decodeIntElement(serialDesc, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        showTeaserImage = input.decodeBooleanElement(serialDesc, 4)
                        // Element i sets bit 2^i, so 0x10 is 16 for index 4. For example, an input
                        // holding only the six required elements leaves seen at 4+8+16+32+256+1024
                        // = 1340.
                        seen = seen or 0x10
                    }
                    5 -> {
                        sourceSelection = input.decodeStringElement(serialDesc, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        onlySubscribed = input.decodeNullableSerializableElement(serialDesc, 6, Boolean.serializer(), onlySubscribed)
                        seen = seen or 0x40
                    }
                    7 -> {
                        onlyAutoSubscribed = input.decodeNullableSerializableElement(serialDesc, 7, Boolean.serializer(), onlyAutoSubscribed)
                        seen = seen or 0x80
                    }
                    8 -> {
                        showTeaserText = input.decodeBooleanElement(serialDesc, 8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        title = input.decodeNullableSerializableElement(serialDesc, 9, String.serializer(), title)
                        seen = seen or 0x200
                    }
                    10 -> {
                        hashtagLabels = input.decodeNullableSerializableElement(serialDesc, 10,
                            lazySerializers[10].value as DeserializationStrategy<List<String?>?>, hashtagLabels)
                        seen = seen or 0x400
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the presence check, so the decoder has consumed the whole
        // object.
        input.endStructure(serialDesc)
        // 1340 is the mask of the six required elements (indices 2, 3, 4, 5, 8, 10), i.e. 2047
        // minus the optional bits 1+2+64+128+512 = 707, and it is passed together with the bits
        // actually seen.
        throwMissingFieldException(seen, 1340, descriptor)
        // An optional element whose bit is clear gets its default: false for hideMobile, "" for
        // key, and null for the other three. Required elements are used as they were read.
        return LatestBlogArticleWidgetSettings(
            hideMobile = if (seen and 1 != 0) hideMobile as Boolean else false,
            key = if (seen and 2 != 0) key as String else "",
            apps = apps as List<String>?,
            articleCount = articleCount as Int,
            showTeaserImage = showTeaserImage as Boolean,
            sourceSelection = sourceSelection as String,
            onlySubscribed = if (seen and 64 != 0) onlySubscribed as Boolean? else null,
            onlyAutoSubscribed = if (seen and 128 != 0) onlyAutoSubscribed as Boolean? else null,
            showTeaserText = showTeaserText as Boolean,
            title = if (seen and 512 != 0) title as String? else null,
            hashtagLabels = hashtagLabels as List<String>?,
        )
    }

    /**
     * Elements are written in index order, matching the descriptor.
     */
    override fun serialize(encoder: Encoder, value: LatestBlogArticleWidgetSettings) {
        val serialDesc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        val lazySerializers = WidgetSettings.childLazies
        // An optional element that still holds its default is left out, unless the format's
        // shouldEncodeElementDefault asks for it. Decoding then restores that default from the
        // cleared bit.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.hideMobile) {
            output.encodeBooleanElement(serialDesc, 0, value.hideMobile)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.key != "") {
            output.encodeStringElement(serialDesc, 1, value.key)
        }
        // Required elements are always written, null included where the element is nullable, since
        // decoding needs their bits in the 1340 mask.
        output.encodeNullableSerializableElement(serialDesc, 2,
            lazySerializers[2].value as SerializationStrategy<List<App?>>, value.apps)
        output.encodeIntElement(serialDesc, 3, value.articleCount)
        output.encodeBooleanElement(serialDesc, 4, value.showTeaserImage)
        output.encodeStringElement(serialDesc, 5, value.sourceSelection)
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.onlySubscribed != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, Boolean.serializer(), value.onlySubscribed)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.onlyAutoSubscribed != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, Boolean.serializer(), value.onlyAutoSubscribed)
        }
        output.encodeBooleanElement(serialDesc, 8, value.showTeaserText)
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), value.title)
        }
        output.encodeNullableSerializableElement(serialDesc, 10,
            lazySerializers[10].value as SerializationStrategy<List<String?>>, value.hashtagLabels)
        // Closing the structure finishes the object so the encoder can write its end marker.
        output.endStructure(serialDesc)
    }
}
