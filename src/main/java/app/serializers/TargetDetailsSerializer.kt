package app.serializers

import com.quaranix.messenger.android.io.model.receive.TargetDetails
import app.model2.ArticleParams
import app.model2.ArticleParamsSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Deserializes TargetDetails from "name", "displayName" and "params", all three required by the
 * descriptor.
 */
object TargetDetailsSerializer :  GeneratedSerializer<TargetDetails> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.TargetDetails", this, 3).apply {
            addElement("name", false)
            addElement("displayName", false)
            addElement("params", false)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer, ArticleParamsSerializer,
    )
    override fun serialize(encoder: Encoder, value: TargetDetails) = encoder.encodeStructure(descriptor) {
        TargetDetails.`write$Self`(value, this, descriptor)
    }
    override fun deserialize(decoder: Decoder): TargetDetails {
        var name: String? = null
        var displayName: String? = null
        var params: ArticleParams? = null
        // bit n is set once element n has been read
        var _bitMask = 0

        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                name = decodeStringElement(descriptor, 0)
                displayName = decodeStringElement(descriptor, 1)
                params = decodeSerializableElement(descriptor, 2,ArticleParamsSerializer )
                // All three elements were read in order, so bits 0 to 2 are set: 0b111 = 7.
                _bitMask = 0b111
            } else {
                var complete = true
                while (complete) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> complete = false
                        0 -> { name = decodeStringElement(descriptor, 0); _bitMask = _bitMask or (1 shl 0) }
                        1 -> { displayName = decodeStringElement(descriptor, 1); _bitMask = _bitMask or (1 shl 1) }
                        // The earlier params value is passed as the previous value, so a duplicate
                        // "params" key is decoded against it.
                        2 -> { params = decodeSerializableElement(descriptor, 2,ArticleParamsSerializer, params ); _bitMask = _bitMask or (1 shl 2) }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // name, displayName and params are still null if their keys never arrived; the mask tells
        // the constructor which of them were read.
        return TargetDetails(
            _bitMask,
            name,
            displayName,
            params,
            null
        )
    }
}
