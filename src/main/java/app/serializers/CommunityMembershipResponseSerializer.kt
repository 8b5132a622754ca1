/*
 * Converts a response holding a required MembershipStatus between its object form and a
 * one-element structure named "status". The descriptor, childSerializers, deserialize and
 * writeSelf share one lazily looked-up MembershipStatus serializer and all address it as index 0.
 * Decoding accepts fixed-order or indexed input and records in a bit mask whether status arrived.
 * It throws before construction if status did not arrive.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.CommunityMembershipResponse
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object CommunityMembershipResponseSerializer :
    GeneratedSerializer<CommunityMembershipResponse> {
    /**
     * Each entry resolves the serializer for its element type only on the first .value access, and
     * every later call reuses that result.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<MembershipStatus>() },
    )


    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.CommunityMembershipResponse") {
            element("status", childSerializers()[0].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(modelChildSerializers[0].value)

    override fun serialize(encoder: Encoder, value: CommunityMembershipResponse) {
        val encoder = encoder.beginStructure(descriptor)
        writeSelf(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CommunityMembershipResponse {
        val dec = decoder.beginStructure(descriptor)
        // Reads the lazy entries directly instead of calling childSerializers(), which builds a
        // new array on each call.
        val childSerializers = modelChildSerializers
        var seenMask = 1
        var status: MembershipStatus? = null
        if (dec.decodeSequentially()) {
            status = dec.decodeSerializableElement(
                descriptor,
                0,
                childSerializers[0].value as DeserializationStrategy<MembershipStatus>,
                null
            )
        } else {
            var reading = true
            seenMask = 0
            while (reading) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        // The current status is passed as the previous value, so a repeated
                        // "status" key is decoded with the earlier result available; the variable
                        // then holds whatever was returned for the last occurrence.
                        status = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            childSerializers[0].value as DeserializationStrategy<MembershipStatus>,
                            status
                        )
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // With required mask 1, a seenMask of 0 means status never appeared, and the call throws
        // naming the missing element. Otherwise status holds a decoded value when it is cast
        // below.
        throwMissingFieldException(seenMask, 1, descriptor)
        return CommunityMembershipResponse(
            status = status as MembershipStatus,
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: CommunityMembershipResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<MembershipStatus>, value.status)
    }
}
