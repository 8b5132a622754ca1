/*
 * Converts SearchDataTarget to and from an encoding with the elements name, displayName and
 * params, using internal kotlinx.serialization APIs. The serializer for params comes from entry 2
 * of SearchDataTarget's `$childSerializers` array, read through its value property. The two names
 * use nullable String serializers. Deserialize records present elements in a bit mask and passes
 * that mask, together with the three values, to a SearchDataTarget constructor instead of checking
 * the mask here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(
    kotlinx.serialization.InternalSerializationApi::class,
    kotlinx.serialization.ExperimentalSerializationApi::class)

package model.response

import kotlinx.serialization.builtins.nullable

object SearchDataTargetSerializer :
  kotlinx.serialization.internal.GeneratedSerializer<SearchDataTarget> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
              "com.haiilo.mobile.shared.data.model.response.SearchDataTarget", SearchDataTargetSerializer, 3)
          .apply {
            // name and displayName are optional, but params is declared required with false.
            addElement("name", true)
            addElement("displayName", true)
            addElement("params", false)
          }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    // Position 2 must hold the params serializer; positions 0 and 1 are built here and do not come
    // from the shared array.
    val tmp0_serialDefs = SearchDataTarget.`$childSerializers`
    return kotlin.arrayOf(
        kotlinx.serialization.internal.StringSerializer.nullable,
        kotlinx.serialization.internal.StringSerializer.nullable,
        tmp0_serialDefs[2].value)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): SearchDataTarget {
    val dec = decoder.beginStructure(descriptor)
    val tmp0_serialDefs = SearchDataTarget.`$childSerializers`
    val flag = dec.decodeSequentially()
    var index = 0
    var local0: String? = null
    var local1: String? = null
    var local2: Map<String, String>? = null
    if (flag) {
      index = 7
      local0 =
          dec.decodeNullableSerializableElement(
              descriptor, 0, kotlinx.serialization.internal.StringSerializer, local0)
      local1 =
          dec.decodeNullableSerializableElement(
              descriptor, 1, kotlinx.serialization.internal.StringSerializer, local1)
      // params uses the non-nullable element call, and the cast fixes its type to Map<String,
      // String> so it can be assigned to local2.
      local2 =
          dec.decodeSerializableElement(descriptor, 2, tmp0_serialDefs[2].value as kotlinx.serialization.DeserializationStrategy<Map<String, String>>, local2)
    } else {
      var cont = true
      while (cont) {
        val decIndex = dec.decodeElementIndex(descriptor)
        // An index outside 0 to 2 throws UnknownFieldException, and a repeated key overwrites the
        // earlier value.
        when (decIndex) {
          kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> cont = false
          0 -> {
            local0 =
                dec.decodeNullableSerializableElement(
                    descriptor, 0, kotlinx.serialization.internal.StringSerializer, local0)
            index = index or 1
          }
          1 -> {
            local1 =
                dec.decodeNullableSerializableElement(
                    descriptor, 1, kotlinx.serialization.internal.StringSerializer, local1)
            index = index or 2
          }
          2 -> {
            local2 =
                dec.decodeSerializableElement(descriptor, 2, tmp0_serialDefs[2].value as kotlinx.serialization.DeserializationStrategy<Map<String, String>>, local2)
            index = index or 4
          }
          else -> throw kotlinx.serialization.UnknownFieldException(decIndex)
        }
      }
    }
    dec.endStructure(descriptor)
    // The mask goes in as the first argument and is 7 when all three keys were read; with no name
    // key, for example, it is 6 and local0 stays null.
    return SearchDataTarget(index, local0, local1, local2)
  }

  override fun serialize(
      encoder: kotlinx.serialization.encoding.Encoder,
      value: SearchDataTarget
  ) {
    val output = encoder.beginStructure(descriptor)
    val tmp0_serialDefs = SearchDataTarget.`$childSerializers`
    // A name is skipped only when it equals "" and the encoder is not writing defaults; a null
    // name is not equal to "", so it is written as an explicit null.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
      output.encodeNullableSerializableElement(
          descriptor, 0, kotlinx.serialization.internal.StringSerializer, value.name)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.displayName != "") {
      output.encodeNullableSerializableElement(
          descriptor, 1, kotlinx.serialization.internal.StringSerializer, value.displayName)
    }
    // params is written every time, which matches its required flag in the descriptor.
    output.encodeSerializableElement(descriptor, 2, tmp0_serialDefs[2].value as kotlinx.serialization.SerializationStrategy<Map<String, String>>, value.params)
    output.endStructure(descriptor)
  }
}
