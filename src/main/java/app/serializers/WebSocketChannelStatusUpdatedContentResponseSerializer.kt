/*
 * Converts WebSocketChannelStatusUpdatedContentResponse to and from kotlinx.serialization formats
 * as an optional string channelId and two optional long counts, unreadCount and oldUnreadCount.
 * deserialize creates the object with its no-argument constructor. It then assigns only the
 * properties whose mask bit was set, so absent keys keep whatever the class itself gives them.
 * serialize writes each property only when it differs from the value it is compared with, or when
 * the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedContentResponse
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

object WebSocketChannelStatusUpdatedContentResponseSerializer : GeneratedSerializer<WebSocketChannelStatusUpdatedContentResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedContentResponse") {
        element("channelId", childSerializers()[0].descriptor, isOptional = true)
        element("unreadCount", childSerializers()[1].descriptor, isOptional = true)
        element("oldUnreadCount", childSerializers()[2].descriptor, isOptional = true)
    } }

    override fun childSerializers(): Array<KSerializer<*>> {
        val longSerializer = Long.serializer()
        // Index 0 uses the string serializer, and indices 1 and 2 share the long serializer. The
        // descriptor reads the element descriptors from these positions.
        return arrayOf(String.serializer(), longSerializer, longSerializer)
    }

    override fun deserialize(decoder: Decoder): WebSocketChannelStatusUpdatedContentResponse {
        val descriptor : SerialDescriptor = descriptor
        val compositeDecoder : CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element index that was read
        var bitMask : Int
        val channelId: String?
        val unreadCount : Long
        val oldUnreadCount : Long
        if (compositeDecoder.decodeSequentially()) {
           channelId= compositeDecoder.decodeStringElement(descriptor, 0)
            unreadCount = compositeDecoder.decodeLongElement(descriptor, 1)
            oldUnreadCount = compositeDecoder.decodeLongElement(descriptor, 2)
            // All three elements arrive in order, so the mask is 7, binary 111.
            bitMask = 7
        } else {
            bitMask = 0
            var channelId11 : String? = null
            // These zeros reach the result only if the matching key was read, since the
            // assignments below check the mask first.
            var unreadCount2 : Long = 0
            var oldUnreadCount3 : Long = 0
            var index : Int = 0
            var done : Boolean = false
            while (!done) {
                index = compositeDecoder.decodeElementIndex(descriptor)
                // -1 is CompositeDecoder.DECODE_DONE, the end of the elements.
                if (index == -1) {
                    done = true
                } else {
                    // Indices 0, 1 and 2 set bits 1, 2 and 4. Any other index throws
                    // UnknownFieldException.
                    when (index) {
                        0 -> {
                            channelId11 = compositeDecoder.decodeStringElement(descriptor, 0)
                            bitMask = bitMask or 1
                        }
                        1 -> {
                            unreadCount2 = compositeDecoder.decodeLongElement(descriptor, 1)
                            bitMask = bitMask or 2
                        }
                        2 -> {
                            oldUnreadCount3 = compositeDecoder.decodeLongElement(descriptor, 2)
                            bitMask = bitMask or 4
                        }
                        else ->
                            throw UnknownFieldException(index)
                        }
                    }
                }
           channelId= channelId11
            unreadCount = unreadCount2
            oldUnreadCount = oldUnreadCount3
        }
        compositeDecoder.endStructure(descriptor)

       // For input holding only unreadCount = 5, the mask is 2. So unreadCount becomes 5, and
       // channelId and oldUnreadCount are never assigned. The cast on channelId holds whenever bit
       // 1 is set, because every path that sets that bit also stores a decoded string.
       return WebSocketChannelStatusUpdatedContentResponse().also {
           if (bitMask and 1 != 0) it.channelId = channelId as String
           if (bitMask and 2 != 0) it.unreadCount = unreadCount
           if (bitMask and 4 != 0) it.oldUnreadCount = oldUnreadCount
       }
    }

    override fun serialize(encoder: Encoder, value: WebSocketChannelStatusUpdatedContentResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each property is skipped when it equals the value compared here, unless
        // shouldEncodeElementDefault returns true for its index. So a count of 0L is left out by
        // default, and when read back that property is not assigned.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.channelId != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.channelId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.unreadCount != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 1, value.unreadCount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.oldUnreadCount != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 2, value.oldUnreadCount)
        }
        // Elements are written inline between beginStructure and this call; there is no separate
        // writeSelf step.
        compositeEncoder.endStructure(descriptor)
    }
}
