/*
 * Converts AuthServiceLogout to and from a serial format as one boolean element, success, which
 * has no default. Decoding tracks whether success arrived and throws MissingFieldException after
 * the structure ends if it did not. Encoding always writes the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.auth.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AuthServiceLogoutSerializer : GeneratedSerializer<AuthServiceLogout> {

    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.feature.onboard.weblogin.ScriptMessage.AuthServiceLogout", this, 1).apply {
            // isOptional is false, so formats treat success as a required element.
            addElement("success", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun deserialize(decoder: Decoder): AuthServiceLogout {
        val struct = decoder.beginStructure(descriptor)
        var success = false
        // Starts true because the sequential branch always reads element 0; only the indexed loop
        // resets it and must then see the element.
        var successSeen = true

        if (struct.decodeSequentially().not()) {
            successSeen = false
            var more = true
            while (more) {
                when (val index = struct.decodeElementIndex(descriptor)) {
                    // DECODE_DONE ends the loop; any index other than 0 is an unknown element and
                    // aborts decoding.
                    CompositeDecoder.DECODE_DONE -> more = false
                    0 -> {
                        success = struct.decodeBooleanElement(descriptor, 0)
                        successSeen = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            success = struct.decodeBooleanElement(descriptor, 0)
        }

        struct.endStructure(descriptor)

        // "success" has no default value and must be present
        if (!successSeen) throw MissingFieldException("success", descriptor.serialName)

        return AuthServiceLogout(success)
    }

    override fun serialize(encoder: Encoder, value: AuthServiceLogout) {
        val struct = encoder.beginStructure(descriptor)

        // There is no default to compare against, so the element is written whatever its value.
        struct.encodeBooleanElement(descriptor, 0, value.success)

        struct.endStructure(descriptor)
    }
}
