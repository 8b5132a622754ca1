/*
 * Converts Permissions to and from kotlinx.serialization formats, mapping seven permission flags
 * to element indices 0 to 6. Six flags are nullable and optional. canOpen, at index 2, is a plain
 * Boolean marked non-optional in the descriptor and handled with the primitive Boolean element
 * calls. The descriptor, childSerializers, the decode loop, the seen bit mask and writeSelf all
 * depend on that single order, so adding or moving a flag means changing each of them together.
 * deserialize collects values in locals before building Permissions, and serialize wraps writeSelf
 * in one structure.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.Permissions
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

@OptIn(InternalSerializationApi::class)
object PermissionsSerializer : GeneratedSerializer<Permissions> {
    /**
     * Created lazily on first use from the child serializers' descriptors. The names listed are
     * the keys the input carries, and only canOpen is marked required.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.Permissions") {
        element("canDrag", childSerializers()[0].descriptor, isOptional = true)
        element("canComment", childSerializers()[1].descriptor, isOptional = true)
        element("canOpen", childSerializers()[2].descriptor, isOptional = false)
        element("canEdit", childSerializers()[3].descriptor, isOptional = true)
        element("canEditAfterPublish", childSerializers()[4].descriptor, isOptional = true)
        element("canWithdraw", childSerializers()[5].descriptor, isOptional = true)
        element("canUnpublish", childSerializers()[6].descriptor, isOptional = true)
    } }

    /**
     * Index 2 is the only non-nullable serializer, matching canOpen. A new array is built on every
     * call, so the position of each entry must stay in step with the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer(),
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Permissions {
        var canDrag: Boolean? = null
        var canComment: Boolean? = null
        // canOpen starts as false because its type has no null form, whereas the other six flags
        // start null.
        var canOpen = false
        var canEdit: Boolean? = null
        var canEditAfterPublish: Boolean? = null
        var canWithdraw: Boolean? = null
        var canUnpublish: Boolean? = null
        // bit mask of the elements found in the input
        var seen = 0
        // idx advances once per element, and only on the sequential path.
        var idx = 0
        decoder.beginStructure(descriptor).run {
            // When the decoder guarantees all seven elements in declared order, each is read in
            // turn. seen then becomes 127, the seven low bits set.
            if (decodeSequentially()) { // sequential decoding protocol
                canDrag = decodeNullableSerializableElement(descriptor, idx++, Boolean.serializer(), canDrag)
                canComment = decodeNullableSerializableElement(descriptor, idx++, Boolean.serializer(), canComment)
                canOpen = decodeBooleanElement(descriptor, idx++)
                canEdit = decodeNullableSerializableElement(descriptor, idx++, Boolean.serializer(), canEdit)
                canEditAfterPublish = decodeNullableSerializableElement(descriptor, idx++, Boolean.serializer(), canEditAfterPublish)
                canWithdraw = decodeNullableSerializableElement(descriptor, idx++, Boolean.serializer(), canWithdraw)
                canUnpublish = decodeNullableSerializableElement(descriptor, idx++, Boolean.serializer(), canUnpublish)
                seen = 127
            } else
                while (true) {
                    // Otherwise each element index reported by the decoder sets its own bit, 1 shl
                    // index; for example, canEditAfterPublish at index 4 sets 0x10. Any index the
                    // descriptor does not define raises UnknownFieldException, and a repeated key
                    // simply overwrites the earlier value.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            canDrag = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), canDrag)
                            seen = seen or 1
                        }
                        1 -> {
                            canComment = decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), canComment)
                            seen = seen or 2
                        }
                        2 -> {
                            // canOpen is read through decodeBooleanElement rather than the
                            // nullable call, so no null value can be stored for it.
                            canOpen = decodeBooleanElement(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            canEdit = decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), canEdit)
                            seen = seen or 8
                        }
                        4 -> {
                            canEditAfterPublish = decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), canEditAfterPublish)
                            seen = seen or 0x10
                        }
                        5 -> {
                            canWithdraw = decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), canWithdraw)
                            seen = seen or 0x20
                        }
                        6 -> {
                            canUnpublish = decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), canUnpublish)
                            seen = seen or 0x40
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            endStructure(descriptor)
        }
        throwMissingFieldException(seen, 4, descriptor)
        // Optional flags are taken only when their bit is set. For input carrying only canOpen and
        // canEdit, seen is 4 or 8, which is 12, so canEdit keeps its decoded value and canDrag,
        // canComment, canEditAfterPublish, canWithdraw and canUnpublish come out null.
        return Permissions(
            canDrag = if (seen and 1 != 0) canDrag else null,
            canComment = if (seen and 2 != 0) canComment else null,
            canOpen = canOpen,
            canEdit = if (seen and 8 != 0) canEdit else null,
            canEditAfterPublish = if (seen and 16 != 0) canEditAfterPublish else null,
            canWithdraw = if (seen and 32 != 0) canWithdraw else null,
            canUnpublish = if (seen and 64 != 0) canUnpublish else null,
        )
    }

    override fun serialize(encoder: Encoder, value: Permissions) {
        return encoder.beginStructure(descriptor).run {
            writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: Permissions, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // The casts to SerializationStrategy<Boolean> below rely on childSerializers keeping
        // nullable Boolean serializers at indices 0, 1 and 3 to 6.
        val serializers = childSerializers()
        // Each nullable flag is written only when it holds a value or when the format's
        // shouldEncodeElementDefault asks for defaults. Otherwise its key is left out of the
        // output.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.canDrag != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<Boolean>, value.canDrag)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.canComment != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<Boolean>, value.canComment)
        }
        // canOpen is written unconditionally as a primitive Boolean, in its fixed place between
        // the nullable flags, because the descriptor marks it as required.
        output.encodeBooleanElement(serialDesc, 2, value.canOpen)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.canEdit != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<Boolean>, value.canEdit)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.canEditAfterPublish != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Boolean>, value.canEditAfterPublish)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.canWithdraw != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Boolean>, value.canWithdraw)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.canUnpublish != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<Boolean>, value.canUnpublish)
        }
    }
}
