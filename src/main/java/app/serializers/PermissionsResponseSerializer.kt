/*
 * Reads and writes PermissionsResponse as eleven optional, nullable Boolean flags. The descriptor
 * and childSerializers list the flags in one order, and deserialize and writeSelf follow that
 * order by index. deserialize records each key it reads in an eleven-bit mask. For keys that never
 * appeared, it supplies false for eight flags and null for actAsSender, accessOriginalAuthor and
 * sticky. writeSelf leaves out a flag that equals that same default unless the format asks for
 * defaults, so an omitted key decodes back to the same value.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * There are no required elements here, so deserialize makes no missing-field check, and an empty
 * object decodes to all defaults.
 */
@OptIn(InternalSerializationApi::class)
object PermissionsResponseSerializer : GeneratedSerializer<PermissionsResponse> {
  /**
   * Built lazily on first access. Every element is optional, and each one takes its descriptor
   * from the nullable Boolean serializer at the same index.
   */
  override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.PermissionsResponse") {
    element("edit", childSerializers()[0].descriptor, isOptional = true)
    element("like", childSerializers()[1].descriptor, isOptional = true)
    element("share", childSerializers()[2].descriptor, isOptional = true)
    element("comment", childSerializers()[3].descriptor, isOptional = true)
    element("delete", childSerializers()[4].descriptor, isOptional = true)
    element("actAsSender", childSerializers()[5].descriptor, isOptional = true)
    // The serial name is the property's camel-case name, and the JSON key must match it exactly.
    element("accessOriginalAuthor", childSerializers()[6].descriptor, isOptional = true)
    element("sticky", childSerializers()[7].descriptor, isOptional = true)
    element("manageApps", childSerializers()[8].descriptor, isOptional = true)
    element("manage", childSerializers()[9].descriptor, isOptional = true)
    element("report", childSerializers()[10].descriptor, isOptional = true)
  } }

  /**
   * All eleven entries are the same nullable Boolean serializer. writeSelf reads them by index, so
   * the array length must stay equal to the element count.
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

  /**
   * Every local starts as null, so the bit mask, not the local, tells an absent key from one sent
   * as null. A key sent as null keeps null, even for flags whose default is false.
   */
  @Suppress("UNCHECKED_CAST")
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
    // Holds element 6 and is passed to the accessOriginalAuthor constructor parameter.
    var localAccessoriginalauthor: Boolean? = null
    var localSticky: Boolean? = null
    var localManageApps: Boolean? = null
    var localManage: Boolean? = null
    var localReport: Boolean? = null

    // One bit per element that was read
    var bitMask: Int = 0x00

    // In sequential mode all eleven elements are read in index order, with null as each previous
    // value.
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
      // 0x7FF is 2047, or 2^11 − 1: one bit per element, so every decoded value is kept and no
      // default applies.
      bitMask = 0x7FF
    } else {
      // Otherwise keys come in any order until DECODE_DONE, and indices outside 0 to 10 end
      // decoding with UnknownFieldException.
      LOOP@ while(true) {
        index = compositeDecoder.decodeElementIndex(descriptor)
        if (index == CompositeDecoder.DECODE_DONE) {
          break@LOOP
        }
        when(index) {
          0 -> {
            // The value read so far is passed as previousValue, in case the same key appears
            // again.
            localEdit = compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                Boolean.serializer(),
                localEdit)
            // Each index sets bit 1 shl index; for example sticky, index 7, sets 0x80, which is
            // 128, the value tested when the result is built.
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

    // Closes the structure opened by beginStructure before the result is built from the locals and
    // the mask.
    compositeDecoder.endStructure(descriptor)

    // Defaults for keys never read: edit, like, share, comment, delete, manageApps, manage and
    // report become false, while actAsSender, accessOriginalAuthor and sticky become null.
    // Example: input {"like": true} sets only bit 1, which gives like = true, edit = false and
    // sticky = null.
    return PermissionsResponse(
        edit = if (bitMask and 1 != 0) localEdit else false,
        like = if (bitMask and 2 != 0) localLike else false,
        share = if (bitMask and 4 != 0) localShare else false,
        comment = if (bitMask and 8 != 0) localComment else false,
        delete = if (bitMask and 16 != 0) localDelete else false,
        actAsSender = if (bitMask and 32 != 0) localActAsSender else null,
        accessOriginalAuthor = if (bitMask and 64 != 0) localAccessoriginalauthor else null,
        sticky = if (bitMask and 128 != 0) localSticky else null,
        manageApps = if (bitMask and 256 != 0) localManageApps else false,
        manage = if (bitMask and 512 != 0) localManage else false,
        report = if (bitMask and 1024 != 0) localReport else false,
    )
  }

  /**
   * beginStructure, writeSelf and endStructure must run in this order so the flags land inside one
   * structure.
   */
  override fun serialize(encoder: Encoder, value: PermissionsResponse) {
    val descriptor = this.descriptor
    val compositeEncoder = encoder.beginStructure(descriptor)
    writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

    /**
     * Emits flags in index order. A flag is written when the format wants defaults at that index
     * or the value differs from the fallback deserialize uses. So a null edit is written, because
     * null differs from false, and it reads back as null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: PermissionsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        // The eight flags whose fallback is false are compared with false, so both true and null
        // are written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.edit != false) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value.edit)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.like != false) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<Boolean>, value.like)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.share != false) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Boolean>, value.share)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.comment != false) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Boolean>, value.comment)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.delete != false) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Boolean>, value.delete)
        }
        // actAsSender, accessOriginalAuthor and sticky default to null, so any true or false is
        // written, and null is left out unless defaults are requested.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.actAsSender != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Boolean>, value.actAsSender)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.accessOriginalAuthor != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<Boolean>, value.accessOriginalAuthor)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.sticky != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<Boolean>, value.sticky)
        }
        // manageApps, manage and report go back to the false comparison, matching their false
        // fallback in deserialize.
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.manageApps != false) {
            output.encodeNullableSerializableElement(serialDesc, 8, serializers[8] as SerializationStrategy<Boolean>, value.manageApps)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.manage != false) {
            output.encodeNullableSerializableElement(serialDesc, 9, serializers[9] as SerializationStrategy<Boolean>, value.manage)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.report != false) {
            output.encodeNullableSerializableElement(serialDesc, 10, serializers[10] as SerializationStrategy<Boolean>, value.report)
        }
    }
}
