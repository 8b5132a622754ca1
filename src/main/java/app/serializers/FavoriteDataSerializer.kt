package app.serializers

import com.quaranix.messenger.android.io.model.receive.FavoriteData
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for FavoriteData with a single required element, "favorite", holding a list.
 */
object FavoriteDataSerializer : GeneratedSerializer<FavoriteData> {
    override fun childSerializers(): Array<KSerializer<*>> {
        val listSerializer = FavoriteData.`$childSerializers`[0]
        return arrayOf((listSerializer.value as KSerializer<*>))
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FavoriteData", this,1).apply {
        addElement("favorite", false)
    }

    override fun deserialize(decoder: Decoder): FavoriteData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val cachedChildSerializers = FavoriteData.`$childSerializers`
        val sequentially = compositeDecoder.decodeSequentially()
        // bits of the elements that were read
        var seenMask = 1
        var listOfFav: List<*>? = null
        if (sequentially) {
            listOfFav = compositeDecoder.decodeSerializableElement(descriptor, 0,
                cachedChildSerializers[0].value as DeserializationStrategy<List<*>>, null)
        } else {
            seenMask = 0
            var readItem = true
            while (readItem) {
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (elementIndex) {
                    -1 -> readItem = false
                    0 -> {
                        // Passing the earlier listOfFav as the previous value lets a repeated
                        // "favorite" key merge into it instead of starting over.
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

        // If "favorite" never appeared, the mask is 0 and listOfFav is null.
        return FavoriteData(seenMask, listOfFav, null)
    }

    override fun serialize(encoder: Encoder, value: FavoriteData) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        FavoriteData.`write$Self`(value, compositeEncoder, serialDesc)
        compositeEncoder.endStructure(serialDesc)
    }
}
