/*
 * Converts SubscriptionsResponse to and from kotlinx.serialization formats as five required
 * elements: four strings and the boolean autoSubscribe. deserialize reads the elements either in
 * order or by index, setting one mask bit per element. It refuses to build the object unless all
 * five bits are set. serialize writes all five elements in index order through writeSelf and never
 * skips any, matching a descriptor in which no element is optional.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.SubscriptionsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.SerializationStrategy

object SubscriptionsResponseSerializer : GeneratedSerializer<SubscriptionsResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SubscriptionsResponse") {
        // isOptional = false on every element tells formats that each key must be present.
        // deserialize enforces the same rule through its mask check.
        element("targetType", childSerializers()[0].descriptor, isOptional = false)
        element("senderId", childSerializers()[1].descriptor, isOptional = false)
        element("targetId", childSerializers()[2].descriptor, isOptional = false)
        element("userId", childSerializers()[3].descriptor, isOptional = false)
        element("autoSubscribe", childSerializers()[4].descriptor, isOptional = false)
    } }

    /**
     * The order must follow the descriptor: indices 0 to 3 are strings and index 4 is the boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val booleanSerializer = Boolean.serializer()
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer, booleanSerializer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SubscriptionsResponse {
        val descriptor : SerialDescriptor = descriptor
        val compositeDecoder : CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element index that was read
        var bitMask : Int
        val targetType : String?
        val senderId : String?
        val targetId : String?
        val userId : String?
        val autoSubscribe : Boolean
        // Sequential input supplies every element in order, so the mask is 31, binary 11111, one
        // bit per element.
        if (compositeDecoder.decodeSequentially()) {
           targetType = compositeDecoder.decodeStringElement(descriptor, 0)
            senderId = compositeDecoder.decodeStringElement(descriptor, 1)
            targetId = compositeDecoder.decodeStringElement(descriptor, 2)
            userId = compositeDecoder.decodeStringElement(descriptor, 3)
            autoSubscribe = compositeDecoder.decodeBooleanElement(descriptor, 4)
            bitMask = 31
        } else {
            bitMask = 0
            var targetType6 : String? = null
            var senderId7 : String? = null
            var targetId8 : String? = null
            var userId9 : String? = null
            // This is only a placeholder. If index 4 never arrives, the missing-field check throws
            // before this false can reach the result.
            var autoSubscribe10 = false
            var index : Int = 0
            var done : Boolean = false
            while (!done) {
                index = compositeDecoder.decodeElementIndex(descriptor)
                // -1 is the value of CompositeDecoder.DECODE_DONE, which means no elements remain.
                if (index == -1) {
                    done = true
                } else {
                    // Each known index sets its own bit, and any other index throws
                    // UnknownFieldException. A key seen twice is read again, and the later value
                    // replaces the earlier one.
                    when (index) {
                        0 -> {
                            targetType6 = compositeDecoder.decodeStringElement(descriptor, 0)
                            bitMask = bitMask or 1
                        }
                        1 -> {
                            senderId7 = compositeDecoder.decodeStringElement(descriptor, 1)
                            bitMask = bitMask or 2
                        }
                        2 -> {
                            targetId8 = compositeDecoder.decodeStringElement(descriptor, 2)
                            bitMask = bitMask or 4
                        }
                        3 -> {
                            userId9 = compositeDecoder.decodeStringElement(descriptor, 3)
                            bitMask = bitMask or 8
                        }
                        4 -> {
                            autoSubscribe10 = compositeDecoder.decodeBooleanElement(descriptor, 4)
                            bitMask = bitMask or 16
                        }
                        else ->
                            throw UnknownFieldException(index)
                        }
                    }
                }
           targetType = targetType6
            senderId = senderId7
            targetId = targetId8
            userId = userId9
            autoSubscribe = autoSubscribe10
        }
        compositeDecoder.endStructure(descriptor)

       // Compares the mask with 31 and throws MissingFieldException naming each absent element.
       // For example, if userId is missing, the mask is 1+2+4+16 = 23, bit 8 is clear, and userId
       // is reported. Only after this check passes can the String casts below be sure of non-null
       // values.
       throwMissingFieldException(bitMask, 31, descriptor)
       return SubscriptionsResponse(
           targetType = targetType as String,
           senderId = senderId as String,
           targetId = targetId as String,
           userId = userId as String,
           autoSubscribe = autoSubscribe,
       )
    }

    /**
     * Opening and closing the structure happens here, so writeSelf only emits elements.
     */
    override fun serialize(encoder: Encoder, value: SubscriptionsResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: SubscriptionsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Every element is written without a shouldEncodeElementDefault check, because deserialize
        // rejects input that lacks any of them.
        output.encodeStringElement(serialDesc, 0, value.targetType)
        output.encodeStringElement(serialDesc, 1, value.senderId)
        output.encodeStringElement(serialDesc, 2, value.targetId)
        output.encodeStringElement(serialDesc, 3, value.userId)
        output.encodeBooleanElement(serialDesc, 4, value.autoSubscribe)
    }
}
