/*
 * Converts PostMessageResponse to and from any kotlinx.serialization format. It describes four
 * elements: a required string sub, and optional nullable iss, jti and height. deserialize reads
 * the elements either in fixed order or by index, and records each one read in a bit mask. It then
 * passes the mask and the values to the class's constructor. serialize leaves the field writing to
 * the class's write$Self, and the file-level annotations allow the library's internal serializer
 * types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.ui.widget

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable

object PostMessageResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse> {
	override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse::class.java.name, 
this, 4).apply {
		// Element indexes here must match childSerializers and the index branches in deserialize.
		// The second argument marks an element optional, so only sub is required.
		addElement("sub", false)
addElement("iss", true)
addElement("jti", true)
addElement("height", true)
}

    /**
     * Gives each element's serializer in descriptor index order. The last three are nullable, so
     * null is a valid value for them.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
       return arrayOf(kotlinx.serialization.internal.StringSerializer,
kotlinx.serialization.internal.StringSerializer.nullable,
kotlinx.serialization.internal.StringSerializer.nullable,
kotlinx.serialization.internal.DoubleSerializer.nullable)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse {
        var sub: kotlin.String? = null
var iss: kotlin.String? = null
var jti: kotlin.String? = null
var height: kotlin.Double? = null
        

        // Bit i is set once element i has been decoded. For example, reading only sub and height
        // gives 0x01 or 0x08 = 0x09.
        var flags: Int = 0x0
        val compositeDecoder = decoder.beginStructure(this.descriptor)
        

        // In sequential mode all four elements are read in index order without asking for indexes,
        // so the mask always ends as 0x0F.
        if (compositeDecoder.decodeSequentially()) {
            sub = compositeDecoder.decodeStringElement(this.descriptor, 0)
flags = flags or 0x01

            iss = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 1, kotlinx.serialization.internal.StringSerializer, null)
flags = flags or 0x02

            jti = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 2, kotlinx.serialization.internal.StringSerializer, null)
flags = flags or 0x04

            height = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 3, kotlinx.serialization.internal.DoubleSerializer, null)
flags = flags or 0x08

        } else
            while (true) {
                // Otherwise the decoder yields indexes in any order until DECODE_DONE, and an
                // index outside 0..3 throws UnknownFieldException. If an index repeats, the later
                // value wins. The current value is passed in as the previous value.
                when (val index = compositeDecoder.decodeElementIndex(this.descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                    else ->
                        when (index) {
                            0 -> {sub = compositeDecoder.decodeStringElement(this.descriptor, 0)
flags = flags or 0x01

}
1 -> {iss = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 1, kotlinx.serialization.internal.StringSerializer, iss)
flags = flags or 0x02

}
2 -> {jti = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 2, kotlinx.serialization.internal.StringSerializer, jti)
flags = flags or 0x04

}
3 -> {height = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 3, kotlinx.serialization.internal.DoubleSerializer, height)
flags = flags or 0x08

}
else -> throw kotlinx.serialization.UnknownFieldException(index)
                        }
                }
            }
        // Closes the structure opened by beginStructure. It runs only after every element has been
        // read.
        compositeDecoder.endStructure(this.descriptor)

        // the seen-fields mask lets the serialization constructor check required and default fields
        return com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse(flags,
sub,
iss,
jti,
height,
null
        )
    }
    /**
     * Opens a structure with this descriptor, lets write$Self emit the fields, then closes it. The
     * begin and end calls must bracket the writes.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse) {
        val compositeOutput = encoder.beginStructure(this.descriptor)
        com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse.`write$Self`(value, compositeOutput, this.descriptor)
compositeOutput.endStructure(this.descriptor)
    }
}
