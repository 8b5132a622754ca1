package app.serializers

import com.quaranix.messenger.android.io.model.receive.CalloutWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.WidgetCallOutClassResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Hand-written counterpart of a plugin serializer; element order here must match the constructor
 * argument order and the write$Self output.
 */
object CalloutWidgetSettingsSerializer : GeneratedSerializer<CalloutWidgetSettingsResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(CalloutWidgetSettingsResponse::class.java.name, this, 3).apply {
        addElement("_hideMobile", true)
        addElement("md_text", true)
        // "_callout" is the only element marked as not optional, so its bit in the read mask is
        // what the constructor checks.
        addElement("_callout", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries line up with descriptor indices 0 to 2; only the callout serializer is
        // non-nullable.
        return arrayOf(BooleanSerializer.nullable, StringSerializer.nullable, WidgetCallOutClassResponseSerializer)
    }

    override fun deserialize(decoder: Decoder): CalloutWidgetSettingsResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var calledFlags0: Int = 0
        var localVar0: Boolean? = null
        var localVar1: String? = null
        var localVar2: WidgetCallOutClassResponse? = null
        // In sequential mode the format promises every element in index order, so all three are
        // read without asking for indices.
        if (compositeDecoder.decodeSequentially()) {
            localVar0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, localVar0)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000000001
            localVar1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, localVar1)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000000010
            localVar2 = compositeDecoder.decodeSerializableElement(
                descriptor,
                2,
                WidgetCallOutClassResponseSerializer,
                localVar2
            )
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000000100
        } else {
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    // Keys the descriptor does not know never reach here as indices; an unexpected
                    // index fails with UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 ->{
                        localVar0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, localVar0)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000000001
                    }
                    1 -> {
                        localVar1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, localVar1)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000000010
                    }
                    2 -> {
                        localVar2 = compositeDecoder.decodeSerializableElement(
                            descriptor,
                            2,
                            WidgetCallOutClassResponseSerializer,
                            localVar2
                        )
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000000100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Must run after the loop so the decoder can verify the object was fully consumed.
        compositeDecoder.endStructure(descriptor)
        // The mask of read elements lets the constructor check required fields and apply defaults
        return CalloutWidgetSettingsResponse(
            calledFlags0,
            localVar0,
            localVar1,
            localVar2,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: CalloutWidgetSettingsResponse) {
        with(encoder.beginStructure(descriptor)) {
            CalloutWidgetSettingsResponse.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
