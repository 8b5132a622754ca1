package app.serializers

import com.quaranix.messenger.android.io.model.receive.EventType
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import com.quaranix.messenger.android.io.model.receive.Localization
import com.quaranix.messenger.android.io.model.receive.Target
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Every element is optional and nullable, so a payload with none of these keys still decodes, with
 * mask 0.
 */
@OptIn(InternalSerializationApi::class)
object FirebasePayloadSerializer : GeneratedSerializer<FirebasePayload> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.FirebasePayload", this, 5).apply {
        addElement("eventType", true)
        addElement("target", true)
        addElement("badgeCount", true)
        addElement("affectedObjects", true)
        addElement("localization", true)
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        // Elements 0 and 3 take their serializers from FirebasePayload's lazily built table; the
        // casts assume those entries are the EventType and list serializers.
        val lazySerializers = FirebasePayload.`$childSerializers`
        // Order must follow the descriptor: eventType, target, badgeCount, affectedObjects,
        // localization.
        return arrayOf<KSerializer<*>>((lazySerializers[0].value as KSerializer<Any>).nullable, TargetSerializer.nullable, Int.serializer().nullable, (lazySerializers[3].value as KSerializer<Any>).nullable, LocalizationSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): FirebasePayload {
        val descriptor = descriptor

        // bit n is set once element n has been read
        var localVarBitMask_: Int = 0
        var localVarEventType0: EventType? = null
        var localVarTarget1: Target? = null
        var localVarBadgeCount2: Int? = null
        var localVarAffectedObjects3: ArrayList<*>? = null
        var localVarLocalization4: Localization? = null

        decoder.decodeStructure(descriptor) {
            // The table is fetched once per decode so both branches use the same entries for
            // indices 0 and 3.
            val lazySerializers = FirebasePayload.`$childSerializers`
            if (decodeSequentially()) {
                localVarEventType0 = decodeNullableSerializableElement(descriptor, 0, lazySerializers[0].value as DeserializationStrategy<EventType?>)
                localVarTarget1 = decodeNullableSerializableElement(descriptor, 1, TargetSerializer)
                localVarBadgeCount2 = decodeNullableSerializableElement(descriptor, 2, Int.serializer())
                localVarAffectedObjects3 = decodeNullableSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<ArrayList<*>?>)
                localVarLocalization4 = decodeNullableSerializableElement(descriptor, 4, LocalizationSerializer)
                // 31 is binary 11111, one bit for each of the five elements read in sequential
                // mode.
                localVarBitMask_ = 31
            } else {
                var done = false
                while (!done) {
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
                            // The earlier list is handed back to the decoder, so a repeated
                            // affectedObjects key may build on the list already read.
                            localVarAffectedObjects3 = decodeNullableSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<ArrayList<*>?>, localVarAffectedObjects3)
                            localVarBitMask_ = localVarBitMask_ or 8
                        }
                        4 -> {
                            localVarLocalization4 = decodeNullableSerializableElement(descriptor, 4, LocalizationSerializer, localVarLocalization4)
                            localVarBitMask_ = localVarBitMask_ or 0x10
                        }
                        // Keys outside the five known names reach the else branch as an index and
                        // end decoding with UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> done = true
                        else -> throw UnknownFieldException(index)
                    }
                }

            }

        }

        // The mask lets the constructor tell an absent element from one sent as null; the trailing
        // null fills its last parameter.
        return FirebasePayload(
            localVarBitMask_,
            localVarEventType0,
            localVarTarget1,
            localVarBadgeCount2,
            localVarAffectedObjects3,
            localVarLocalization4,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: FirebasePayload) {
        val descriptor = descriptor

        encoder.encodeStructure(descriptor) {
            FirebasePayload.`write$Self$app_6_58_0_wlRelease`(value, this, descriptor)
        }
    }
}
