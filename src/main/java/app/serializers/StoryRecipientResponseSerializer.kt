package app.serializers

import com.quaranix.messenger.android.io.model.receive.StoryRecipientResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object StoryRecipientResponseSerializer : GeneratedSerializer<StoryRecipientResponse> {
    override val descriptor: SerialDescriptor

    init {
        // id, name and type are marked required. Only imageUrl is optional.
        descriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.StoryRecipientResponse", this, 4).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("type", false)
            addElement("imageUrl", true)
        }
    }

    /**
     * Entries are positional and must line up with the descriptor indices 0 to 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): StoryRecipientResponse {
        val thisDescriptor = descriptor
        val composite = decoder.beginStructure(thisDescriptor)
        var _id: String? = null
        var _name: String? = null
        var _type: String? = null
        var _imageUrl: String? = null
        // Bit n is set when element n was read. For example, id plus type gives 1 or 4 = 5.
        var flags = 0
        if (composite.decodeSequentially()) { // sequential decoding protocol
            _id = composite.decodeStringElement(thisDescriptor, 0)
            _name = composite.decodeStringElement(thisDescriptor, 1)
            _type = composite.decodeStringElement(thisDescriptor, 2)
            _imageUrl = composite.decodeNullableSerializableElement(thisDescriptor, 3, StringSerializer, null)
            // Sequential mode reads all four elements, so all four low bits are set (0xf).
            flags = 0xf
        } else {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(thisDescriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> {
                        _id = composite.decodeStringElement(thisDescriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        _name = composite.decodeStringElement(thisDescriptor, 1)
                        flags = flags or 2
                    }
                    2 -> {
                        _type = composite.decodeStringElement(thisDescriptor, 2)
                        flags = flags or 4
                    }
                    3 -> {
                        // The earlier value is passed in so a repeated imageUrl key is decoded
                        // against it.
                        _imageUrl = composite.decodeNullableSerializableElement(thisDescriptor, 3, StringSerializer, _imageUrl)
                        flags = flags or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(thisDescriptor)
        // The flags come first and the fields follow in index order. The final null fills the
        // constructor's last parameter.
        return StoryRecipientResponse(
            flags,
            _id,
            _name,
            _type,
            _imageUrl,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: StoryRecipientResponse) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        StoryRecipientResponse.`write$Self$app_6_58_0_wlRelease`(value, composite, serialDescriptor)
        composite.endStructure(serialDescriptor)
    }
}
