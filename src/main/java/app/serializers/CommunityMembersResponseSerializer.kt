/*
 * Reads and writes CommunityMembersResponse with kotlinx.serialization, handling its single
 * optional, nullable user element through ContactResponseSerializer. deserialize collects the
 * element into a local and a bitmask of seen fields, and the response gets user only when bit 0 is
 * set. serialize goes through writeSelf, which leaves user out when it is null unless the encoder
 * asks for defaults. The file-level suppressions let this file reach members the library marks
 * internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.CommunityMembersResponse
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object CommunityMembersResponseSerializer :
    GeneratedSerializer<CommunityMembersResponse> {
    override fun childSerializers() = arrayOf<KSerializer<*>>(ContactResponseSerializer.nullable)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CommunityMembersResponse {
        var seenFields = 0
        var user: ContactResponse? = null
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // Non-sequential formats return element indexes until -1, and any index other than 0
        // throws UnknownFieldException.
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
                        // For input with no user key the loop exits at once, seenFields stays 0
                        // and the response gets null; input with "user": null sets the bit but
                        // also yields null.
                        seenFields = seenFields or 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            // A sequential decoder always supplies element 0, so user is counted as seen.
            user = input.decodeNullableSerializableElement(
                descriptor,
                0,
                ContactResponseSerializer,
                null
            )
            seenFields = 1
        }
        input.endStructure(descriptor)
        return CommunityMembersResponse(
            user = if (seenFields and 1 != 0) user else null,
        )
    }

    override fun serialize(encoder: Encoder, value: CommunityMembersResponse) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.CommunityMembersResponse") {
            // isOptional = true matches writeSelf dropping a null user and deserialize accepting
            // its absence.
            element("user", childSerializers()[0].descriptor, isOptional = true)
        } }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: CommunityMembersResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // shouldEncodeElementDefault lets the encoder's configuration force output of a null user;
        // otherwise only a non-null user is written, and decoding that output still gives null.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.user != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<ContactResponse>, value.user)
        }
    }
}
