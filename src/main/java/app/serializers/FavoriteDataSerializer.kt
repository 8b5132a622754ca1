/*
 * A hand-written GeneratedSerializer for FavoriteData, whose single required element "favorite" is
 * a list of strings. Decoding takes one of two paths: a sequential path when the format promises
 * elements in order, or an index-driven loop otherwise. Both paths record what was read in
 * seenMask, which is checked after endStructure to reject input with no "favorite". Encoding
 * always writes the list.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.FavoriteData
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object FavoriteDataSerializer : GeneratedSerializer<FavoriteData> {
    /**
     * The list serializer is resolved on first use and then reused; position 0 matches element
     * index 0.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<List<String>>() },
    )

    override fun childSerializers(): Array<KSerializer<*>> {
        val listSerializer = modelChildSerializers[0]
        return arrayOf(listSerializer.value)
    }

    /**
     * The descriptor is built lazily from childSerializers, and "favorite" is marked required,
     * which is why a missing key fails in deserialize.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FavoriteData") {
        element("favorite", childSerializers()[0].descriptor, isOptional = false)
    } }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FavoriteData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val cachedChildSerializers = modelChildSerializers
        val sequentially = compositeDecoder.decodeSequentially()
        // bits of the elements that were read
        var seenMask = 1
        var listOfFav: List<*>? = null
        // A sequential decoder always supplies element 0, so seenMask keeps its starting value of
        // 1 on this path.
        if (sequentially) {
            listOfFav = compositeDecoder.decodeSerializableElement(descriptor, 0,
                cachedChildSerializers[0].value as DeserializationStrategy<List<*>>, null)
        } else {
            // On the indexed path the element may be absent, so the mask starts clear and is set
            // only when index 0 actually arrives.
            seenMask = 0
            var readItem = true
            while (readItem) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index other than 0
                // throws UnknownFieldException.
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    -1 -> readItem = false
                    0 -> {
                        // If the key repeats, it is decoded again with the earlier list passed as
                        // the previous value.
                        listOfFav = compositeDecoder.decodeSerializableElement(
                            descriptor, 0,
                            cachedChildSerializers[0].value as DeserializationStrategy<List<*>>,
                            listOfFav
                        )
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Required mask 1 covers "favorite". For input {}, seenMask is 0, bit 0 is missing and a
        // MissingFieldException is thrown.
        throwMissingFieldException(seenMask, 1, descriptor)
        // The cast is unchecked and does not check the type of each element.
        return FavoriteData(
            favorite = listOfFav as List<String>,
        )
    }

    /**
     * beginStructure, writeSelf and endStructure must run in this order so the element sits inside
     * the structure.
     */
    override fun serialize(encoder: Encoder, value: FavoriteData) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        writeSelf(value, compositeEncoder, serialDesc)
        compositeEncoder.endStructure(serialDesc)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: FavoriteData, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<List<String>>, value.favorite)
    }
}
