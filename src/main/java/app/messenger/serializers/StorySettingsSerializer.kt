/*
 * Converts StorySettings to and from a structure of three optional booleans, readConfirmation,
 * teasered and pinned, each defaulting to false. Decoding records each element it reads in a bit
 * set. No element is required, so no missing-field check follows, and even an empty structure
 * decodes to all three false. Encoding writes an element only when it is true or when the encoder
 * asks for defaults, so decoding that output yields the same values.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.StorySettings
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object StorySettingsSerializer : GeneratedSerializer<StorySettings> {
    override val descriptor: SerialDescriptor

    init {
        val pluginDescriptor = buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.StorySettings") {
            // All three elements are optional, so any of them may be absent from the input.
            element("readConfirmation", childSerializers()[0].descriptor, isOptional = true)
            element("teasered", childSerializers()[1].descriptor, isOptional = true)
            element("pinned", childSerializers()[2].descriptor, isOptional = true)
        }
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer(), Boolean.serializer(), Boolean.serializer())
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): StorySettings {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit set of the elements that were read, checked by the serialization constructor
        var seenElements = 0
        // These starting values of false match the defaults, so an absent element already holds
        // its default before the fallback below.
        var pinned = false
        var readConfirmation = false
        var teasered = false
        var reading = true
        if (compositeDecoder.decodeSequentially()) {
            readConfirmation = compositeDecoder.decodeBooleanElement(descriptor, 0)
            teasered = compositeDecoder.decodeBooleanElement(descriptor, 1)
            pinned = compositeDecoder.decodeBooleanElement(descriptor, 2)
            // Sequential mode supplies every element, so all bits are set: 1 | 2 | 4 = 7.
            seenElements = 7
        } else {
            while (reading) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                // Indices outside 0 to 2 end decoding here.
                                throw UnknownFieldException(index)
                            }
                            // A repeated key overwrites the earlier value, so the last occurrence
                            // wins.
                            pinned = compositeDecoder.decodeBooleanElement(descriptor, 2)
                            seenElements = seenElements or 4
                        } else {
                            teasered = compositeDecoder.decodeBooleanElement(descriptor, 1)
                            seenElements = seenElements or 2
                        }
                    } else {
                        readConfirmation = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        seenElements = seenElements or 1
                    }
                } else {
                    reading = false
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Each field takes its decoded value when its bit is set and false otherwise. For input
        // that holds only pinned = true, seenElements is 4, which gives false, false, true.
        return StorySettings(
            readConfirmation = if (seenElements and 1 != 0) readConfirmation else false,
            teasered = if (seenElements and 2 != 0) teasered else false,
            pinned = if (seenElements and 4 != 0) pinned else false,
        )
    }

    override fun serialize(encoder: Encoder, value: StorySettings) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: StorySettings, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Each element is written only when it differs from false or when defaults are requested.
        // For example, teasered = true alone with defaults off writes just index 1, and that
        // decodes back to the same settings.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.readConfirmation != false) {
            output.encodeBooleanElement(serialDesc, 0, value.readConfirmation)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.teasered != false) {
            output.encodeBooleanElement(serialDesc, 1, value.teasered)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.pinned != false) {
            output.encodeBooleanElement(serialDesc, 2, value.pinned)
        }
    }
}
