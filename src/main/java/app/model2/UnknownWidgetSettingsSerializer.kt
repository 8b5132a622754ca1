/*
 * Reads and writes UnknownWidgetSettings as a two-element structure: a required hideMobile flag
 * and an optional key. Decoding either reads both elements in declared order or loops over them in
 * any order, setting bit 1 or 2 of a mask for each one read. The mask then decides whether the
 * constructor receives the decoded key or the "" default. Serialize leaves the key out when it
 * equals that default, unless the format asks for defaults, so omitted keys round-trip unchanged.
 * Element indices 0 and 1 must agree across the descriptor, both decoding paths and serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UnknownWidgetSettingsSerializer : GeneratedSerializer<UnknownWidgetSettings> {
    /**
     * hideMobile is marked required and key optional. Their mask bits are 1 and 2.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.UnknownWidgetSettings", this, 2)
            .apply {
                addElement("hideMobile", false)
                addElement("key", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): UnknownWidgetSettings {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var index: Int
        var z = false
        var str = ""
        // The sequential path reads both elements in order, so both bits are set at once (mask 3).
        if (compositeDecoder.decodeSequentially()) {
            z = compositeDecoder.decodeBooleanElement(descriptor, 0)
            str = compositeDecoder.decodeStringElement(descriptor, 1)
            index = 3
        } else {
            index = 0
            var z2 = true
            // The loop ends when the decoder returns -1. Any index other than 0 or 1 throws
            // UnknownFieldException, and a repeated element replaces its earlier value.
            while (z2) {
                val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                if (decodeElementIndex == -1) {
                    z2 = false
                } else if (decodeElementIndex == 0) {
                    z = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    index = index or 1
                } else if (decodeElementIndex == 1) {
                    str = compositeDecoder.decodeStringElement(descriptor, 1)
                    index = index or 2
                } else {
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The call receives the collected mask together with 1, the required bit for hideMobile.
        // It runs after endStructure.
        throwMissingFieldException(index, 1, descriptor)
        // Example: {"hideMobile":true} gives mask 1, so bit 2 is clear and key falls back to "".
        return UnknownWidgetSettings(
            hideMobile = z,
            key = if (index and 2 != 0) str else "",
        )
    }

    override fun serialize(encoder: Encoder, value: UnknownWidgetSettings) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val hideMobile = value.hideMobile
        val key = value.key
        // hideMobile is required, so it is always written.
        compositeEncoder.encodeBooleanElement(descriptor, 0, hideMobile)
        // the default key is only written when the format asks for it
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || key != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, key)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
