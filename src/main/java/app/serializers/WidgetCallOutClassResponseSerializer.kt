/*
 * Converts WidgetCallOutClassResponse to and from kotlinx.serialization formats as one required
 * string element, alertClass. deserialize sets bit 1 when alertClass is read, either sequentially
 * or through the index loop. It throws if that bit is missing before it builds the object.
 * serialize opens the structure, lets writeSelf write alertClass with no default check, and closes
 * the structure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.WidgetCallOutClassResponse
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

object WidgetCallOutClassResponseSerializer : GeneratedSerializer<WidgetCallOutClassResponse> {
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.WidgetCallOutClassResponse") {
        // isOptional = false marks alertClass as a key every input must carry.
        element("alertClass", childSerializers()[0].descriptor, isOptional = false)
    } }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): WidgetCallOutClassResponse {
        val descriptor : SerialDescriptor = descriptor
        val compositeDecoder : CompositeDecoder = decoder.beginStructure(descriptor)
        // It starts as null, and the final cast is reached only after the mask check has shown
        // that a value was decoded.
        var alertClass : String? = null
        // One bit per element index that was read
        var bitMask : Int
        // In sequential mode the single element is read directly and the mask is set to 1, without
        // asking for an index.
        if (compositeDecoder.decodeSequentially()) {
            alertClass = compositeDecoder.decodeStringElement(descriptor, 0)
            bitMask = 1
        } else {
            var index : Int = 0
            var done : Boolean = false
            bitMask = 0
            while (!done) {
                index = compositeDecoder.decodeElementIndex(descriptor)
                // -1 is CompositeDecoder.DECODE_DONE. With one element, 0 is the only valid index
                // and any other throws UnknownFieldException. A repeated alertClass key overwrites
                // the earlier value.
                if (index == -1) {
                    done = true
                } else if (index == 0) {
                    alertClass = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                } else {throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)

       // Throws MissingFieldException naming alertClass when the mask is 0, meaning the input had
       // no alertClass key. With mask 1 it returns, and the cast below holds.
       throwMissingFieldException(bitMask, 1, descriptor)
       return WidgetCallOutClassResponse(
           alertClass = alertClass as String,
       )
    }

    override fun serialize(encoder: Encoder, value: WidgetCallOutClassResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: WidgetCallOutClassResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // Written with no default check because the descriptor marks the element as required.
        output.encodeStringElement(serialDesc, 0, value.alertClass)
    }
}
