// The plugin's internal descriptor and exception classes are used directly here.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.LaunchpadFavoriteListResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * Converts LaunchpadFavoriteListResponse to and from a structure of three required elements: a
 * list of LaunchpadLink at index 0, a Long count at 1 and a Boolean flag at 2. The list serializer
 * is resolved once and cached in modelChildSerializers, which both childSerializers() and
 * deserialize read. Deserialization records each element it meets in a bit mask and fails unless
 * all three were present. Serialization writes all three in index order every time.
 */
object LaunchpadFavoriteListResponseSerializer : GeneratedSerializer<LaunchpadFavoriteListResponse> {
    /**
     * Each Lazy resolves its serializer through serializer<T>() on the first .value access and
     * reuses it on later calls.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<List<LaunchpadLink>>() },
        lazy { serializer<Long>() },
        lazy { serializer<Boolean>() },
    )

  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.LaunchpadFavoriteListResponse") {
    element("content", childSerializers()[0].descriptor, isOptional = false)
    element("numberOfElements", childSerializers()[1].descriptor, isOptional = false)
    element("last", childSerializers()[2].descriptor, isOptional = false)
  } }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    modelChildSerializers[0].value,
    Long.serializer(),
    Boolean.serializer(),
  )

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): LaunchpadFavoriteListResponse {
    val dec = decoder.beginStructure(descriptor)
    val childSerializers = modelChildSerializers
    // Bit mask of the elements that were present in the input
    var seen = 0
    var content: List<LaunchpadLink>? = null
    // The primitives need a starting value. The missing-field check below keeps 0 and false from
    // reaching the result when their elements were absent.
    var numberOfElements: Long = 0
    var last: Boolean = false
    if (dec.decodeSequentially()) {
      content = dec.decodeSerializableElement(descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<LaunchpadLink>>, null)
      numberOfElements = dec.decodeLongElement(descriptor, 1)
      last = dec.decodeBooleanElement(descriptor, 2)
      // 7 is binary 111, meaning all three elements are present.
      seen = 7
    } else {
      var flag = true
      while (flag) {
        when (val i = dec.decodeElementIndex(descriptor)) {
          0 -> {
            content = dec.decodeSerializableElement(descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<LaunchpadLink>>, content)
            seen = seen or 1
          }
          1 -> {
            numberOfElements = dec.decodeLongElement(descriptor, 1)
            seen = seen or 2
          }
          2 -> {
            last = dec.decodeBooleanElement(descriptor, 2)
            seen = seen or 4
          }
          CompositeDecoder.DECODE_DONE -> flag = false
          else -> throw UnknownFieldException(i)
        }
      }
    }
    dec.endStructure(descriptor)
    // Throws a missing-field exception unless seen has every bit of 7 set. For example, input
    // without numberOfElements leaves seen = 1 or 4 = 5, so the absent bit 2 is reported.
    throwMissingFieldException(seen, 7, descriptor)
    // The cast of content to a non-null list relies on the check above, which guarantees index 0
    // was decoded.
    return LaunchpadFavoriteListResponse(
        content = content as List<LaunchpadLink>,
        numberOfElements = numberOfElements,
        last = last,
    )
  }

  override fun serialize(encoder: Encoder, value: LaunchpadFavoriteListResponse) {
    val enc = encoder.beginStructure(descriptor)
    writeSelf(value, enc, descriptor)
    enc.endStructure(descriptor)
  }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: LaunchpadFavoriteListResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // There is no null or default check, so each element is written on every call, in
        // descriptor order.
        output.encodeSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<List<LaunchpadLink>>, value.content)
        output.encodeLongElement(serialDesc, 1, value.numberOfElements)
        output.encodeBooleanElement(serialDesc, 2, value.last)
    }
}
