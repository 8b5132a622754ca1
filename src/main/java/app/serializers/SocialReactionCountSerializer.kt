package app.serializers

import com.quaranix.messenger.android.io.model.receive.SocialReactionCount
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SocialReactionCountSerializer : GeneratedSerializer<SocialReactionCount> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SocialReactionCount", this, 2).apply {
            // Both elements are declared optional, so a missing key leaves its bit clear and the
            // constructor can apply the property default instead of failing.
            addElement("count", true)
            addElement("reactionType", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): SocialReactionCount {
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var index1 = 0

        var input1: Int? = null
        var input2: String? = null

        if (composite.decodeSequentially()) {
            // The nullable decode accepts an explicit null for the key, which still counts as read
            // and sets its bit.
            input1 = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer)
            input2 = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer)
            // 3 is binary 11: bits 0 and 1, one per element, since sequential mode always reads
            // both.
            index1 = 3
        } else {
            while (true) {
                when (val input0 = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break

                    0 -> {
                        // A duplicate "count" key overwrites the earlier value and sets the same
                        // bit again, so the mask cannot overflow.
                        input1 = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer, input1)
                        index1 = index1 or 1
                    }

                    1 -> {
                        input2 = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, input2)
                        index1 = index1 or 2
                    }

                    else -> throw UnknownFieldException(input0)
                }
            }
        }
        composite.endStructure(descriptor)

        // A mask of 0 means neither key appeared; the trailing null is the constructor's marker
        // argument.
        return SocialReactionCount(index1, input1, input2, null)
    }

    override fun serialize(encoder: Encoder, value: SocialReactionCount) {
        val composite = encoder.beginStructure(descriptor)
        SocialReactionCount.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
