/*
 * Converts AuthServiceLogin to and from any kotlinx.serialization format as three boolean
 * elements: success, sso and global. The descriptor marks all three as optional. Decoding starts
 * from the defaults, overwrites whichever elements arrive and rejects any unknown index. Encoding
 * drops an element that still holds its default unless the format asks for defaults. The element
 * indices 0 to 2 must agree across the descriptor, childSerializers, deserialize and serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.auth.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AuthServiceLoginSerializer : GeneratedSerializer<AuthServiceLogin> {
    /**
     * Each element is added with isOptional set to true, so input that lacks any of them still
     * decodes.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.feature.onboard.weblogin.ScriptMessage.AuthServiceLogin", this, 3).apply {
        addElement("success", true)
        addElement("sso", true)
        addElement("global", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, BooleanSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): AuthServiceLogin {
        val struct = decoder.beginStructure(descriptor)
        // These start values match the defaults the encoder omits: input holding only sso true
        // yields success true, sso true and global false.
        var success = true
        var sso = false
        var global = false
        // A format that decodes sequentially delivers every element in index order, so the indexed
        // loop is skipped.
        if (struct.decodeSequentially().not()) {
            var more = true
            while (more) {
                when (val index = struct.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> more = false
                    0 -> success = struct.decodeBooleanElement(descriptor, 0)
                    1 -> sso = struct.decodeBooleanElement(descriptor, 1)
                    2 -> global = struct.decodeBooleanElement(descriptor, 2)
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            success = struct.decodeBooleanElement(descriptor, 0)
            sso = struct.decodeBooleanElement(descriptor, 1)
            global = struct.decodeBooleanElement(descriptor, 2)
        }
        struct.endStructure(descriptor)
        return AuthServiceLogin(7, success, sso, global)
    }

    override fun serialize(encoder: Encoder, value: AuthServiceLogin) {
        val struct = encoder.beginStructure(descriptor)
        // Elements holding their default value are only written when the format asks for defaults
        if (!struct.shouldEncodeElementDefault(descriptor, 0) && value.success) Unit else struct.encodeBooleanElement(descriptor, 0,
            value.success
        )
        // Unlike success, sso and global are skipped when false, since false is their default.
        if (!struct.shouldEncodeElementDefault(descriptor, 1) && !value.sso) Unit else struct.encodeBooleanElement(descriptor, 1,
            value.sso
        )
        if (!struct.shouldEncodeElementDefault(descriptor, 2) && !value.global) Unit else struct.encodeBooleanElement(descriptor, 2,
            value.global
        )
        struct.endStructure(descriptor)
    }
}
