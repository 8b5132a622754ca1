/*
 * Converts ImageMetaData2 to and from an encoding with three nullable Int elements: width, height
 * and orientation. It uses internal kotlinx.serialization APIs. Every element is declared
 * optional, so deserialize accepts input with any subset of the keys and leaves the rest null,
 * which matches the data class defaults. Serialize leaves out a null element unless the encoder
 * asks for defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(
    kotlinx.serialization.InternalSerializationApi::class,
    kotlinx.serialization.ExperimentalSerializationApi::class)

package model.response

import kotlinx.serialization.builtins.nullable

object ImageMetaDataSerializer :
  kotlinx.serialization.internal.GeneratedSerializer<ImageMetaData2> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
              "com.haiilo.mobile.shared.data.model.response.ImageMetaData", ImageMetaDataSerializer, 3)
          .apply {
            // The true flag marks each element as optional, so an absent key is not an error;
            // indices 0 to 2 match the order in childSerializers and in the decode and encode
            // calls.
            addElement("width", true)
            addElement("height", true)
            addElement("orientation", true)
          }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    return kotlin.arrayOf(
        kotlinx.serialization.internal.IntSerializer.nullable,
        kotlinx.serialization.internal.IntSerializer.nullable,
        kotlinx.serialization.internal.IntSerializer.nullable)
  }

  /**
   * No mask check follows decoding, unlike the ten-field serializer, so an empty object yields all
   * three values as null.
   */
  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ImageMetaData2 {
    val dec = decoder.beginStructure(descriptor)
    val flag = dec.decodeSequentially()
    var index = 0
    var local0: Int? = null
    var local1: Int? = null
    var local2: Int? = null
    if (flag) {
      // 7 sets bits 0 to 2, one for each element read in sequential mode.
      index = 7
      local0 =
          dec.decodeNullableSerializableElement(
              descriptor, 0, kotlinx.serialization.internal.IntSerializer, local0)
      local1 =
          dec.decodeNullableSerializableElement(
              descriptor, 1, kotlinx.serialization.internal.IntSerializer, local1)
      local2 =
          dec.decodeNullableSerializableElement(
              descriptor, 2, kotlinx.serialization.internal.IntSerializer, local2)
    } else {
      var cont = true
      while (cont) {
        val decIndex = dec.decodeElementIndex(descriptor)
        // Each key found sets its bit, and a repeated key overwrites the earlier value; an index
        // other than 0 to 2 or DECODE_DONE throws UnknownFieldException.
        when (decIndex) {
          kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> cont = false
          0 -> {
            local0 =
                dec.decodeNullableSerializableElement(
                    descriptor, 0, kotlinx.serialization.internal.IntSerializer, local0)
            index = index or 1
          }
          1 -> {
            local1 =
                dec.decodeNullableSerializableElement(
                    descriptor, 1, kotlinx.serialization.internal.IntSerializer, local1)
            index = index or 2
          }
          2 -> {
            local2 =
                dec.decodeNullableSerializableElement(
                    descriptor, 2, kotlinx.serialization.internal.IntSerializer, local2)
            index = index or 4
          }
          else -> throw kotlinx.serialization.UnknownFieldException(decIndex)
        }
      }
    }
    dec.endStructure(descriptor)
    return ImageMetaData2(width = local0, height = local1, orientation = local2)
  }

  override fun serialize(
      encoder: kotlinx.serialization.encoding.Encoder,
      value: ImageMetaData2
  ) {
    val output = encoder.beginStructure(descriptor)
    // A null value equals the default, so it is skipped when default encoding is off; for example,
    // ImageMetaData2(width = 100) then writes only width.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.width != null) {
      output.encodeNullableSerializableElement(
          descriptor, 0, kotlinx.serialization.internal.IntSerializer, value.width)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.height != null) {
      output.encodeNullableSerializableElement(
          descriptor, 1, kotlinx.serialization.internal.IntSerializer, value.height)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.orientation != null) {
      output.encodeNullableSerializableElement(
          descriptor, 2, kotlinx.serialization.internal.IntSerializer, value.orientation)
    }
    output.endStructure(descriptor)
  }
}
