/*
 * Converts FormAppFieldsResponseItem to and from a structured encoding with ten elements in a
 * fixed index order. It uses internal kotlinx.serialization APIs, which the file-level Suppress
 * and OptIn annotations make reachable. The descriptor fixes element names and indices,
 * childSerializers pairs each index with a serializer, and deserialize and serialize both use
 * indices 0 through 9 with that same meaning. Deserialize records each element it reads as a bit
 * in an Int mask and rejects the input unless all ten bits are set, so every key must be present,
 * even one whose value may be null. Serialize writes all ten elements every time, so its output
 * always passes that check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(
    kotlinx.serialization.InternalSerializationApi::class,
    kotlinx.serialization.ExperimentalSerializationApi::class)

package model.response

import kotlinx.serialization.builtins.nullable

/**
 * Implements GeneratedSerializer so the library can also query childSerializers; it is a singleton
 * and keeps no state between calls.
 */
object FormAppFieldsResponseItemSerializer :
  kotlinx.serialization.internal.GeneratedSerializer<FormAppFieldsResponseItem> {
  /**
   * The element indices 0 to 9 declared here are the ones returned by decodeElementIndex, used by
   * every decode and encode call below, and used as the bit positions of the presence mask.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
              "com.haiilo.mobile.shared.data.model.response.FormAppFieldsResponseItem",
              FormAppFieldsResponseItemSerializer,
              10)
          .apply {
            // The false flag marks the element as not optional, so an absent key counts as
            // missing; every element through settings carries the same flag.
            addElement("id", false)
            addElement("senderId", false)
            addElement("appId", false)
            addElement("appKey", false)
            addElement("key", false)
            addElement("name", false)
            addElement("required", false)
            addElement("hidden", false)
            addElement("help", false)
            addElement("settings", false)
          }

  /**
   * Each array position must match the descriptor index; only id uses a non-nullable serializer,
   * and the other nine accept a null value.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    return arrayOf(
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer.nullable,
        kotlinx.serialization.internal.StringSerializer.nullable,
        kotlinx.serialization.internal.StringSerializer.nullable,
        kotlinx.serialization.internal.StringSerializer.nullable,
        kotlinx.serialization.internal.StringSerializer.nullable,
        kotlinx.serialization.internal.BooleanSerializer.nullable,
        kotlinx.serialization.internal.BooleanSerializer.nullable,
        kotlinx.serialization.internal.StringSerializer.nullable,
        FormFieldSettingsSerializer.nullable)
  }

  /**
   * Values go into locals first because the constructor needs all of them at once; the presence
   * mask is checked before the item is built.
   */
  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FormAppFieldsResponseItem {
    val dec = decoder.beginStructure(descriptor)
    // True only when the decoder promises to deliver every element in descriptor order, which lets
    // the first branch read them without asking for indices.
    val flag = dec.decodeSequentially()
    // Bit n of this mask is set once element n has been read.
    var index = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    var local5: String? = null
    var local6: Boolean? = null
    var local7: Boolean? = null
    var local8: String? = null
    var local9: FormFieldSettings? = null
    if (flag) {
      // Sequential mode reads all ten elements, so the mask is set directly to 1023, which is 2^10
      // - 1 with bits 0 to 9 set.
      index = 1023
      local0 = dec.decodeStringElement(descriptor, 0)
      // The current local, still null here, is passed as the previous value the decoder may merge
      // into.
      local1 =
          dec.decodeNullableSerializableElement(
              descriptor,
              1,
              kotlinx.serialization.internal.StringSerializer,
              local1)
      local2 =
          dec.decodeNullableSerializableElement(
              descriptor,
              2,
              kotlinx.serialization.internal.StringSerializer,
              local2)
      local3 =
          dec.decodeNullableSerializableElement(
              descriptor,
              3,
              kotlinx.serialization.internal.StringSerializer,
              local3)
      local4 =
          dec.decodeNullableSerializableElement(
              descriptor,
              4,
              kotlinx.serialization.internal.StringSerializer,
              local4)
      local5 =
          dec.decodeNullableSerializableElement(
              descriptor,
              5,
              kotlinx.serialization.internal.StringSerializer,
              local5)
      local6 =
          dec.decodeNullableSerializableElement(
              descriptor, 6, kotlinx.serialization.internal.BooleanSerializer, local6)
      local7 =
          dec.decodeNullableSerializableElement(
              descriptor, 7, kotlinx.serialization.internal.BooleanSerializer, local7)
      local8 =
          dec.decodeNullableSerializableElement(
              descriptor,
              8,
              kotlinx.serialization.internal.StringSerializer,
              local8)
      local9 =
          dec.decodeNullableSerializableElement(
              descriptor, 9, FormFieldSettingsSerializer, local9)
    } else {
      var cont = true
      while (cont) {
        // Keys can arrive in any order; the returned index selects which local to fill, and
        // DECODE_DONE ends the loop.
        val decIndex = dec.decodeElementIndex(descriptor)
        when (decIndex) {
          kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> cont = false
          0 -> {
            local0 = dec.decodeStringElement(descriptor, 0)
            index = index or 1
          }
          // If a key appears twice, the later value overwrites the local and the OR leaves the
          // mask unchanged.
          1 -> {
            local1 =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    kotlinx.serialization.internal.StringSerializer,
                    local1)
            index = index or 2
          }
          2 -> {
            local2 =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    kotlinx.serialization.internal.StringSerializer,
                    local2)
            index = index or 4
          }
          3 -> {
            local3 =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    kotlinx.serialization.internal.StringSerializer,
                    local3)
            index = index or 8
          }
          4 -> {
            local4 =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    kotlinx.serialization.internal.StringSerializer,
                    local4)
            index = index or 16
          }
          5 -> {
            local5 =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    kotlinx.serialization.internal.StringSerializer,
                    local5)
            index = index or 32
          }
          6 -> {
            local6 =
                dec.decodeNullableSerializableElement(
                    descriptor, 6, kotlinx.serialization.internal.BooleanSerializer, local6)
            index = index or 64
          }
          7 -> {
            local7 =
                dec.decodeNullableSerializableElement(
                    descriptor, 7, kotlinx.serialization.internal.BooleanSerializer, local7)
            index = index or 128
          }
          8 -> {
            local8 =
                dec.decodeNullableSerializableElement(
                    descriptor,
                    8,
                    kotlinx.serialization.internal.StringSerializer,
                    local8)
            index = index or 256
          }
          9 -> {
            local9 =
                dec.decodeNullableSerializableElement(
                    descriptor, 9, FormFieldSettingsSerializer, local9)
            // 512 is 1 shl 9, the highest of the ten bits; any index outside 0 to 9 falls to the
            // else branch and throws UnknownFieldException.
            index = index or 512
          }
          else -> throw kotlinx.serialization.UnknownFieldException(decIndex)
        }
      }
    }
    // The structure is closed before the check, so a missing key is reported only after the whole
    // object has been consumed.
    dec.endStructure(descriptor)
    // All ten elements are required
    if (1023 != (index and 0x3ff)) {
      // For example, input without a help key leaves bit 8 (256) clear, so the mask is 1023 - 256
      // = 767 and this throws; an explicit null for help still sets the bit and passes.
      kotlinx.serialization.internal.throwMissingFieldException(index, 1023, descriptor)
    }
    // The cast succeeds because the mask check proved that element 0 was read, and
    // decodeStringElement returns a non-null String.
    return FormAppFieldsResponseItem(
        id = local0 as String,
        senderId = local1,
        appId = local2,
        appKey = local3,
        key = local4,
        name = local5,
        required = local6,
        hidden = local7,
        help = local8,
        settings = local9)
  }

  /**
   * Writes the elements in index order with no default skipping, so a null property is emitted as
   * an explicit null rather than left out.
   */
  override fun serialize(
      encoder: kotlinx.serialization.encoding.Encoder,
      value: FormAppFieldsResponseItem
  ) {
    val output = encoder.beginStructure(descriptor)
    // id is non-nullable in the data class, so it goes through encodeStringElement instead of the
    // nullable path.
    output.encodeStringElement(descriptor, 0, value.id)
    output.encodeNullableSerializableElement(
        descriptor, 1, kotlinx.serialization.internal.StringSerializer, value.senderId)
    output.encodeNullableSerializableElement(
        descriptor, 2, kotlinx.serialization.internal.StringSerializer, value.appId)
    output.encodeNullableSerializableElement(
        descriptor, 3, kotlinx.serialization.internal.StringSerializer, value.appKey)
    output.encodeNullableSerializableElement(
        descriptor, 4, kotlinx.serialization.internal.StringSerializer, value.key)
    output.encodeNullableSerializableElement(
        descriptor, 5, kotlinx.serialization.internal.StringSerializer, value.name)
    output.encodeNullableSerializableElement(
        descriptor, 6, kotlinx.serialization.internal.BooleanSerializer, value.required)
    output.encodeNullableSerializableElement(
        descriptor, 7, kotlinx.serialization.internal.BooleanSerializer, value.hidden)
    output.encodeNullableSerializableElement(
        descriptor, 8, kotlinx.serialization.internal.StringSerializer, value.help)
    output.encodeNullableSerializableElement(
        descriptor, 9, FormFieldSettingsSerializer, value.settings)
    output.endStructure(descriptor)
  }
}
