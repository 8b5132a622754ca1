package app.serializers

import com.quaranix.messenger.android.io.model.receive.LatestBlogArticlesWidgetSettingsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Hand-written counterpart of a plugin-generated serializer, so element names, order and indices
 * here must match the constructor and the write$Self function exactly, or fields land in the wrong
 * slots.
 */
object LatestBlogArticlesWidgetSettingsResponseSerializer: GeneratedSerializer<LatestBlogArticlesWidgetSettingsResponse> {
    /**
     * All ten elements are optional, so any subset may be missing from the input and the matching
     * field is left for the constructor's defaults.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LatestBlogArticlesWidgetSettingsResponse", this, 10).also {
        it.addElement("_hideMobile", true)
        it.addElement("_app", true)
        it.addElement("_articleCount", true)
        it.addElement("_showTeaserImage", true)
        it.addElement("_sourceSelection", true)
        it.addElement("_onlySubscribed", true)
        it.addElement("_onlyAutoSubscribed", true)
        it.addElement("_showTeaserText", true)
        it.addElement("_title", true)
        it.addElement("_hashtagLabels", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 1 and 9 hold list serializers taken from the model class; every other slot is a
        // primitive serializer made nullable here.
        val childSerializers = LatestBlogArticlesWidgetSettingsResponse.`$childSerializers`
        return arrayOf(
            BooleanSerializer.nullable,
            (childSerializers[1].value as KSerializer<Any>).nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            (childSerializers[9].value as KSerializer<Any>).nullable,

        )}

    /**
     * Unknown element indices throw UnknownFieldException; whether unknown JSON keys reach this
     * point depends on the decoder's configuration.
     */
    override fun deserialize(decoder: Decoder): LatestBlogArticlesWidgetSettingsResponse {
        val input = decoder.beginStructure(descriptor)
        val childSerializers = LatestBlogArticlesWidgetSettingsResponse.`$childSerializers`
        // bit mask of the elements that were present in the input
        var seen = 0
        var hideMobile: Boolean? = null
        var app: List<LatestBlogArticlesWidgetSettingsResponse.PublicApp?>? = null
        var articleCount: Int? = null
        var showTeaserImage: Boolean? = null
        var sourceSelection: String? = null
        var onlySubscribed: Boolean? = null
        var onlyAutoSubscribed: Boolean? = null
        var showTeaserText: Boolean? = null
        var title: String? = null
        var hashtagLabels: List<String?>? = null

        // Sequential mode is used only when the decoder promises every element in descriptor
        // order, so each one is read once and all ten bits are set: 1023 is 0x3FF, bits 0 to 9.
        if (input.decodeSequentially()) {
            hideMobile = input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, null)
            app = input.decodeNullableSerializableElement(descriptor, 1, childSerializers[1].value as DeserializationStrategy<List<LatestBlogArticlesWidgetSettingsResponse.PublicApp?>>, null)
            articleCount = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, null)
            showTeaserImage = input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, null)
            sourceSelection = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, null)
            onlySubscribed = input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, null)
            onlyAutoSubscribed = input.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, null)
            showTeaserText = input.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, null)
            title = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, null)
            hashtagLabels = input.decodeNullableSerializableElement(descriptor, 9, childSerializers[9].value as DeserializationStrategy<List<String?>>, null)
            seen = 1023
        } else {
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The current value is passed as the previous one, so a repeated key is
                        // decoded again over what was read before.
                        hideMobile = input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, hideMobile)
                        // Bit i marks element i as present; for example, reading only
                        // _articleCount and _title gives 4 or 0x100 = 0x104.
                        seen = seen or 1
                    }

                    1 -> {
                        app = input.decodeNullableSerializableElement(descriptor, 1, childSerializers[1].value as DeserializationStrategy<List<LatestBlogArticlesWidgetSettingsResponse.PublicApp?>>, app)
                        seen = seen or 2
                    }

                    2 -> {
                        articleCount = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, articleCount)
                        seen = seen or 4
                    }

                    3 -> {
                        showTeaserImage = input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, showTeaserImage)
                        seen = seen or 8
                    }

                    4 -> {
                        sourceSelection = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, sourceSelection)
                        seen = seen or 0x10
                    }

                    5 -> {
                        onlySubscribed = input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, onlySubscribed)
                        seen = seen or 0x20
                    }

                    6 -> {
                        onlyAutoSubscribed = input.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, onlyAutoSubscribed)
                        seen = seen or 0x40
                    }

                    7 -> {
                        showTeaserText = input.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, showTeaserText)
                        seen = seen or 0x80
                    }

                    8 -> {
                        title = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, title)
                        seen = seen or 0x100
                    }

                    9 -> {
                        hashtagLabels = input.decodeNullableSerializableElement(descriptor, 9, childSerializers[9].value as DeserializationStrategy<List<String?>>, hashtagLabels)
                        seen = seen or 0x200
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }


        input.endStructure(descriptor)
        // The mask goes to the synthetic constructor, which fills defaults for unset bits; the
        // final null is the serialization-constructor marker argument.
        return LatestBlogArticlesWidgetSettingsResponse(seen, hideMobile, app, articleCount, showTeaserImage, sourceSelection, onlySubscribed, onlyAutoSubscribed, showTeaserText, title, hashtagLabels, null)
    }

    override fun serialize(encoder: Encoder, value: LatestBlogArticlesWidgetSettingsResponse) {
        val output = encoder.beginStructure(descriptor)
        // Writing is delegated to the model's generated write$Self, which decides whether optional
        // fields equal to their defaults are skipped.
        LatestBlogArticlesWidgetSettingsResponse.`write$Self$app_6_58_0_wlRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
