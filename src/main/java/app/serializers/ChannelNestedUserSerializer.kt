/*
 * Converts NestedUser values to and from any kotlinx.serialization format as a six-element
 * structure. The first element, the contact, is required, and the other five fall back to
 * defaults. The lazily built descriptor takes each element's type from childSerializers at the
 * same index, and deserialize and serialize refer to elements by those same indices, so all three
 * lists must stay in one order. Decoding records each element it sees as a bit in a mask, checks
 * the required bit, and then fills unseen elements with defaults. Encoding skips any optional
 * element that equals its default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import com.quaranix.messenger.android.io.model.receive.ContactResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ChannelNestedUserSerializer : GeneratedSerializer<NestedUser> {
    /**
     * Built on first use. Each element's descriptor comes from childSerializers, so reordering
     * that array changes the types recorded here.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.ChannelResponse.NestedUser") {
        element("user", childSerializers()[0].descriptor, isOptional = false)
        element("role", childSerializers()[1].descriptor, isOptional = true)
        element("active", childSerializers()[2].descriptor, isOptional = true)
        element("deleted", childSerializers()[3].descriptor, isOptional = true)
        element("muted", childSerializers()[4].descriptor, isOptional = true)
        element("unreadCount", childSerializers()[5].descriptor, isOptional = true)
    } }

    /**
     * Position in this array is the element index: 0 is the contact, 1 is role, 2 to 4 are the
     * three flags and 5 is the unread count.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContactResponseSerializer,
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Long.serializer()
    )

    override fun deserialize(decoder: Decoder): NestedUser {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var exitLoop = false
        // Bit n is set once element n has been decoded; for example, a payload carrying only user
        // and muted leaves 0b10001.
        var _bitMask0: Int = 0
        // Starts as null because there is no default contact; the required-bit check below must
        // pass before this is dereferenced with !!.
        var user: ContactResponse? = null
        var role: String = ""
        var active: Boolean = false
        var deleted: Boolean = false
        var muted: Boolean = false
        var unreadCount: Long = 0L
        // When the format promises all elements in descriptor order, they are read one after
        // another without asking for indices, and every bit is set at once as 0b111111.
        if (composite.decodeSequentially()) {
            //sequential decoding protocol
            user = composite.decodeSerializableElement(descriptor, 0, ContactResponseSerializer, null)
            role = composite.decodeStringElement(descriptor, 1)
            active = composite.decodeBooleanElement(descriptor, 2)
            deleted = composite.decodeBooleanElement(descriptor, 3)
            muted = composite.decodeBooleanElement(descriptor, 4)
            unreadCount = composite.decodeLongElement(descriptor, 5)
            _bitMask0 = 0b111111
        } else {

            //non sequential decoding protocol
            while (!exitLoop) {
                // The format returns the next element index in input order, so elements may arrive
                // in any order or be absent altogether.
                when (val index: Int = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        // The contact decoded so far is passed as previousValue, so a repeated
                        // user key is decoded with the earlier result available to the format.
                        user = composite.decodeSerializableElement(descriptor, 0, ContactResponseSerializer, user)
                        _bitMask0 = (_bitMask0 or 0b1)
                    }
                    1 -> {
                        role = composite.decodeStringElement(descriptor, 1)
                        _bitMask0 = (_bitMask0 or 0b10)
                    }
                    2 -> {
                        active = composite.decodeBooleanElement(descriptor, 2)
                        _bitMask0 = (_bitMask0 or 0b100)
                    }
                    3 -> {
                        deleted = composite.decodeBooleanElement(descriptor, 3)
                        _bitMask0 = (_bitMask0 or 0b1000)
                    }
                    4 -> {
                        muted = composite.decodeBooleanElement(descriptor, 4)
                        _bitMask0 = (_bitMask0 or 0b10000)
                    }
                    5 -> {
                        unreadCount = composite.decodeLongElement(descriptor, 5)
                        _bitMask0 = (_bitMask0 or 0b100000)
                    }
                    // Any index outside 0..5 is rejected with an exception instead of being
                    // skipped.
                    CompositeDecoder.DECODE_DONE -> exitLoop = true
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)

        // Only the user element is mandatory. If bit 0 is clear, decoding fails with a
        // missing-field exception, which also keeps the user!! below from failing.
        if (_bitMask0 and 0b1 != 0b1) throwMissingFieldException(_bitMask0, 0b1, descriptor)
        // Each optional element takes its decoded value only if its bit is set and otherwise takes
        // its default. With mask 0b10001, role is "", active and deleted are false, and
        // unreadCount is 0L.
        return NestedUser(
            contactResponse = user!!,
            role = if (_bitMask0 and 0b10 == 0) "" else role,
            active = if (_bitMask0 and 0b100 == 0) false else active,
            deleted = if (_bitMask0 and 0b1000 == 0) false else deleted,
            muted = if (_bitMask0 and 0b10000 == 0) false else muted,
            unreadCount = if (_bitMask0 and 0b100000 == 0) 0L else unreadCount,
        )
    }

    /**
     * The contact is always written. Each optional element is written when it differs from its
     * default or when shouldEncodeElementDefault returns true, so a role of "" is normally omitted
     * and reads back as "" through the default path in deserialize.
     */
    override fun serialize(encoder: Encoder, value: NestedUser) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        val target = value
        composite.encodeSerializableElement(descriptor, 0, ContactResponseSerializer, target.contactResponse)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !(target.role == "")) {
            composite.encodeStringElement(descriptor, 1, target.role)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || target.active) {
            composite.encodeBooleanElement(descriptor, 2, target.active)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || target.deleted) {
            composite.encodeBooleanElement(descriptor, 3, target.deleted)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || target.muted) {
            composite.encodeBooleanElement(descriptor, 4, target.muted)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || !(target.unreadCount == 0L)) {
            composite.encodeLongElement(descriptor, 5, target.unreadCount)
        }
        composite.endStructure(descriptor)
    }
}
