/*
 * Converts ImageUrls2 to and from a two-element structure of nullable strings, avatar and cover.
 * serialize leaves out an element equal to the empty string unless the format asks for defaults,
 * and deserialize turns an absent element into the empty string, so an omitted element reads back
 * as it was written. An explicit null is kept as null in both directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.KSerializer
import model.response.ImageUrls2
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object ContactImageUrlsSerializer : GeneratedSerializer<ImageUrls2> {
        /**
         * Both elements are optional and nullable, so input may omit either one, give null, or be
         * an empty object.
         */
        override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ContactResponse.ImageUrls") {
            element("avatar", childSerializers()[0].descriptor, isOptional = true)
            element("cover", childSerializers()[1].descriptor, isOptional = true)
        } }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(String.serializer().nullable, String.serializer().nullable)
        }

        override fun serialize(encoder: Encoder, value: ImageUrls2) {
            val descriptor = descriptor
            var output = encoder.beginStructure(descriptor)
            // A null avatar differs from the empty string, so it is written as an explicit null.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.avatar != "")
                output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.avatar)
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.cover != "")
                output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.cover)
            output.endStructure(descriptor)
        }

        /**
         * Uses the same bit-mask scheme as a generated serializer, but with no required elements
         * there is no missing-field check: bit 0 is avatar and bit 1 is cover.
         */
        override fun deserialize(decoder: Decoder): ImageUrls2 {
            val descriptor = descriptor
            var input = decoder.beginStructure(descriptor)

            // one bit per element read
            var bitMask0 = 0
            var avatar: String? = null
            var cover: String? = null

            if (input.decodeSequentially()) {
                avatar = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                cover = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                // 3 sets bits 0 and 1, since both elements were read in order.
                bitMask0 = 3
            } else {
                var index = 0
                var shouldLoop = true
                while (shouldLoop) {
                    index = input.decodeElementIndex(descriptor)
                    when (index) {
                        -1 -> shouldLoop = false
                        0 -> {
                            avatar = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), avatar)
                            bitMask0 = bitMask0 or 1
                        }
                        1 -> {
                            cover = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), cover)
                            bitMask0 = bitMask0 or (1 shl 1)
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            input.endStructure(descriptor)
            // An element whose bit is clear gets the empty string. For example, input with only
            // cover leaves bitMask0 at 2, so avatar becomes empty and cover keeps its decoded
            // value.
            return ImageUrls2(
                avatar = if (bitMask0 and 1 != 0) avatar else "",
                cover = if (bitMask0 and 2 != 0) cover else "",

            )
        }
    }
