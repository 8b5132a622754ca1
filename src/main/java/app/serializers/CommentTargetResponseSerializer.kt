package app.serializers

import com.quaranix.messenger.android.io.model.receive.CommentTargetResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for CommentTargetResponse. Both elements are required, so the constructor rejects any
 * input where the mask is not 3.
 */
object CommentTargetResponseSerializer : GeneratedSerializer<CommentTargetResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quaranix.messenger.android.io.model.receive.CommentTargetResponse",
        this,
        2
    ).apply {
        addElement("id", false)
        addElement("typeName", false)
    }

    /**
     * The typeName serializer is taken from index 1 of the companion's child serializers. The cast
     * assumes that slot holds the TargetTypeEnum serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        CommentTargetResponse.`$childSerializers`.let { childSerializers ->
            arrayOf(
                String.serializer(),
                childSerializers[1].value as KSerializer<*>
            )
        }

    override fun deserialize(decoder: Decoder): CommentTargetResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var seenFields = 0
        var id: String? = null
        var typeName: TargetTypeEnum? = null
        CommentTargetResponse.`$childSerializers`.let { childSerializers ->
            if (compositeDecoder.decodeSequentially()) {
                // id is decoded as a non-null string, so a null value fails here.
                id = compositeDecoder.decodeStringElement(descriptor, 0)
                typeName = compositeDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1].value as DeserializationStrategy<TargetTypeEnum>, null)
                // The sequential path assumes both elements are present, giving bits 0 and 1,
                // which is 3.
                seenFields = 3
            } else {
                var loopSafe = true
                while (loopSafe) {
                    // In the keyed path a missing key leaves its bit clear, e.g. only id gives 1,
                    // which the constructor reports as a missing typeName.
                    when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loopSafe = false
                        0 -> {
                            id = compositeDecoder.decodeStringElement(descriptor, 0)
                            seenFields = seenFields or 1
                        }
                        1 -> {
                            typeName = compositeDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1].value as DeserializationStrategy<TargetTypeEnum>, typeName)
                            seenFields = seenFields or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The trailing null fills the constructor's extra parameter after the mask and the two
        // fields.
        return CommentTargetResponse(
            seenFields,
            id,
            typeName,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: CommentTargetResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writing is delegated to the class's write method inside the structure opened above.
        CommentTargetResponse.`write$Self$app_6_58_0_wlRelease`(
            value,
            compositeEncoder,
            descriptor
        )
        compositeEncoder.endStructure(descriptor)
    }
}
