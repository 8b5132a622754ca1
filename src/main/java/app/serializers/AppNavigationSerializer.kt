package app.serializers

import com.quaranix.messenger.android.io.model.receive.App
import com.quaranix.messenger.android.io.model.receive.AppNavigation
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for AppNavigation with two optional elements, "name" and "apps".
 */
object AppNavigationSerializer : GeneratedSerializer<AppNavigation> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.AppNavigation", this, 2)
        serialDescriptor.addElement("name", isOptional = true)
        serialDescriptor.addElement("apps", isOptional = true)
        descriptor = serialDescriptor
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = AppNavigation.`$childSerializers`
        // Index 1 of the shared child serializers holds the serializer for the list of apps.
        return arrayOf(StringSerializer.nullable, lazySerializers[1].value)
    }
    override fun deserialize(decoder: Decoder): AppNavigation {
        var name: String? = null
        var apps: List<App>? = null
        // Bit n is set once element n has been read
        var bitMask0 = 0
        // Read once before decoding so both branches use the same serializer for "apps".
        val lazySerializers = AppNavigation.`$childSerializers`
        decoder.beginStructure(descriptor).run {
            if (decodeSequentially()) {
                name = decodeNullableSerializableElement(descriptor, 0, StringSerializer, null)
                apps = decodeSerializableElement(descriptor, 1,
                    lazySerializers[1].value as DeserializationStrategy<List<App>>, null)
                // 3 is bits 0 and 1, meaning both "name" and "apps" were read.
                bitMask0 = 3
            } else {
                var loop = true
                while (loop) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> loop = false
                        0 -> {
                            // A JSON null for "name" is accepted and still sets bit 1.
                            name = decodeNullableSerializableElement(descriptor, 0, StringSerializer, name)
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            // The previous list is passed so a repeated "apps" key goes through
                            // the list serializer's merge handling.
                            apps = decodeSerializableElement(descriptor, 1,
                                lazySerializers[1].value as DeserializationStrategy<List<App>>, apps)
                            bitMask0 = bitMask0 or 2
                        }
                        else -> { throw UnknownFieldException(i) }
                    }
                }
            }
            endStructure(descriptor)
        }
        // With an empty object, both values stay null and the mask is 0.
        return AppNavigation(seen1 = bitMask0, name = name, apps = apps, serializationConstructorMarker = null)
    }
    override fun serialize(encoder: Encoder, value: AppNavigation) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        AppNavigation.`write$Self$app_6_58_0_wlRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
