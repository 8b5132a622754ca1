package app.serializers

import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for four optional nullable strings s1 to s4; each bit of the seen mask records which
 * of them appeared.
 */
@OptIn(InternalSerializationApi::class)
object NotificationMessageArgumentsResponseSerializer : GeneratedSerializer<NotificationMessageArgumentsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse", this, 4).apply {
            addElement("s1", true)
            addElement("s2", true)
            addElement("s3", true)
            addElement("s4", true)
        }


    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): NotificationMessageArgumentsResponse =
        decoder.decodeStructure(descriptor) {
            // bit mask of the elements that were present in the input
            var seenMask = 0
            var s1: String? = null
            var s2: String? = null
            var s3: String? = null
            var s4: String? = null

            // All four elements arrive in index order, so the mask is 1 + 2 + 4 + 8 = 15.
            if (decodeSequentially()) { // sequential decoding protocol
                s1 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                s2 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                s3 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                s4 = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
                seenMask = 15
            } else {
                while (true) {
                    // Element indices come from the descriptor; an index outside 0 to 3 throws
                    // UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break

                        0 -> {
                            // The current value is passed in so a repeated key is decoded again on
                            // top of it.
                            s1 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), s1)
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            s2 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), s2)
                            seenMask = seenMask or 2
                        }
                        2 -> {
                            s3 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), s3)
                            seenMask = seenMask or 4
                        }
                        3 -> {
                            s4 = decodeNullableSerializableElement(descriptor, 3, String.serializer(), s4)
                            seenMask = seenMask or 8
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // A mask of 0 means no element was present, so every field keeps its constructor
            // default.
            NotificationMessageArgumentsResponse(seenMask, s1, s2, s3, s4, null)
        }

    override fun serialize(encoder: Encoder, value: NotificationMessageArgumentsResponse) =
        encoder.encodeStructure(descriptor) {
            NotificationMessageArgumentsResponse.`write$Self`(value, this, descriptor)
        }
}
