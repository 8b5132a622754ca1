/*
 * Converts TeaserMedia to and from any kotlinx.serialization format over five optional elements:
 * url, type, thumbnail, focalPoint and dimension, at indexes 0 to 4. The descriptor fixes those
 * indexes, and childSerializers, deserialize and serialize all address elements by them, so all
 * four must change together. Decoding records the indexes that arrived in a five-bit mask and
 * turns every missing element into null. Encoding skips null elements unless the format asks for
 * defaults. No element is required, so no missing-field check runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import com.quaranix.messenger.android.io.persistence.data.`TeaserMedia$TeaserMediaType` as TeaserMediaType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object TeaserMediaSerializer : GeneratedSerializer<TeaserMedia> {
    /**
     * Each entry resolves its serializer on first access and keeps it after that.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<TeaserMediaType>() },
        lazy { kotlinx.serialization.serializer<ThumbNail>() },
        lazy { kotlinx.serialization.serializer<FocalPoint>() },
        lazy { kotlinx.serialization.serializer<Dimension>() },
    )

    override val descriptor: SerialDescriptor

    /**
     * Every element is added as optional, so input may leave out any of them; the add order sets
     * the indexes url 0, type 1, thumbnail 2, focalPoint 3 and dimension 4.
     */
    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.TeaserMedia", this, 5)
        pluginGeneratedSerialDescriptor.addElement("url", true)
        pluginGeneratedSerialDescriptor.addElement("type", true)
        pluginGeneratedSerialDescriptor.addElement("thumbnail", true)
        pluginGeneratedSerialDescriptor.addElement("focalPoint", true)
        pluginGeneratedSerialDescriptor.addElement("dimension", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only the type element takes its serializer from childLazies slot 1; the rest
        // use named serializers directly.
        val serializers: Array<out Lazy<KSerializer<*>>> = childLazies
        // Every serializer is wrapped as nullable because each of the five TeaserMedia values may
        // be null.
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            (serializers.get(1).value as KSerializer<Any>).nullable,
            ThumbNailSerializer.nullable,
            FocalPoint.serializer().nullable,
            DimensionSerializer.nullable
        )
    }

    /**
     * On the looping path the values start as null and mask starts at 0, so an element that is
     * never seen keeps null and leaves its bit clear.
     */
    override fun deserialize(decoder: Decoder): TeaserMedia {
        val serialDescriptor: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val serializers: Array<out Lazy<KSerializer<*>>> = childLazies
        var running: Boolean
        var url: Any?
        var thumbnail: Any?
        var focalPoint: Any?
        var type: Any?
        var dimension: Any?
        // Bit mask of the elements that were read from the input
        var mask: Int
        // A sequential decoder supplies all five elements in order, so each is read once and the
        // mask gets every bit: 1 + 2 + 4 + 8 + 16 = 31.
        if (input.decodeSequentially()) {
            url = input.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), null)
            type = input.decodeNullableSerializableElement(serialDescriptor, 1, serializers.get(1).value as DeserializationStrategy<TeaserMediaType>, null)
            thumbnail = input.decodeNullableSerializableElement(serialDescriptor, 2, ThumbNailSerializer, null)
            focalPoint = input.decodeNullableSerializableElement(serialDescriptor, 3, FocalPoint.serializer(), null)
            dimension = input.decodeNullableSerializableElement(serialDescriptor, 4, DimensionSerializer, null)
            mask = 31
        } else {
            running = true
            url = null
            thumbnail = null
            focalPoint = null
            type = null
            dimension = null
            mask = 0
            // Elements may come in any order or not at all; each case stores its value and sets
            // its bit, and the loop stops when decodeElementIndex returns -1.
            while (running) {
                val index: Int = input.decodeElementIndex(serialDescriptor)
                if (index != -1) {
                    when (index) {
                        0 -> {
                            url = input.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), url)
                            mask = mask or 1
                        }
                        1 -> {
                            // If the input repeats a key, that key is decoded again and the
                            // reassigned variable keeps only the later result.
                            type = input.decodeNullableSerializableElement(serialDescriptor, 1, serializers.get(1).value as DeserializationStrategy<TeaserMediaType>, type)
                            mask = mask or 2
                        }
                        2 -> {
                            thumbnail = input.decodeNullableSerializableElement(serialDescriptor, 2, ThumbNailSerializer, thumbnail)
                            mask = mask or 4
                        }
                        3 -> {
                            focalPoint = input.decodeNullableSerializableElement(serialDescriptor, 3, FocalPoint.serializer(), focalPoint)
                            mask = mask or 8
                        }
                        4 -> {
                            dimension = input.decodeNullableSerializableElement(serialDescriptor, 4, DimensionSerializer, dimension)
                            mask = mask or 16
                        }
                        else -> {
                            // Any index beyond 4 is rejected here, not skipped.
                            throw UnknownFieldException(index)
                        }
                    }
                } else {
                    running = false
                }
            }
        }
        input.endStructure(serialDescriptor)
        // A clear bit yields null; for example, input with only url and dimension gives mask 1 or
        // 16 = 17, so type, thumbnail and focalPoint are null. An element that is present but null
        // also gives null.
        return TeaserMedia(
            url = if (mask and 1 != 0) url as String? else null,
            type = if (mask and 2 != 0) type as TeaserMediaType? else null,
            thumbnail = if (mask and 4 != 0) thumbnail as ThumbNail? else null,
            focalPoint = if (mask and 8 != 0) focalPoint as FocalPoint? else null,
            dimension = if (mask and 16 != 0) dimension as Dimension? else null,
        )
    }

    override fun serialize(encoder: Encoder, value: TeaserMedia) {
        val serialDescriptor: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        val serializers: Array<out Lazy<KSerializer<*>>> = childLazies
        val url: String? = value.url
        val type: TeaserMediaType? = value.type
        val thumbnail: ThumbNail? = value.thumbnail
        val focalPoint: FocalPoint? = value.focalPoint
        val dimension: Dimension? = value.dimension
        // Each element is written only if it is non-null or shouldEncodeElementDefault returns
        // true; when it returns false, a TeaserMedia whose five values are all null encodes with
        // no elements.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || url != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), url)
        }

        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || type != null) {
            // The type serializer comes from childLazies slot 1, the same instance that
            // childSerializers and deserialize use.
            output.encodeNullableSerializableElement(serialDescriptor, 1, serializers.get(1).value as SerializationStrategy<TeaserMediaType>, type)
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || thumbnail != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 2, ThumbNailSerializer, thumbnail)
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || focalPoint != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, FocalPoint.serializer(), focalPoint)
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || dimension != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, DimensionSerializer, dimension)
        }
        output.endStructure(serialDescriptor)
    }
}
