package app.serializers

import com.quaranix.messenger.android.io.model.receive.PollWidgetSettingsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Nine elements; the mask uses bits 0 to 8, for example reading only question and options gives
 * 0b100010000 = 272.
 */
object PollWidgetSettingsSerializer : GeneratedSerializer<PollWidgetSettingsResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(PollWidgetSettingsResponse::class.java.name, this, 9).apply {
            addElement("_hideMobile", true)
            addElement("_frozen", true)
            addElement("_showResults", true)
            addElement("_anonymous", true)
            // "question" and "_options" are the required elements; the constructor is expected to
            // reject a mask missing bit 4 or bit 8.
            addElement("question", false)
            addElement("description", true)
            addElement("_maxAnswers", true)
            addElement("_nextOptionId", true)
            addElement("_options", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            PollWidgetSettingsResponse.`$childSerializers`[8].value
        )
    }

    override fun deserialize(decoder: Decoder): PollWidgetSettingsResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var calledFlags0: Int = 0
        var localVar0: Boolean? = null
        var localVar1: Boolean? = null
        var localVar2: Boolean? = null
        var localVar3: Boolean? = null
        var localVar4: String? = null
        var localVar5: String? = null
        var localVar6: Int? = null
        var localVar7: Int? = null
        var localVar8: List<PollWidgetOptionSettingsResponse>? = null
        if (compositeDecoder.decodeSequentially()) {
            localVar0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, localVar0)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000000001
            localVar1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, localVar1)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000000010
            localVar2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, localVar2)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000000100
            localVar3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, localVar3)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000001000
            // question is decoded as a plain string, so a JSON null here fails instead of becoming
            // null.
            localVar4 = compositeDecoder.decodeStringElement(descriptor, 4)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000010000
            localVar5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, localVar5)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000000100000
            localVar6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, IntSerializer, localVar6)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000001000000
            localVar7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, IntSerializer, localVar7)
            calledFlags0 = calledFlags0 or 0b00000000000000000000000010000000
            localVar8 = compositeDecoder.decodeSerializableElement(
                descriptor,
                8,
                PollWidgetSettingsResponse.`$childSerializers`[8].value as DeserializationStrategy<List<PollWidgetOptionSettingsResponse>>,
                localVar8
            )
            calledFlags0 = calledFlags0 or 0b00000000000000000000000100000000
        } else {
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> { localVar0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, localVar0)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000000001
                    }
                    1 -> { localVar1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, localVar1)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000000010
                    }
                    2 -> { localVar2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, localVar2)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000000100
                    }
                    3 -> { localVar3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, localVar3)
                            calledFlags0 = calledFlags0 or 0b00000000000000000000000000001000
                        }
                    4 -> { localVar4 = compositeDecoder.decodeStringElement(descriptor, 4)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000010000
                    }
                    5 -> { localVar5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, localVar5)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000000100000
                    }
                    6 ->{ localVar6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, IntSerializer, localVar6)
                            calledFlags0 = calledFlags0 or 0b00000000000000000000000001000000
                    }
                    7 -> { localVar7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, IntSerializer, localVar7)
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000010000000
                    }
                    8 -> { localVar8 = compositeDecoder.decodeSerializableElement(descriptor, 8, PollWidgetSettingsResponse.`$childSerializers`[8].value as DeserializationStrategy<List<PollWidgetOptionSettingsResponse>>,
                        localVar8
                    )
                        calledFlags0 = calledFlags0 or 0b00000000000000000000000100000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closing the structure after the last element lets the format detect trailing or
        // malformed content.
        compositeDecoder.endStructure(descriptor)
        // The mask of read elements lets the constructor check required fields and apply defaults
        return PollWidgetSettingsResponse(
            calledFlags0,
            localVar0,
            localVar1,
            localVar2,
            localVar3,
            localVar4,
            localVar5,
            localVar6,
            localVar7,
            localVar8,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: PollWidgetSettingsResponse) {
        with(encoder.beginStructure(descriptor)) {
            // Writing is delegated to the class's generated write$Self, which decides which
            // defaulted fields to emit.
            PollWidgetSettingsResponse.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }
}
