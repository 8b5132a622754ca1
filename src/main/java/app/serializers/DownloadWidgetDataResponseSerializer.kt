/*
 * Reads and writes DownloadWidgetDataResponse, whose single required element accessibleFiles is a
 * list of WidgetAppResponse. One ListSerializer instance is shared by the descriptor,
 * childSerializers, deserialize and serialize, so all four use the same element serializer.
 * Decoding fails with a missing-field error when the list key is absent, while an empty list is
 * accepted.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.DownloadWidgetDataResponse
import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DownloadWidgetDataResponseSerializer : GeneratedSerializer<DownloadWidgetDataResponse> {
    /**
     * Created once when the object initializes and reused for every call.
     */
    private val accessibleFilesSerializer = ListSerializer(WidgetAppResponse.serializer())
    /**
     * Lazy, so the descriptor reads the list serializer only on first access; the single element
     * has index 0.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.DownloadWidgetDataResponse") {
        element("accessibleFiles", childSerializers()[0].descriptor, isOptional = false)
    } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(accessibleFilesSerializer)

    override fun deserialize(decoder: Decoder): DownloadWidgetDataResponse {
        // bit mask of the elements that were read
        var seen = 0
        var accessibleFiles: List<WidgetAppResponse>? = null
        decoder.beginStructure(descriptor).apply {
            if (decodeSequentially()) {
                accessibleFiles = decodeSerializableElement(
                    descriptor, 0, accessibleFilesSerializer, null
                )
                // There is one element, so there is one bit and seen becomes 1.
                seen = 1
            } else {
                var keepReading = true
                while (keepReading) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // A repeated key receives the list read so far as its previous value;
                            // list serializers build on that list rather than starting empty.
                            accessibleFiles = decodeSerializableElement(
                                descriptor, 0, accessibleFilesSerializer, accessibleFiles
                            )
                            // Assigns 1 rather than using or, which gives the same mask because
                            // only one bit exists.
                            seen = 1
                        }
                        CompositeDecoder.DECODE_DONE -> keepReading = false
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }
        // accessibleFiles is required
        if (seen and 1 != 1) throwMissingFieldException(seen, 1, descriptor)
        // The mask check above guarantees that accessibleFiles was decoded, so the !! does not
        // throw.
        return DownloadWidgetDataResponse(accessibleFiles!!)
    }

    /**
     * Always writes the list, even when it is empty.
     */
    override fun serialize(encoder: Encoder, value: DownloadWidgetDataResponse) {
        encoder.beginStructure(descriptor).apply {
            encodeSerializableElement(descriptor, 0, accessibleFilesSerializer, value.accessibleFiles)
            endStructure(descriptor)
        }
    }
}
