/*
 * Converts PullToRefreshSidebar to and from a serial format as one required boolean element,
 * enabled. Decoding reads either sequentially or by element index and records whether enabled was
 * read. If the structure ends without it, decoding throws MissingFieldException. Encoding always
 * writes enabled.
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

object PullToRefreshSidebarSerializer : GeneratedSerializer<PullToRefreshSidebar> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.feature.onboard.weblogin.ScriptMessage.PullToRefreshSidebar", this, 1).apply {
        // isOptional is false, which marks enabled as required in the descriptor.
        addElement("enabled", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun deserialize(decoder: Decoder): PullToRefreshSidebar {
        val struct = decoder.beginStructure(descriptor)
        var enabled = false
        // True for the sequential path, which reads element 0 unconditionally; the indexed path
        // clears it and sets it only when index 0 arrives, so JSON input {} fails.
        var enabledSeen = true
        if (struct.decodeSequentially().not()) {
            enabledSeen = false
            var more = true
            while (more) {
                when (val index = struct.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> more = false
                    0 -> {
                        enabled = struct.decodeBooleanElement(descriptor, 0)
                        enabledSeen = true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            enabled = struct.decodeBooleanElement(descriptor, 0)
        }
        // endStructure runs before the presence check, so a missing field is reported only after
        // the whole structure has been consumed.
        struct.endStructure(descriptor)
        // "enabled" has no default value and must be present
        if (!enabledSeen) throw MissingFieldException("enabled", descriptor.serialName)
        return PullToRefreshSidebar(enabled)
    }

    override fun serialize(encoder: Encoder, value: PullToRefreshSidebar) {
        val struct = encoder.beginStructure(descriptor)

        // Written for both true and false, because there is no default to skip.
        struct.encodeBooleanElement(descriptor, 0, value.enabled)

        struct.endStructure(descriptor)

    }
}
