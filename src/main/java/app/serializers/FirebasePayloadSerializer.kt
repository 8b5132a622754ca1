/*
 * Converts FirebasePayload to and from a kotlinx.serialization structure of five optional,
 * nullable elements: eventType, target, badgeCount, affectedObjects and localization. The
 * serializers for EventType and ArrayList<Target> come from the reified serializer function and
 * sit behind Lazy, so each lookup runs only on first use. target and localization go through
 * TargetSerializer and LocalizationSerializer directly. deserialize tracks the elements it has
 * seen in a bitmask and uses null for absent ones, with no missing-field check. writeSelf skips
 * null elements unless the encoder wants defaults. The indices 0 to 4 must line up across the
 * descriptor, childSerializers, deserialize and writeSelf.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.EventType
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import com.quaranix.messenger.android.io.model.receive.Localization
import com.quaranix.messenger.android.io.model.receive.Target
import kotlinx.serialization.DeserializationStrategy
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object FirebasePayloadSerializer : GeneratedSerializer<FirebasePayload> {
    /**
     * Each entry resolves its serializer when its value is first read and reuses it after that.
     * childSerializers and deserialize read entries 0 and 3 from this array.
     */
    private val modelChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { serializer<EventType>() },
        lazy { serializer<Target>() },
        lazy { serializer<Int>() },
        lazy { serializer<ArrayList<Target>>() },
        lazy { serializer<Localization>() },
    )

    /**
     * Lazy, and built from childSerializers, so the first access also resolves lazy entries 0 and
     * 3. All five elements are marked optional.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FirebasePayload") {
        element("eventType", childSerializers()[0].descriptor, isOptional = true)
        element("target", childSerializers()[1].descriptor, isOptional = true)
        element("badgeCount", childSerializers()[2].descriptor, isOptional = true)
        element("affectedObjects", childSerializers()[3].descriptor, isOptional = true)
        element("localization", childSerializers()[4].descriptor, isOptional = true)
    } }


    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = modelChildSerializers
        // Entries 0 and 3 are cast to KSerializer<Any> because the nullable extension needs a
        // non-null type argument. Every serializer is returned nullable-wrapped, so explicit nulls
        // decode.
        return arrayOf<KSerializer<*>>((lazySerializers[0].value as KSerializer<Any>).nullable, TargetSerializer.nullable, Int.serializer().nullable, (lazySerializers[3].value as KSerializer<Any>).nullable, LocalizationSerializer.nullable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FirebasePayload {
        val descriptor = descriptor

        // bit n is set once element n has been read
        var localVarBitMask_: Int = 0
        // All holders start as null, so an absent element and an explicit null give the same
        // result. affectedObjects is held as ArrayList<*>, the type the decode casts below
        // produce.
        var localVarEventType0: EventType? = null
        var localVarTarget1: Target? = null
        var localVarBadgeCount2: Int? = null
        var localVarAffectedObjects3: ArrayList<*>? = null
        var localVarLocalization4: Localization? = null

        decoder.decodeStructure(descriptor) {
            val lazySerializers = modelChildSerializers
            // Sequential mode decodes each element in index order and marks all five as present
            // with mask 31.
            if (decodeSequentially()) {
                localVarEventType0 = decodeNullableSerializableElement(descriptor, 0, lazySerializers[0].value as DeserializationStrategy<EventType?>)
                localVarTarget1 = decodeNullableSerializableElement(descriptor, 1, TargetSerializer)
                localVarBadgeCount2 = decodeNullableSerializableElement(descriptor, 2, Int.serializer())
                localVarAffectedObjects3 = decodeNullableSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<ArrayList<*>?>)
                localVarLocalization4 = decodeNullableSerializableElement(descriptor, 4, LocalizationSerializer)
                localVarBitMask_ = 31
            } else {
                var done = false
                while (!done) {
                    // Keyed mode decodes each recognised index, passing the earlier value, and ORs
                    // in bit 1 shl index. For example, input holding only badgeCount and
                    // localization ends with mask 4 or 16 = 20. DECODE_DONE stops the loop, and
                    // any other index throws UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            localVarEventType0 = decodeNullableSerializableElement(descriptor, 0, lazySerializers[0].value as DeserializationStrategy<EventType?>, localVarEventType0)
                            localVarBitMask_ = localVarBitMask_ or 1
                        }
                        1 -> {
                            localVarTarget1 = decodeNullableSerializableElement(descriptor, 1, TargetSerializer, localVarTarget1)
                            localVarBitMask_ = localVarBitMask_ or 2
                        }
                        2 -> {
                            localVarBadgeCount2 = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), localVarBadgeCount2)
                            localVarBitMask_ = localVarBitMask_ or 4
                        }
                        3 -> {
                            localVarAffectedObjects3 = decodeNullableSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<ArrayList<*>?>, localVarAffectedObjects3)
                            localVarBitMask_ = localVarBitMask_ or 8
                        }
                        4 -> {
                            localVarLocalization4 = decodeNullableSerializableElement(descriptor, 4, LocalizationSerializer, localVarLocalization4)
                            localVarBitMask_ = localVarBitMask_ or 0x10
                        }
                        CompositeDecoder.DECODE_DONE -> done = true
                        else -> throw UnknownFieldException(index)
                    }
                }

            }

        }

        // Each property takes its decoded value only if its bit is set, and null otherwise; with
        // mask 20, only badgeCount and localization are filled. The list is cast to
        // ArrayList<Target>? without a runtime check of its elements, because generic types are
        // erased. Its contents are whatever the list serializer produced.
        return FirebasePayload(
            eventType = if (localVarBitMask_ and 1 != 0) localVarEventType0 else null,
            target = if (localVarBitMask_ and 2 != 0) localVarTarget1 else null,
            badgeCount = if (localVarBitMask_ and 4 != 0) localVarBadgeCount2 else null,
            affectedObjects = if (localVarBitMask_ and 8 != 0) localVarAffectedObjects3 as ArrayList<Target>? else null,
            localization = if (localVarBitMask_ and 16 != 0) localVarLocalization4 else null,
        )
    }

    override fun serialize(encoder: Encoder, value: FirebasePayload) {
        val descriptor = descriptor

        encoder.encodeStructure(descriptor) {
            writeSelf(value, this, descriptor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: FirebasePayload, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        // childSerializers builds a new array on every call, but the lazy entries inside it are
        // resolved only once.
        val serializers = childSerializers()
        // Each element is written when it is non-null, or when shouldEncodeElementDefault says a
        // null should be written as well.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.eventType != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, serializers[0] as SerializationStrategy<EventType>, value.eventType)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.target != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1] as SerializationStrategy<Target>, value.target)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.badgeCount != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Int>, value.badgeCount)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.affectedObjects != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, serializers[3] as SerializationStrategy<ArrayList<Target>>, value.affectedObjects)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.localization != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, serializers[4] as SerializationStrategy<Localization>, value.localization)
        }
    }
}
