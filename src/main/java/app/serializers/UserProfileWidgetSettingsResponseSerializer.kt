/*
 * Maps UserProfileWidgetSettingsResponse to a structure of two optional nullable Booleans,
 * _hideMobile and _showInfo, and a required _selectedUser string. Decoding tracks which elements
 * arrived in a bit mask and requires only bit 4, the one for _selectedUser; the two flags fall
 * back to null when missing. Encoding leaves out a null flag unless the encoder asks for defaults,
 * while _selectedUser is always written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.UserProfileWidgetSettingsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object UserProfileWidgetSettingsResponseSerializer :
    GeneratedSerializer<UserProfileWidgetSettingsResponse> {
    /**
     * isOptional here must agree with the mask passed to throwMissingFieldException in
     * deserialize: elements 0 and 1 optional, element 2 required.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.UserProfileWidgetSettingsResponse") {
            element("_hideMobile", childSerializers()[0].descriptor, isOptional = true)
            element("_showInfo", childSerializers()[1].descriptor, isOptional = true)
            element("_selectedUser", childSerializers()[2].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The two flags use nullable Boolean serializers, so an explicit null in the input decodes
        // instead of failing.
        return arrayOf(
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UserProfileWidgetSettingsResponse {
        val dec = decoder.beginStructure(descriptor)
        var _hideMobile: Boolean? = null
        var _showInfo: Boolean? = null
        var _selectedUser: String? = null
        // bit set of the elements read so far
        var seen = 0
        if (dec.decodeSequentially()) {
            _hideMobile = dec.decodeNullableSerializableElement(descriptor,
                0,
                Boolean.serializer(),
                null)
            _showInfo = dec.decodeNullableSerializableElement(descriptor,
                1,
                Boolean.serializer(),
                null)
            _selectedUser = dec.decodeStringElement(descriptor, 2)
            // Sets all three bits, 1+2+4, because the sequential path reads every element.
            seen = 7
        } else {
            decode@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    -1 -> break@decode
                    0 -> {
                        // The previous value passed in is the flag read so far, or null the first
                        // time the element appears.
                        _hideMobile = dec.decodeNullableSerializableElement(descriptor,
                            0,
                            Boolean.serializer(),
                            _hideMobile)
                        seen = seen or 1
                    }
                    1 -> {
                        _showInfo = dec.decodeNullableSerializableElement(descriptor,
                            1,
                            Boolean.serializer(),
                            _showInfo)
                        seen = seen or 2
                    }
                    2 -> {
                        _selectedUser = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Mask 4 checks only _selectedUser: seen = 3 (both flags, no user) gives 3 and 4 = 0, not
        // 4, so it throws; seen = 4 passes even with no flags.
        throwMissingFieldException(seen, 4, descriptor)
        // A flag the input omitted is set to null here; one that was present keeps its decoded
        // value, which may itself be null.
        return UserProfileWidgetSettingsResponse(
            _hideMobile = if (seen and 1 != 0) _hideMobile else null,
            _showInfo = if (seen and 2 != 0) _showInfo else null,
            _selectedUser = _selectedUser as String,
        )
    }

    override fun serialize(encoder: Encoder, `value`: UserProfileWidgetSettingsResponse) {
        val dec = encoder.beginStructure(descriptor)
        if (dec.shouldEncodeElementDefault(descriptor, 0) || `value`._hideMobile != null) dec.encodeNullableSerializableElement(
            descriptor,
            0,
            Boolean.serializer(),
            `value`._hideMobile)
        if (dec.shouldEncodeElementDefault(descriptor, 1) || `value`._showInfo != null) dec.encodeNullableSerializableElement(
            descriptor,
            1,
            Boolean.serializer(),
            `value`._showInfo)
        // Written unconditionally, since the element is required and non-null.
        dec.encodeStringElement(descriptor, 2, `value`._selectedUser)
        dec.endStructure(descriptor)
    }
}
