package app.serializers

import com.quaranix.messenger.android.io.model.receive.CommunityMembersResponse
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for one optional nullable element, user, decoded with ContactResponseSerializer.
 */
object CommunityMembersResponseSerializer :
    GeneratedSerializer<CommunityMembersResponse> {
    override fun childSerializers() = arrayOf<KSerializer<*>>(ContactResponseSerializer.nullable)

    override fun deserialize(decoder: Decoder): CommunityMembersResponse {
        // Bit 0 marks user as read; without it the constructor keeps the default for the optional
        // field.
        var seenFields = 0
        var user: ContactResponse? = null
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // Formats that cannot decode sequentially report element indexes one at a time until -1.
        if (!input.decodeSequentially()) {
            var decoding = true
            while (decoding) {
                val index = input.decodeElementIndex(descriptor)
                if (index == -1) break
                when (index) {
                    0 -> {
                        user = input.decodeNullableSerializableElement(
                            descriptor, 0,
                            ContactResponseSerializer, user
                        )
                        seenFields = seenFields or 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            user = input.decodeNullableSerializableElement(
                descriptor,
                0,
                ContactResponseSerializer,
                null
            )
            // Sequential decoding reads every element, so presence is assumed.
            seenFields = 1
        }
        input.endStructure(descriptor)
        // Last argument is the constructor marker, always null here.
        return CommunityMembersResponse(seenFields, user, null)
    }

    override fun serialize(encoder: Encoder, value: CommunityMembersResponse) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        CommunityMembersResponse.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quaranix.messenger.android.io.model.receive.CommunityMembersResponse",
            this,
            1
        ).apply {
            addElement("user", true)
        }
}
