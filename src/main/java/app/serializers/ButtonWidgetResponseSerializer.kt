package app.serializers

import com.quaranix.messenger.android.io.model.receive.ButtonWidgetResponse
import com.quaranix.messenger.android.io.model.receive.ButtonWidgetSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for ButtonWidgetResponse; all five elements are required, so the mask passed on must
 * carry bits 0 through 4 (31) for the object to be complete.
 */
@OptIn(InternalSerializationApi::class)
object ButtonWidgetResponseSerializer : GeneratedSerializer<ButtonWidgetResponse> {
    /**
     * Element order fixes the index used by decodeElementIndex and the bit in the mask; reordering
     * these changes both.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ButtonWidgetResponse", this, 5).apply {
        addElement("id", false)
        addElement("key", false)
        addElement("slot", false)
        addElement("priority", false)
        addElement("settings", false)
    }


    /**
     * Entries must line up with the element indices above: id, key and slot are strings, priority
     * an Int, settings a nested object.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer(), Int.serializer(), ButtonWidgetSettingsSerializer)
    }

    override fun deserialize(decoder: Decoder): ButtonWidgetResponse {
        val descriptor = descriptor

        // bit n is set once element n has been read
        var localVarBitMask_: Int = 0
        var localVarId0: String? = null
        var localVarKey1: String? = null
        var localVarSlot2: String? = null
        var localVarPriority3: Int = 0
        var localVarSettings4: ButtonWidgetSettingsResponse? = null

        decoder.decodeStructure(descriptor) {
            // Sequential mode means the format promises every element in index order, so all five
            // are read without a loop and the mask is set to 31 (binary 11111) at once.
            if (decodeSequentially()) {
                localVarId0 = decodeStringElement(descriptor, 0)
                localVarKey1 = decodeStringElement(descriptor, 1)
                localVarSlot2 = decodeStringElement(descriptor, 2)
                localVarPriority3 = decodeIntElement(descriptor, 3)
                localVarSettings4 = decodeSerializableElement(descriptor, 4, ButtonWidgetSettingsSerializer)
                localVarBitMask_ = 31
            } else {
                var done = false
                while (!done) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            localVarId0 = decodeStringElement(descriptor, 0)
                            localVarBitMask_ = localVarBitMask_ or 1
                        }
                        1 -> {
                            localVarKey1 = decodeStringElement(descriptor, 1)
                            localVarBitMask_ = localVarBitMask_ or 2
                        }
                        2 -> {
                            localVarSlot2 = decodeStringElement(descriptor, 2)
                            localVarBitMask_ = localVarBitMask_ or 4
                        }
                        3 -> {
                            localVarPriority3 = decodeIntElement(descriptor, 3)
                            localVarBitMask_ = localVarBitMask_ or 8
                        }
                        4 -> {
                            // The previous value is passed in so a repeated settings key can be
                            // merged into what was already read rather than replacing it blindly.
                            localVarSettings4 = decodeSerializableElement(descriptor, 4, ButtonWidgetSettingsSerializer, localVarSettings4)
                            localVarBitMask_ = localVarBitMask_ or 0x10
                        }
                        // Any index outside 0..4 other than DECODE_DONE raises
                        // UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> done = true
                        else -> throw UnknownFieldException(index)
                    }
                }

            }

        }

        // The mask goes first so the constructor can tell which fields arrived; the trailing null
        // fills the constructor's last parameter.
        return ButtonWidgetResponse(
            localVarBitMask_,
            localVarId0,
            localVarKey1,
            localVarSlot2,
            localVarPriority3,
            localVarSettings4,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: ButtonWidgetResponse) {
        val descriptor = descriptor

        encoder.encodeStructure(descriptor) {
            ButtonWidgetResponse.`write$Self$app_6_58_0_wlRelease`(value, this, descriptor)
        }
    }
}
