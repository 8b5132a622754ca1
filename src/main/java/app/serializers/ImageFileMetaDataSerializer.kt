/*
 * Converts image metadata between a serial format and ImageFileMetaDataResponse objects by hand,
 * using kotlinx.serialization's composite encoder and decoder. A class descriptor declares four
 * optional, nullable elements: orientation, width, height and description. childSerializers,
 * deserialize and serialize all use the same indices 0 to 3, so the three must keep the same
 * order. Decoding records which elements arrived in a bit mask and leaves the rest null. Encoding
 * skips null elements unless the format asks for defaults.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object ImageFileMetaDataSerializer : GeneratedSerializer<ImageFileMetaDataResponse> {
  /**
   * The order of the element calls fixes the indices 0 to 3 that deserialize and serialize use.
   * Each element takes its descriptor from the matching childSerializers entry, so reordering
   * either list alone breaks the mapping.
   */
  private val serialDescriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ImageFileMetaDataResponse") {
        element("orientation", childSerializers()[0].descriptor, isOptional = true)
        element("width", childSerializers()[1].descriptor, isOptional = true)
        element("height", childSerializers()[2].descriptor, isOptional = true)
        element("description", childSerializers()[3].descriptor, isOptional = true)
      }

  /**
   * Every entry is nullable, so a present element may still carry an explicit null. An entry's
   * position in the array must match its element index in the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      String.serializer().nullable,
      Float.serializer().nullable,
      Float.serializer().nullable,
      String.serializer().nullable,
    )
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): ImageFileMetaDataResponse {
    val descriptor = descriptor
    // Every path through decoding must reach endStructure on this same decoder, after all elements
    // have been read.
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Bit mask of the elements that were present in the input.
    var seen = 0
    var orientation: String? = null
    var width: Float? = null
    var height: Float? = null
    var description: String? = null

    // When the format promises every element in declaration order, each one is read once by index
    // and all four bits are set, since 15 is binary 1111, one bit per element.
    if (compositeDecoder.decodeSequentially()) {
      orientation =
        compositeDecoder.decodeNullableSerializableElement(
          descriptor,
          0,
          String.serializer(),
          null,
        )
      width =
        compositeDecoder.decodeNullableSerializableElement(
          descriptor,
          1,
          Float.serializer(),
          null,
        )
      height =
        compositeDecoder.decodeNullableSerializableElement(
          descriptor,
          2,
          Float.serializer(),
          null,
        )
      description =
        compositeDecoder.decodeNullableSerializableElement(
          descriptor,
          3,
          String.serializer(),
          null,
        )
      seen = 15
    } else {
      // Otherwise elements may arrive in any order or be missing. decodeElementIndex names the
      // next element present until it returns DECODE_DONE, and an index outside 0 to 3 throws
      // UnknownFieldException.
      var continueLoop = true
      while (continueLoop) {
        when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> continueLoop = false
          0 -> {
            // The current value is passed as previousValue, which a format may use when the same
            // element appears more than once.
            orientation =
              compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                orientation,
              )
            // Bit 0 marks orientation; width, height and description use bits 1, 2 and 3 (values
            // 2, 4 and 8).
            seen = seen or 1
          }
          1 -> {
            width =
              compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                1,
                Float.serializer(),
                width,
              )
            seen = seen or 2
          }
          2 -> {
            height =
              compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                2,
                Float.serializer(),
                height,
              )
            seen = seen or 4
          }
          3 -> {
            description =
              compositeDecoder.decodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                description,
              )
            seen = seen or 8
          }
          else -> throw UnknownFieldException(elementIndex)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // An element whose bit is clear becomes null. For example, input holding only width gives seen
    // = 2, so orientation, height and description are null.
    return ImageFileMetaDataResponse(
        orientation = if (seen and 1 != 0) orientation else null,
        width = if (seen and 2 != 0) width else null,
        height = if (seen and 4 != 0) height else null,
        description = if (seen and 8 != 0) description else null,
    )
  }

  override val descriptor: SerialDescriptor
    get() = serialDescriptor

  override fun serialize(encoder: Encoder, value: ImageFileMetaDataResponse) {
    val descriptor = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    // A null element is left out of the output unless shouldEncodeElementDefault returns true for
    // its index, in which case the null is written explicitly. Non-null values are always written.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.orientation != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        0,
        String.serializer(),
        value.orientation,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.width != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        1,
        Float.serializer(),
        value.width,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.height != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        2,
        Float.serializer(),
        value.height,
      )
    }
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.description != null) {
      compositeEncoder.encodeNullableSerializableElement(
        descriptor,
        3,
        String.serializer(),
        value.description,
      )
    }
    compositeEncoder.endStructure(descriptor)
  }
}
