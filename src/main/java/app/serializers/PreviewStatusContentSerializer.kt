package app.serializers

import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.model.receive.PreviewStatusContent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer with a single element, "status", at index 0; the element's serializer comes from the
 * first entry of the class's child serializer table.
 */
object PreviewStatusContentSerializer : GeneratedSerializer<PreviewStatusContent> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PreviewStatusContent", this, 1).apply {
            // Marked required, so a decoded value without "status" yields a presence flag of 0
            // rather than a default.
            addElement("status", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            PreviewStatusContent.`$childSerializers`[0].value as KSerializer<*>,
        )

    override fun deserialize(decoder: Decoder): PreviewStatusContent {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The child serializer table is lazy, so each entry is read through value when first
        // needed.
        val typeFactories = PreviewStatusContent.`$childSerializers`
        var shouldDecode = true
        var readDone = false
        var statusDecode: PreviewStatus? = null
        // Sequential formats deliver every element in declaration order
        if (compositeDecoder.decodeSequentially()) {
            statusDecode = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                typeFactories[0].value as KSerializer<PreviewStatus>,
                null
            )
            // One required element means the presence mask is just 0 or 1, so a boolean is enough
            // to build it.
            readDone = true
        } else {
            while (shouldDecode) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldDecode = false
                    0 -> {
                        // The current value is passed as previousValue so that a repeated "status"
                        // key can merge into it rather than start fresh.
                        statusDecode = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            typeFactories[0].value as KSerializer<PreviewStatus>,
                            statusDecode
                        )
                        readDone = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)

        // The first argument is the presence mask: 1 when "status" was read, 0 otherwise.
        return PreviewStatusContent(
            if (readDone) 1 else 0,
            statusDecode,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: PreviewStatusContent) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Element writing is left to the model class, so which elements are written and in what
        // order is decided there.
        PreviewStatusContent.`write$Self$app_6_58_0_wlRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
