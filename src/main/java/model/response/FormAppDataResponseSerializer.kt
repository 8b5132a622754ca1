/*
 * Converts a FormAppDataResponse to and from any kotlinx.serialization format through a fixed list
 * of 17 named elements. The descriptor fixes each element's index and name, childSerializers gives
 * each index its serializer in the same order, and deserialize and serialize both address elements
 * by those indices. Decoding fills one local per element and records each one seen as a bit in an
 * integer mask. It then checks that mask before building the object, so a payload lacking a
 * required element fails before the constructor runs. Encoding writes elements in index order and
 * may leave out only defaultLanguage.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package model.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Implements GeneratedSerializer so the library can also ask it for childSerializers; as an
 * object, a single instance is shared by every caller.
 */
@OptIn(InternalSerializationApi::class)
object FormAppDataResponseSerializer : GeneratedSerializer<FormAppDataResponse> {
    /** The instance under the name that Java callers read. */
    @JvmField val instance = this
  /**
   * The element index is the order of the addElement calls, and the boolean marks the element
   * optional; only defaultLanguage at index 2 is optional. Names are the keys in the payload, so
   * permissions travels under "_permissions". Reordering these lines shifts every index used
   * below.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.FormAppDataResponse", this, 17).also { pluginClassDesc ->
      pluginClassDesc.addElement("active", false)
      pluginClassDesc.addElement("created", false)
      pluginClassDesc.addElement("defaultLanguage", true)
      pluginClassDesc.addElement("displayName", false)
      pluginClassDesc.addElement("id", false)
      pluginClassDesc.addElement("key", false)
      pluginClassDesc.addElement("modified", false)
      pluginClassDesc.addElement("name", false)
      pluginClassDesc.addElement("_permissions", false)
      pluginClassDesc.addElement("rootFolderId", false)
      pluginClassDesc.addElement("senderId", false)
      pluginClassDesc.addElement("senderName", false)
      pluginClassDesc.addElement("senderSlug", false)
      pluginClassDesc.addElement("senderType", false)
      pluginClassDesc.addElement("settings", false)
      pluginClassDesc.addElement("slug", false)
      pluginClassDesc.addElement("typeName", false)
    }

  /**
   * Must follow the descriptor's index order: 0 is Boolean, 1 and 6 are Long, 2 is a nullable
   * String, 8 uses PermissionsSerializer, 14 uses SettingsSerializer and the rest are String.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(Boolean.serializer(), Long.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), String.serializer(),
      Long.serializer(), String.serializer(), PermissionsSerializer, String.serializer(), String.serializer(), String.serializer(), String.serializer(),
      String.serializer(), SettingsSerializer, String.serializer(), String.serializer())

  /**
   * Reads elements into locals, tracks which indices appeared, checks that every required one did,
   * then calls the constructor with the locals in index order.
   */
  override fun deserialize(decoder: Decoder): FormAppDataResponse {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)
    // Bit i is set once element i has been decoded, so the bits in use run from 0 to 16.
    var bitField0 = 0
    var local0 = false
    var local1 = 0L
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    var local5: String? = null
    var local6 = 0L
    var local7: String? = null
    var local8: Permissions? = null
    var local9: String? = null
    var local10: String? = null
    var local11: String? = null
    var local12: String? = null
    var local13: String? = null
    var local14: Settings? = null
    var local15: String? = null
    var local16: String? = null
    // Formats that promise elements in index order skip the index loop: all 17 are read in turn
    // and the mask becomes 131071, which is 2^17 - 1 with all 17 bits set.
    if (compositeDecoder.decodeSequentially()) {
      local0 = compositeDecoder.decodeBooleanElement(descriptor, 0)
      local1 = compositeDecoder.decodeLongElement(descriptor, 1)
      local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
      local3 = compositeDecoder.decodeStringElement(descriptor, 3)
      local4 = compositeDecoder.decodeStringElement(descriptor, 4)
      local5 = compositeDecoder.decodeStringElement(descriptor, 5)
      local6 = compositeDecoder.decodeLongElement(descriptor, 6)
      local7 = compositeDecoder.decodeStringElement(descriptor, 7)
      local8 = compositeDecoder.decodeSerializableElement(descriptor, 8, PermissionsSerializer, local8)
      local9 = compositeDecoder.decodeStringElement(descriptor, 9)
      local10 = compositeDecoder.decodeStringElement(descriptor, 10)
      local11 = compositeDecoder.decodeStringElement(descriptor, 11)
      local12 = compositeDecoder.decodeStringElement(descriptor, 12)
      local13 = compositeDecoder.decodeStringElement(descriptor, 13)
      local14 = compositeDecoder.decodeSerializableElement(descriptor, 14, SettingsSerializer, local14)
      local15 = compositeDecoder.decodeStringElement(descriptor, 15)
      local16 = compositeDecoder.decodeStringElement(descriptor, 16)
      bitField0 = 131071
    } else {
      // Otherwise the decoder names the next element in any order; a repeated element overwrites
      // its local and leaves its bit set, and an index outside 0 to 16 ends in
      // UnknownFieldException.
      var isLocal0 = true
      while (isLocal0) {
        val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
        when (decodeElementIndex) {
          -1 -> isLocal0 = false
          0 -> {
              local0 = compositeDecoder.decodeBooleanElement(descriptor, 0)
              bitField0 = bitField0 or (1 shl 0)
            }
          1 -> {
              local1 = compositeDecoder.decodeLongElement(descriptor, 1)
              bitField0 = bitField0 or (1 shl 1)
            }
          2 -> {
              local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
              bitField0 = bitField0 or (1 shl 2)
            }
          3 -> {
              local3 = compositeDecoder.decodeStringElement(descriptor, 3)
              bitField0 = bitField0 or (1 shl 3)
            }
          4 -> {
              local4 = compositeDecoder.decodeStringElement(descriptor, 4)
              bitField0 = bitField0 or (1 shl 4)
            }
          5 -> {
              local5 = compositeDecoder.decodeStringElement(descriptor, 5)
              bitField0 = bitField0 or (1 shl 5)
            }
          6 -> {
              local6 = compositeDecoder.decodeLongElement(descriptor, 6)
              bitField0 = bitField0 or (1 shl 6)
            }
          7 -> {
              local7 = compositeDecoder.decodeStringElement(descriptor, 7)
              bitField0 = bitField0 or (1 shl 7)
            }
          8 -> {
              // Nested object read through PermissionsSerializer with the current local as the
              // previous value; index 14 does the same with SettingsSerializer.
              local8 = compositeDecoder.decodeSerializableElement(descriptor, 8, PermissionsSerializer, local8)
              bitField0 = bitField0 or (1 shl 8)
            }
          9 -> {
              local9 = compositeDecoder.decodeStringElement(descriptor, 9)
              bitField0 = bitField0 or (1 shl 9)
            }
          10 -> {
              local10 = compositeDecoder.decodeStringElement(descriptor, 10)
              bitField0 = bitField0 or (1 shl 10)
            }
          11 -> {
              local11 = compositeDecoder.decodeStringElement(descriptor, 11)
              bitField0 = bitField0 or (1 shl 11)
            }
          12 -> {
              local12 = compositeDecoder.decodeStringElement(descriptor, 12)
              bitField0 = bitField0 or (1 shl 12)
            }
          13 -> {
              local13 = compositeDecoder.decodeStringElement(descriptor, 13)
              bitField0 = bitField0 or (1 shl 13)
            }
          14 -> {
              local14 = compositeDecoder.decodeSerializableElement(descriptor, 14, SettingsSerializer, local14)
              bitField0 = bitField0 or (1 shl 14)
            }
          15 -> {
              local15 = compositeDecoder.decodeStringElement(descriptor, 15)
              bitField0 = bitField0 or (1 shl 15)
            }
          16 -> {
              local16 = compositeDecoder.decodeStringElement(descriptor, 16)
              bitField0 = bitField0 or (1 shl 16)
            }
          else -> throw UnknownFieldException(decodeElementIndex)
        }
      }
    }
    // Runs before the mask check, so the structure is closed even when a required element turns
    // out to be missing.
    compositeDecoder.endStructure(descriptor)
    // Every element except the optional defaultLanguage (index 2) is required.
    if (bitField0 and 131067 != 131067) {
      // Example: with only "created" (bit 1) absent, the mask is 131069, and 131069 and 131067
      // gives 131065, which is not 131067, so this throws. With only defaultLanguage absent, the
      // mask is 131067 and the check passes.
      throwMissingFieldException(bitField0, 131067, descriptor)
    }
    // The non-null casts depend on the check above: every String, Permissions and Settings local
    // except local2 has its bit set and so holds a decoded value. local2 stays null when
    // defaultLanguage was absent.
    return FormAppDataResponse(local0, local1, local2, local3 as String, local4 as String, local5 as String, local6, local7 as String,
        local8 as Permissions, local9 as String, local10 as String, local11 as String, local12 as String, local13 as String,
        local14 as Settings, local15 as String, local16 as String, )
  }

  /**
   * Writes every element in index order from the matching property; only index 2 can be left out.
   */
  override fun serialize(encoder: Encoder, `value`: FormAppDataResponse) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeBooleanElement(descriptor, 0, value.active)
    compositeEncoder.encodeLongElement(descriptor, 1, value.created)
    // A non-null defaultLanguage is always written; a null one is written only when the format
    // asks for defaults. Once omitted, it decodes back to null.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.defaultLanguage != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.defaultLanguage)
    compositeEncoder.encodeStringElement(descriptor, 3, value.displayName)
    compositeEncoder.encodeStringElement(descriptor, 4, value.id)
    compositeEncoder.encodeStringElement(descriptor, 5, value.key)
    compositeEncoder.encodeLongElement(descriptor, 6, value.modified)
    compositeEncoder.encodeStringElement(descriptor, 7, value.name)
    compositeEncoder.encodeSerializableElement(descriptor, 8, PermissionsSerializer, value.permissions)
    compositeEncoder.encodeStringElement(descriptor, 9, value.rootFolderId)
    compositeEncoder.encodeStringElement(descriptor, 10, value.senderId)
    compositeEncoder.encodeStringElement(descriptor, 11, value.senderName)
    compositeEncoder.encodeStringElement(descriptor, 12, value.senderSlug)
    compositeEncoder.encodeStringElement(descriptor, 13, value.senderType)
    compositeEncoder.encodeSerializableElement(descriptor, 14, SettingsSerializer, value.settings)
    compositeEncoder.encodeStringElement(descriptor, 15, value.slug)
    compositeEncoder.encodeStringElement(descriptor, 16, value.typeName)
    compositeEncoder.endStructure(descriptor)
  }
}
