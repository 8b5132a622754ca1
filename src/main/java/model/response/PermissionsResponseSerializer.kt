/*
 * Converts PermissionsResponse2 to and from any kotlinx.serialization format as a structure of
 * eleven optional, nullable Boolean elements. The descriptor fixes each element's name and index,
 * childSerializers lists one serializer per index, and deserialize and serialize address elements
 * by those same indices, so all four must keep the same order. Decoding records which elements
 * appeared in an 11-bit mask and uses it to choose between the decoded value and a default.
 * Encoding skips an element that holds its default unless the format asks for defaults, so a
 * skipped field decodes back to the same value.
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

@OptIn(InternalSerializationApi::class)
object PermissionsResponseSerializer: GeneratedSerializer<PermissionsResponse2> {
    /**
     * Elements get indices 0 to 10 in the order they are added, and the count argument 11 must
     * equal the number of addElement calls. isOptional = true lets input leave out any of them
     * without a missing-field error.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.PermissionsResponse", this, 11) {
        init {
            addElement("edit", isOptional = true)
            addElement("like", isOptional = true)
            addElement("share", isOptional = true)
            addElement("comment", isOptional = true)
            addElement("delete", isOptional = true)
            addElement("actAsSender", isOptional = true)
            addElement("accessOriginalAuthor", isOptional = true)
            addElement("sticky", isOptional = true)
            addElement("manageApps", isOptional = true)
            addElement("manage", isOptional = true)
            addElement("report", isOptional = true)
        }
    }

    /**
     * Entry i serves descriptor element i. Every entry is the nullable Boolean serializer, so a
     * literal null is accepted for each field.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable)

    override fun deserialize(decoder: Decoder): PermissionsResponse2 {
        var bitField0: Int
        val descriptor = descriptor
        val compositeInput = decoder.beginStructure(descriptor)
        var edit: Boolean? = null
        var like: Boolean? = null
        var share: Boolean? = null
        var comment: Boolean? = null
        var delete: Boolean? = null
        var actAsSender: Boolean? = null
        var accessoriginalauthor: Boolean? = null
        var sticky: Boolean? = null
        var manageApps: Boolean? = null
        var manage: Boolean? = null
        var report: Boolean? = null
        // decodeSequentially is true only for formats that deliver every element in descriptor
        // order. On that path each index is read exactly once, with no index lookup and no
        // previous value.
        if (compositeInput.decodeSequentially()) {
            // 2047 is binary 11111111111, the low eleven bits set. This marks every element as
            // present, so no default is substituted on this path.
            bitField0 = 2047
            edit = compositeInput.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
            like = compositeInput.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), null)
            share = compositeInput.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), null)
            comment = compositeInput.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), null)
            delete = compositeInput.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), null)
            actAsSender = compositeInput.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), null)
            accessoriginalauthor = compositeInput.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), null)
            sticky = compositeInput.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), null)
            manageApps = compositeInput.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), null)
            manage = compositeInput.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), null)
            report = compositeInput.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), null)
        } else {
            // Otherwise elements arrive in any order and may have gaps. The mask starts empty and
            // gains bit value 1 shl n when element n is read.
            bitField0 = 0
            var loop = true
            while (loop) {
                // decodeElementIndex yields the next element's index, or -1 once the structure is
                // exhausted. Any index outside 0..10 ends decoding with UnknownFieldException.
                when(val i = compositeInput.decodeElementIndex(descriptor)) {
                    -1 -> loop = false
                    0 -> {
                        // The current value is passed as previousValue, and the variable keeps the
                        // result of the latest read, so a repeated key ends with its last
                        // occurrence. An explicit null still sets the bit, so the field yields
                        // null rather than the false default.
                        edit = compositeInput.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), edit)
                        bitField0 = bitField0 or 1
                    }
                    1 -> {
                        like = compositeInput.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), like)
                        bitField0 = bitField0 or 2
                    }
                    2 -> {
                        share = compositeInput.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), share)
                        bitField0 = bitField0 or 4
                    }
                    3 -> {
                        comment = compositeInput.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), comment)
                        bitField0 = bitField0 or 8
                    }
                    4 -> {
                        delete = compositeInput.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), delete)
                        bitField0 = bitField0 or 16
                    }
                    5 -> {
                        actAsSender = compositeInput.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), actAsSender)
                        bitField0 = bitField0 or 32
                    }
                    6 -> {
                        accessoriginalauthor = compositeInput.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), accessoriginalauthor)
                        bitField0 = bitField0 or 64
                    }
                    7 -> {
                        sticky = compositeInput.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), sticky)
                        bitField0 = bitField0 or 128
                    }
                    8 -> {
                        manageApps = compositeInput.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), manageApps)
                        bitField0 = bitField0 or 256
                    }
                    9 -> {
                        manage = compositeInput.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), manage)
                        bitField0 = bitField0 or 512
                    }
                    10 -> {
                        report = compositeInput.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), report)
                        bitField0 = bitField0 or 1024
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // endStructure comes after the last element read and before the object is built. Example:
        // input holding only like: true and sticky: false gives bitField0 = 2 or 128 = 130. So
        // edit, share, comment, delete, manageApps, manage and report become false, like is true,
        // sticky is false, and actAsSender stays null. Bits 32, 64 and 128 are set but not tested,
        // because those three fields default to null, the value their variables start with.
        compositeInput.endStructure(descriptor)
        // Absent fields take their defaults: false, except actAsSender, accessoriginalauthor and sticky, which stay null
        return PermissionsResponse2(
            if ((bitField0 and 1) != 0) edit else false,
            if ((bitField0 and 2) != 0) like else false,
            if ((bitField0 and 4) != 0) share else false,
            if ((bitField0 and 8) != 0) comment else false,
            if ((bitField0 and 16) != 0) delete else false,
            actAsSender,
            accessoriginalauthor,
            sticky,
            if ((bitField0 and 256) != 0) manageApps else false,
            if ((bitField0 and 512) != 0) manage else false,
            if ((bitField0 and 1024) != 0) report else false
        )
    }

    /**
     * Elements are written in index order. An element is written when shouldEncodeElementDefault
     * reports that the format wants defaults for that index, or when the value differs from the
     * default the decoder would supply.
     */
    override fun serialize(encoder: Encoder, value: PermissionsResponse2) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        // The test for the eight false-defaulted fields is != false. So edit = null is written as
        // an explicit null and decodes back as null. With defaults off, edit = false is omitted
        // and decodes back as false.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.edit != false) compositeOutput.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.edit)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.like != false) compositeOutput.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.like)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.share != false) compositeOutput.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.share)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.comment != false) compositeOutput.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.comment)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.delete != false) compositeOutput.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.delete)
        // actAsSender, accessOriginalAuthor and sticky default to null. They are omitted only when
        // null, so false is written out.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.actAsSender != null) compositeOutput.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.actAsSender)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || value.accessOriginalAuthor != null) compositeOutput.encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.accessOriginalAuthor)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.sticky != null) compositeOutput.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value.sticky)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || value.manageApps != false) compositeOutput.encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), value.manageApps)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || value.manage != false) compositeOutput.encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.manage)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 10) || value.report != false) compositeOutput.encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), value.report)
        compositeOutput.endStructure(descriptor)
    }
}
