/*
 * Converts LinkBlockResponse to and from a two-element form: a type string and a data object
 * handled by LinkBlockDataResponse's serializer. Both elements are required. Decoding records each
 * seen element in a bit mask and hands that mask to the missing-field helper before building the
 * response. Encoding writes both elements every time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import app.serializers.throwMissingFieldException

import com.quaranix.messenger.android.io.persistence.data.LinkBlockDataResponse
import com.quaranix.messenger.android.io.persistence.data.LinkBlockResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object LinkBlockResponseSerializer : GeneratedSerializer<LinkBlockResponse> {
    /**
     * Built once in init. Index 0 is type and 1 is data, matching childSerializers and the indexes
     * used when reading and writing.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.LinkBlockResponse", this, 2)
        serialDesc.addElement("type", false)
        serialDesc.addElement("data", false)
        this.descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val linkBlockDataSerializer = LinkBlockDataResponse.serializer()
        return arrayOf(String.serializer(), linkBlockDataSerializer)
    }

    override fun deserialize(decoder: Decoder): LinkBlockResponse {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        var type3: String? = null
        // Bit 1 marks type as read and bit 2 marks data; a complete input gives 3.
        var bits0 = 0
        var data4: LinkBlockDataResponse? = null
        if (input.decodeSequentially()) {
            type3 = input.decodeStringElement(desc, 0)
            bits0 = bits0 or 1
            data4 = input.decodeSerializableElement(desc, 1, LinkBlockDataResponse.serializer(), null)
            bits0 = bits0 or 2
        } else {
            var i = 0
            load@ while (i != -1) {
                // Outside sequential mode, elements come in any order until -1; any other index
                // raises UnknownFieldException.
                i = input.decodeElementIndex(desc)
                when (i) {
                    -1 -> break
                    0 -> {
                        type3 = input.decodeStringElement(desc, 0)
                        bits0 = bits0 or 1
                    }
                    1 -> {
                        // The data read so far is passed back as the previous value when the
                        // element repeats.
                        data4 = input.decodeSerializableElement(desc, 1, LinkBlockDataResponse.serializer(), data4)
                        bits0 = bits0 or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        input.endStructure(desc)
        // Called without a guard, with the seen mask and the required mask 3. Input holding only
        // type reaches this call with 1.
        throwMissingFieldException(bits0, 3, descriptor)
        return LinkBlockResponse(
            type = type3 as String,
            data = data4 as LinkBlockDataResponse,
        )
    }

    public override fun serialize(encoder: Encoder, value: LinkBlockResponse) {
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        // There are no default checks here: type and data are always written, in index order.
        output.encodeStringElement(desc, 0, value.type)
        output.encodeSerializableElement(desc, 1, LinkBlockDataResponse.serializer(), value.data)
        output.endStructure(desc)
    }
}
