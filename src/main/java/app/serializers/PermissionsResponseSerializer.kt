package app.serializers

import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for PermissionsResponse. All 11 flags are optional nullable Booleans, so an empty
 * object decodes with every flag left to its default.
 */
@OptIn(InternalSerializationApi::class)
object PermissionsResponseSerializer : GeneratedSerializer<PermissionsResponse> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PermissionsResponse", this, 11).apply {
    addElement("edit", isOptional = true)
    addElement("like", isOptional = true)
    addElement("share", isOptional = true)
    addElement("comment", isOptional = true)
    addElement("delete", isOptional = true)
    addElement("actAsSender", isOptional = true)
    // The serial name is all lower case, and the JSON key must match it exactly.
    addElement("accessoriginalauthor", isOptional = true)
    addElement("sticky", isOptional = true)
    addElement("manageApps", isOptional = true)
    addElement("manage", isOptional = true)
    addElement("report", isOptional = true)
  }

  /**
   * One nullable Boolean serializer per element, in descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer().nullable,
      Boolean.serializer().nullable,
      Boolean.serializer().nullable,
      Boolean.serializer().nullable,
      Boolean.serializer().nullable,
      Boolean.serializer().nullable,
      Boolean.serializer().nullable,
      Boolean.serializer().nullable,
      Boolean.serializer().nullable,
      Boolean.serializer().nullable,
      Boolean.serializer().nullable)

  override fun deserialize(decoder: Decoder): PermissionsResponse {
    val descriptor = this.descriptor
    val compositeDecoder = decoder.beginStructure(descriptor)

    var index: Int
    var localEdit: Boolean? = null
    var localLike: Boolean? = null
    var localShare: Boolean? = null
    var localComment: Boolean? = null
    var localDelete: Boolean? = null
    var localActAsSender: Boolean? = null
    var localAccessoriginalauthor: Boolean? = null
    var localSticky: Boolean? = null
    var localManageApps: Boolean? = null
    var localManage: Boolean? = null
    var localReport: Boolean? = null

    // One bit per element that was read
    var bitMask: Int = 0x00

    // Sequential mode reads all 11 elements by fixed index, so every bit is set.
    if (compositeDecoder.decodeSequentially()) {
      localEdit = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
          Boolean.serializer(), null)
      localLike = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
          Boolean.serializer(), null)
      localShare = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
          Boolean.serializer(), null)
      localComment = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
          Boolean.serializer(), null)
      localDelete = compositeDecoder.decodeNullableSerializableElement(descriptor, 4,
          Boolean.serializer(), null)
      localActAsSender = compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
          Boolean.serializer(), null)
      localAccessoriginalauthor = compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
          Boolean.serializer(), null)
      localSticky = compositeDecoder.decodeNullableSerializableElement(descriptor, 7,
          Boolean.serializer(), null)
      localManageApps = compositeDecoder.decodeNullableSerializableElement(descriptor, 8,
          Boolean.serializer(), null)
      localManage = compositeDecoder.decodeNullableSerializableElement(descriptor, 9,
          Boolean.serializer(), null)
      localReport = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
          Boolean.serializer(), null)
      // Bits 0..10 set: 2^11 - 1 = 0x7FF.
      bitMask = 0x7FF
    } else {
      // Indexed mode. Keys may come in any order or be absent, and absent ones leave their bit
      // clear so the constructor can apply defaults.
      LOOP@ while(true) {
        index = compositeDecoder.decodeElementIndex(descriptor)
        if (index == CompositeDecoder.DECODE_DONE) {
          break@LOOP
        }
        when(index) {
          0 -> {
            localEdit = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                Boolean.serializer(),
                localEdit)
            // Bit n marks element n as read, e.g. report (10) sets 0x400.
            bitMask = bitMask or 0x1
          }
          1 -> {
            localLike = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                Boolean.serializer(),
                localLike)
            bitMask = bitMask or 0x2
          }
          2 -> {
            localShare = compositeDecoder.decodeNullableSerializableElement(descriptor, 2,
                Boolean.serializer(),
                localShare)
            bitMask = bitMask or 0x4
          }
          3 -> {
            localComment = compositeDecoder.decodeNullableSerializableElement(descriptor, 3,
                Boolean.serializer(),
                localComment)
            bitMask = bitMask or 0x8
          }
          4 -> {
            localDelete = compositeDecoder.decodeNullableSerializableElement(descriptor, 4,
                Boolean.serializer(),
                localDelete)
            bitMask = bitMask or 0x10
          }
          5 -> {
            localActAsSender = compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
                Boolean.serializer(),
                localActAsSender)
            bitMask = bitMask or 0x20
          }
          6 -> {
            localAccessoriginalauthor =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
                Boolean.serializer(),
                localAccessoriginalauthor)
            bitMask = bitMask or 0x40
          }
          7 -> {
            localSticky = compositeDecoder.decodeNullableSerializableElement(descriptor, 7,
                Boolean.serializer(),
                localSticky)
            bitMask = bitMask or 0x80
          }
          8 -> {
            localManageApps = compositeDecoder.decodeNullableSerializableElement(descriptor, 8,
                Boolean.serializer(),
                localManageApps)
            bitMask = bitMask or 0x100
          }
          9 -> {
            localManage = compositeDecoder.decodeNullableSerializableElement(descriptor, 9,
                Boolean.serializer(),
                localManage)
            bitMask = bitMask or 0x200
          }
          10 -> {
            localReport = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
                Boolean.serializer(),
                localReport)
            bitMask = bitMask or 0x400
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }

    compositeDecoder.endStructure(descriptor)

    // The mask comes first and the trailing null is the synthetic constructor's marker argument.
    // The flags follow in descriptor order.
    return PermissionsResponse(bitMask,
        localEdit,
        localLike,
        localShare,
        localComment,
        localDelete,
        localActAsSender,
        localAccessoriginalauthor,
        localSticky,
        localManageApps,
        localManage,
        localReport,
        null)
  }

  /**
   * Field writing, including skipping defaults, is left to PermissionsResponse.write$Self between
   * begin and end of the structure.
   */
  override fun serialize(encoder: Encoder, value: PermissionsResponse) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    PermissionsResponse.`write$Self`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }
}
