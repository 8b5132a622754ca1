/*
 * Converts ChannelResponse objects to and from any kotlinx.serialization format by hand, using
 * eight optional elements. The lazily built descriptor takes each element's descriptor from
 * childSerializers, so the element order there, in deserialize and in writeSelf must stay the
 * same. deserialize reads whatever elements appear, records which ones it saw in a bit mask, and
 * fills each absent one with a fixed default. writeSelf, reached through serialize, skips an
 * element whose value equals that same default unless the format asks for defaults, so the two
 * sets of defaults must agree or an omitted value would come back changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.MessageResponse
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import app.model2.ChannelRegistry
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

/**
 * The object keeps no per-call state, so one instance serves every encode and decode; the only
 * cached values are the lazy descriptor and the lazy entries below.
 */
@OptIn(InternalSerializationApi::class)
object ChannelResponseSerializer : GeneratedSerializer<ChannelResponse> {
    /**
     * Element serializers are looked up by reified type and wrapped in lazy, so each lookup runs
     * only on first access; array positions match element indices 0 to 7.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<String>() },
        lazy { serializer<Boolean>() },
        lazy { serializer<Long>() },
        lazy { serializer<String>() },
        lazy { serializer<ChannelType>() },
        lazy { serializer<Long>() },
        lazy { serializer<List<NestedUser>>() },
        lazy { serializer<MessageResponse>() },
    )

    /**
     * Every element is marked optional, so a format accepts input that omits a key. The wire key
     * for index 7 is lastCreatedMessage, while the model property it fills is lastMessage.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ChannelResponse") {
            element("id", childSerializers()[0].descriptor, isOptional = true)
            element("deleted", childSerializers()[1].descriptor, isOptional = true)
            element("updatedId", childSerializers()[2].descriptor, isOptional = true)
            element("name", childSerializers()[3].descriptor, isOptional = true)
            element("type", childSerializers()[4].descriptor, isOptional = true)
            element("updated", childSerializers()[5].descriptor, isOptional = true)
            element("members", childSerializers()[6].descriptor, isOptional = true)
            element("lastCreatedMessage", childSerializers()[7].descriptor, isOptional = true)
        } }

    /**
     * These are the element serializers in index order. id, deleted and updatedId use non-null
     * serializers because the model holds them as non-null values; the rest are wrapped in
     * nullable so an explicit null can be read and written. A new array is built on each call.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Boolean.serializer(),
        Long.serializer(),
        String.serializer().nullable,
        (modelChildSerializers[4].value as KSerializer<ChannelType>).nullable,
        Long.serializer().nullable,
        (modelChildSerializers[6].value as KSerializer<List<NestedUser>>).nullable,
        MessageResponseSerializer.nullable,)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ChannelResponse =
        decoder.decodeStructure(descriptor) {
            // bit mask of the elements that were present in the input
            var seenMask = 0
            var id: String? = null
            var deleted = false
            var updatedId = 0L
            var name: String? = null
            var type: ChannelType? = null
            var updated: Long? = null
            var members: List<NestedUser>? = null
            var lastCreatedMessage: MessageResponse? = null

            // When the format promises every element in declaration order, each one is read once
            // by its index and the mask is set to 255, all eight bits, so no default is applied.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                deleted = decodeBooleanElement(descriptor, 1)
                updatedId = decodeLongElement(descriptor, 2)
                name = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
                type = decodeNullableSerializableElement(descriptor, 4, modelChildSerializers[4].value as KSerializer<ChannelType>, null)
                updated = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), null)
                members = decodeNullableSerializableElement(descriptor, 6, modelChildSerializers[6].value as KSerializer<List<NestedUser>>, null)
                lastCreatedMessage = decodeNullableSerializableElement(descriptor, 7, MessageResponseSerializer, null)
                seenMask = 255
            } else {
                // Otherwise the format reports indices in any order until DECODE_DONE, and each
                // branch sets its own bit. For input holding only id and type, the mask ends as 1
                // or 0x10, which is 17, and the other six fields take defaults.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            seenMask = seenMask or 1
                        }
                        1 -> {
                            deleted = decodeBooleanElement(descriptor, 1)
                            seenMask = seenMask or 2
                        }
                        2 -> {
                            updatedId = decodeLongElement(descriptor, 2)
                            seenMask = seenMask or 4
                        }
                        3 -> {
                            // Passing the current value as the previous one lets a repeated key be
                            // decoded against what was already read; for a plain String the later
                            // value replaces it.
                            name = decodeNullableSerializableElement(descriptor, 3, String.serializer(), name)
                            seenMask = seenMask or 0x8
                        }
                        4 -> {
                            type = decodeNullableSerializableElement(descriptor, 4, modelChildSerializers[4].value as KSerializer<ChannelType>, type)
                            seenMask = seenMask or 0x10
                        }
                        5 -> {
                            updated = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), updated)
                            seenMask = seenMask or 0x20
                        }
                        6 -> {
                            members = decodeNullableSerializableElement(descriptor, 6, modelChildSerializers[6].value as KSerializer<List<NestedUser>>, members)
                            seenMask = seenMask or 0x40
                        }
                        7 -> {
                            lastCreatedMessage = decodeNullableSerializableElement(descriptor, 7, MessageResponseSerializer, lastCreatedMessage)
                            seenMask = seenMask or 0x80
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // A set bit keeps the decoded value even when it was an explicit null. An absent name
            // therefore becomes an empty string, but name: null stays null. An absent id is taken
            // from ChannelRegistry.create().id.
            ChannelResponse(
                id = if (seenMask and 1 != 0) id as String else ChannelRegistry.create().id,
                deleted = if (seenMask and 2 != 0) deleted else false,
                updatedId = if (seenMask and 4 != 0) updatedId else Long.MIN_VALUE,
                name = if (seenMask and 8 != 0) name else "",
                type = if (seenMask and 16 != 0) type else ChannelType.GROUP,
                updated = if (seenMask and 32 != 0) updated else 0,
                members = if (seenMask and 64 != 0) members else emptyList(),
                lastMessage = if (seenMask and 128 != 0) lastCreatedMessage else null,
            )
        }

    override fun serialize(encoder: Encoder, value: ChannelResponse) =
        encoder.encodeStructure(descriptor) {
            // The structure encoder opened here is handed on, so all elements are written inside
            // one structure that ends once writeSelf returns.
            writeSelf(value, this, descriptor)
        }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: ChannelResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // Each element is written when the format wants defaults encoded or when its value differs
        // from the default that deserialize would substitute, so leaving it out changes nothing
        // when the object is read back. id is compared against ChannelRegistry.create().id, the
        // same expression deserialize uses.
        val serializers = childSerializers()
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.id != ChannelRegistry.create().id) {
            output.encodeStringElement(serialDesc, 0, value.id)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.deleted != false) {
            output.encodeBooleanElement(serialDesc, 1, value.deleted)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.updatedId != Long.MIN_VALUE) {
            output.encodeLongElement(serialDesc, 2, value.updatedId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.name != "") {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<String>, value.name)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.type != ChannelType.GROUP) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<ChannelType>, value.type)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.updated != 0L) {
            output.encodeNullableSerializableElement(serialDesc, 5, serializers[5] as SerializationStrategy<Long>, value.updated)
        }
        // List equality is structural, so any empty members list counts as the default and is
        // skipped.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.members != emptyList<Nothing>()) {
            output.encodeNullableSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<List<NestedUser>>, value.members)
        }
        // This value goes out under the key lastCreatedMessage, matching element 7 of the
        // descriptor.
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.lastMessage != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, serializers[7] as SerializationStrategy<MessageResponse>, value.lastMessage)
        }
    }
}
