package app.serializers

import com.quaranix.messenger.android.io.model.receive.LatestFilesWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse
import kotlinx.serialization.ExperimentalSerializationApi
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

/**
 * Hand-written serializer for LatestFilesWidgetSettingsResponse; element order in the descriptor,
 * childSerializers and deserialize must stay aligned by index.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object LatestFilesWidgetSettingsResponseSerializer : GeneratedSerializer<LatestFilesWidgetSettingsResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LatestFilesWidgetSettingsResponse", this, 4).apply {
            // The second argument marks the element optional: it may be absent from input, and
            // only _fileCount is required here.
            addElement("_hideMobile", true)
            addElement("_app", true)
            addElement("_fileCount", false)
            addElement("_title", true)
        }

    /**
     * One serializer per descriptor index, in the same order; only _fileCount is non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Boolean.serializer().nullable,
        WidgetAppResponse.serializer().nullable,
        Int.serializer(),
        String.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: LatestFilesWidgetSettingsResponse) {
        val composite = encoder.beginStructure(descriptor)
        // Element writing is delegated to the model's own write method, which decides which
        // optional elements to emit.
        LatestFilesWidgetSettingsResponse.`write$Self$app_6_58_0_wlRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LatestFilesWidgetSettingsResponse {
        val composite = decoder.beginStructure(descriptor)
        var hideMobile: Boolean? = null
        var app: WidgetAppResponse? = null
        var fileCount = 0
        var title: String? = null
        // Bit mask of the elements read from the input
        var seen = 0

        // Sequential mode reads every element in index order with no index lookup, so all four are
        // taken as present.
        if (composite.decodeSequentially()) {
            hideMobile = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
            app = composite.decodeNullableSerializableElement(descriptor, 1, WidgetAppResponse.serializer(), null)
            fileCount = composite.decodeIntElement(descriptor, 2)
            title = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            // 15 is 0b1111, one bit per element 0 to 3, meaning all were read.
            seen = 15
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        // The previous value is passed in so a repeated key is decoded with the
                        // earlier value as its base.
                        hideMobile = composite.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), hideMobile)
                        seen = seen or 1
                    }
                    1 -> {
                        app = composite.decodeNullableSerializableElement(descriptor, 1, WidgetAppResponse.serializer(), app)
                        seen = seen or 2
                    }
                    2 -> {
                        fileCount = composite.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        title = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), title)
                        seen = seen or 8
                    }
                    // An index outside 0 to 3 that is not DECODE_DONE fails fast instead of being
                    // silently skipped.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)

        // The mask goes to the constructor so it can tell absent elements from explicit nulls; a
        // missing required _fileCount (bit 4 clear) leaves 0 here.
        return LatestFilesWidgetSettingsResponse(seen, hideMobile, app, fileCount, title, null)
    }
}
