/*
 * Reads and writes UserLanguageRequest as a structure with one required string element, language,
 * at index 0. Decoding sets bit 0 of seen1 when language is read and checks that bit before
 * building the request. Encoding writes the string between beginStructure and endStructure.
 */
package app.messenger.serializers

import com.quaranix.messenger.android.io.model.send.UserLanguageRequest
import kotlinx.serialization.KSerializer
import app.serializers.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy
import app.serializers.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UserLanguageRequestSerializer : GeneratedSerializer<UserLanguageRequest>  {

    /**
     * Created on first access. Its single element is non-optional and takes its descriptor from
     * childSerializers, so the two must stay in step.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.send.UserLanguageRequest") {
                element("language", childSerializers()[0].descriptor, isOptional = false)
            } }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.Companion.serializer())

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UserLanguageRequest {
        var language: String? = null
        var seen1 = 0
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // A sequential decoder yields the element directly, so bit 0 is set without an index
        // lookup.
        if (composite.decodeSequentially()) {
            language = composite.decodeStringElement(descriptor, 0)
            seen1 = 0b1
        } else {
            while (true) {
                // Otherwise indices are read until DECODE_DONE. Only index 0 is accepted; any
                // other index goes to UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> language = composite.decodeStringElement(descriptor, 0).also { seen1 = seen1 or 0b1 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // 1 is the required mask for index 0. The cast to String below relies on this check.
        throwMissingFieldException(seen1, 1, descriptor)
        return UserLanguageRequest(
            language = language as String,
        )
    }

    override fun serialize(encoder: Encoder, value: UserLanguageRequest) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: UserLanguageRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.language)
    }
}
