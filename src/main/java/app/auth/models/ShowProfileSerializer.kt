/*
 * Converts ShowProfile to and from a serial format as one element, userId, a string that may be
 * null. The field is required yet nullable. Decoding accepts an explicit null but throws
 * MissingFieldException when the element never appears. Encoding always writes it, null included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.auth.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ShowProfileSerializer : GeneratedSerializer<ShowProfile> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.feature.onboard.weblogin.ScriptMessage.ShowProfile", this, 1).apply {
        // isOptional is false, so the element must be present even though its value may be null.
        addElement("userId", false)
    }

    /**
     * The nullable wrapper makes the descriptor report userId's element type as a nullable string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): ShowProfile {
        val struct = decoder.beginStructure(descriptor)
        var userId: String? = null
        var userIdSeen = true
        if (struct.decodeSequentially().not()) {
            userIdSeen = false
            var more = true
            while (more) {
                when (val index = struct.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> more = false
                    0 -> {
                        // The current userId is passed as the previous value; it is null unless
                        // the element already appeared earlier in the same input.
                        userId = struct.decodeNullableSerializableElement(descriptor, 0, StringSerializer, userId)
                        userIdSeen = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            userId = struct.decodeNullableSerializableElement(descriptor, 0, StringSerializer, userId)
        }
        struct.endStructure(descriptor)
        // "userId" may be null but must be present
        if (!userIdSeen) throw MissingFieldException("userId", descriptor.serialName)
        return ShowProfile(userId)
    }

    override fun serialize(encoder: Encoder, value: ShowProfile) {
        val struct = encoder.beginStructure(descriptor)

        // Null is passed to the encoder as the format's null value instead of being skipped.
        struct.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.userId)

        struct.endStructure(descriptor)
    }
}
