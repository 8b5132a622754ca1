/*
 * Converts Settings values to and from any kotlinx.serialization format as an object of ten
 * elements, all of which must be present on input. The three list-of-string elements use
 * serializers obtained lazily from childLazies and cached there. Strings and Booleans go through
 * the primitive element calls of the decoder and encoder. Reading records every seen index in a
 * bit mask and checks it against 1023, then casts the nullable locals to their non-null types.
 * Writing emits all ten elements in index order, with no default skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package model.response

import app.serializers.throwMissingFieldException

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SettingsSerializer : GeneratedSerializer<Settings> {
    /**
     * Each entry resolves its serializer on the first .value access and keeps it afterwards.
     * Entries 3, 4 and 5 are read by childSerializers, deserialize and serialize, each at the
     * element index equal to its array position.
     */
    private val childLazies: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<List<String>>() },
        lazy { kotlinx.serialization.serializer<List<String>>() },
        lazy { kotlinx.serialization.serializer<List<String>>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
        lazy { kotlinx.serialization.serializer<Boolean>() },
        lazy { kotlinx.serialization.serializer<String>() },
    )

    /**
     * Assigned in init. The ten elements keep the order and indices used by every method here.
     */
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = childLazies
        val stringSerializer = String.serializer()
        val booleanSerializer = Boolean.serializer()
        // Position i holds element i's serializer: strings at 0, 2, 7 and 9, Booleans at 1, 6 and
        // 8, and the cached list serializers at 3–5. None is nullable, which matches the non-null
        // casts at the end of deserialize.
        return arrayOf<KSerializer<*>>(
            stringSerializer,
            booleanSerializer,
            stringSerializer,
            (lazySerializers[3].value as KSerializer<List<String>>),
            (lazySerializers[4].value as KSerializer<List<String>>),
            (lazySerializers[5].value as KSerializer<List<String>>),
            booleanSerializer,
            stringSerializer,
            booleanSerializer,
            stringSerializer,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Settings {
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazySerializers = childLazies
        var bitMask0: Int
        var description: String? = null
        // Boolean locals start as false, so a decoded false cannot be told apart from an absent
        // key by value. Presence is judged only from the mask.
        var emailConfirmation = false
        var notification: String? = null
        var recipientAddresses: List<String>? = null
        var recipientGroupIds: List<String>? = null
        var recipientIds: List<String>? = null
        var seeResults = false
        var submitLimit: String? = null
        var submitLimitActive = false
        var title: String? = null

        // In sequential mode, each of the ten elements is read once in index order without key
        // lookup.
        if (compositeDecoder.decodeSequentially()) {
            description = compositeDecoder.decodeStringElement(serialDescriptor, 0)
            emailConfirmation = compositeDecoder.decodeBooleanElement(serialDescriptor, 1)
            notification = compositeDecoder.decodeStringElement(serialDescriptor, 2)
            // The list elements are decoded with the cached serializers. No earlier value exists
            // in this mode, so null is passed as the previous value.
            recipientAddresses = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, lazySerializers[3].value as DeserializationStrategy<List<String>>, null)
            recipientGroupIds = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, lazySerializers[4].value as DeserializationStrategy<List<String>>, null)
            recipientIds = compositeDecoder.decodeSerializableElement(serialDescriptor, 5, lazySerializers[5].value as DeserializationStrategy<List<String>>, null)
            seeResults = compositeDecoder.decodeBooleanElement(serialDescriptor, 6)
            submitLimit = compositeDecoder.decodeStringElement(serialDescriptor, 7)
            submitLimitActive = compositeDecoder.decodeBooleanElement(serialDescriptor, 8)
            title = compositeDecoder.decodeStringElement(serialDescriptor, 9)
            // 1023 is 2^10 − 1, marking all ten elements as present.
            bitMask0 = 1023
        } else {
            var readMore = true
            bitMask0 = 0

            while (readMore) {
                // Keys are decoded in whatever order the input holds, until decodeElementIndex
                // returns -1 (DECODE_DONE). Each branch sets the bit 1 shl index. For example,
                // description alone gives 1, and adding title gives 513.
                val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
                when (index) {
                    -1 -> {
                        readMore = false
                    }
                    0 -> {
                        description = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        emailConfirmation = compositeDecoder.decodeBooleanElement(serialDescriptor, 1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        notification = compositeDecoder.decodeStringElement(serialDescriptor, 2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        // If the key appeared before, the list decoded so far is handed in as the
                        // previous value.
                        recipientAddresses = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, lazySerializers[3].value as DeserializationStrategy<List<String>>, recipientAddresses)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        recipientGroupIds = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, lazySerializers[4].value as DeserializationStrategy<List<String>>, recipientGroupIds)
                        bitMask0 = bitMask0 or 16
                    }
                    5 -> {
                        recipientIds = compositeDecoder.decodeSerializableElement(serialDescriptor, 5, lazySerializers[5].value as DeserializationStrategy<List<String>>, recipientIds)
                        bitMask0 = bitMask0 or 32
                    }
                    6 -> {
                        seeResults = compositeDecoder.decodeBooleanElement(serialDescriptor, 6)
                        bitMask0 = bitMask0 or 64
                    }
                    7 -> {
                        submitLimit = compositeDecoder.decodeStringElement(serialDescriptor, 7)
                        bitMask0 = bitMask0 or 128
                    }
                    8 -> {
                        submitLimitActive = compositeDecoder.decodeBooleanElement(serialDescriptor, 8)
                        bitMask0 = bitMask0 or 256
                    }
                    9 -> {
                        title = compositeDecoder.decodeStringElement(serialDescriptor, 9)
                        bitMask0 = bitMask0 or 512
                    }
                    else -> {
                        // Any index outside -1 and 0–9 stops decoding with UnknownFieldException.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        compositeDecoder.endStructure(serialDescriptor)
        // 1023 demands every bit from 0 to 9, matching the optional false flag on all ten elements
        // in init. For example, input lacking only submitLimitActive leaves the mask at 1023 − 256
        // = 767. The non-null casts below follow this call.
        throwMissingFieldException(bitMask0, 1023, descriptor)
        // Strings and lists are held in nullable locals and are cast to non-null here. Booleans
        // already have a value, so they need no cast.
        return Settings(
            description = description as String,
            emailConfirmation = emailConfirmation,
            notification = notification as String,
            recipientAddresses = recipientAddresses as List<String>,
            recipientGroupIds = recipientGroupIds as List<String>,
            recipientIds = recipientIds as List<String>,
            seeResults = seeResults,
            submitLimit = submitLimit as String,
            submitLimitActive = submitLimitActive,
            title = title as String,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Settings) {
        val serialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        val lazySerializers = childLazies
        output.encodeStringElement(serialDescriptor, 0, value.description)
        output.encodeBooleanElement(serialDescriptor, 1, value.emailConfirmation)
        output.encodeStringElement(serialDescriptor, 2, value.notification)
        // The list elements reuse the cached serializers from childLazies at the matching indices,
        // the same ones deserialize reads with.
        output.encodeSerializableElement(serialDescriptor, 3, lazySerializers[3].value as SerializationStrategy<List<String>>, value.recipientAddresses)
        output.encodeSerializableElement(serialDescriptor, 4, lazySerializers[4].value as SerializationStrategy<List<String>>, value.recipientGroupIds)
        output.encodeSerializableElement(serialDescriptor, 5, lazySerializers[5].value as SerializationStrategy<List<String>>, value.recipientIds)
        output.encodeBooleanElement(serialDescriptor, 6, value.seeResults)
        output.encodeStringElement(serialDescriptor, 7, value.submitLimit)
        output.encodeBooleanElement(serialDescriptor, 8, value.submitLimitActive)
        output.encodeStringElement(serialDescriptor, 9, value.title)
        output.endStructure(serialDescriptor)
    }

    init {
        // The argument 10 is the element count, and the addElement calls below assign indices 0–9
        // in call order. false marks each element as required, which is why deserialize checks the
        // mask against 1023.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.haiilo.mobile.shared.data.model.response.Settings", this, 10)
        serialDescriptor.addElement("description", false)
        serialDescriptor.addElement("emailConfirmation", false)
        serialDescriptor.addElement("notification", false)
        serialDescriptor.addElement("recipientAddresses", false)
        serialDescriptor.addElement("recipientGroupIds", false)
        serialDescriptor.addElement("recipientIds", false)
        serialDescriptor.addElement("seeResults", false)
        serialDescriptor.addElement("submitLimit", false)
        serialDescriptor.addElement("submitLimitActive", false)
        serialDescriptor.addElement("title", false)
        descriptor = serialDescriptor
    }
}
