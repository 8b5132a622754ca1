/*
 * Converts SearchDataContext to and from kotlinx.serialization formats by hand, with the same
 * suppressions and opt-in that the library's internal serializer API needs. The descriptor marks
 * id and target as required and the other three elements as optional. Decoding tracks which
 * elements were read in a bit mask, insists on the two mandatory bits, and uses the class's
 * defaults for any optional element that never appeared. Encoding always writes id and target, and
 * skips an optional element equal to its default unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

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

object SearchDataContextSerializer : GeneratedSerializer<SearchDataContext> {
    /**
     * The serial name is a fixed string rather than one taken from the class, and the element
     * count of 5 must match the addElement calls below.
     */
    private val serialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.haiilo.mobile.shared.data.model.response.SearchDataContext",
            this,
            5,
        )

    /**
     * Indexes follow constructor order from 0 to 4. The true flag marks displayName, initials and
     * imageUrls as optional, so decoders accept input without them.
     */
    init {
        serialDescriptor.addElement("id", false)
        serialDescriptor.addElement("displayName", true)
        serialDescriptor.addElement("initials", true)
        serialDescriptor.addElement("imageUrls", true)
        serialDescriptor.addElement("target", false)
    }

    override val descriptor: SerialDescriptor = serialDescriptor

    /**
     * Order must match the descriptor: a non-null String for id, two nullable Strings, nullable
     * image URLs, then the target serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            ImageUrlsSerializer.nullable,
            SearchDataTargetSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): SearchDataContext {
        // i is a presence mask in which element k sets bit 1 shl k, so 31 means all five were
        // read.
        var i: Int
        var _id: String? = null
        var _displayName: String? = null
        var _initials: String? = null
        var _imageUrls: ImageUrls2? = null
        var _target: SearchDataTarget2? = null
        val beginStructure = decoder.beginStructure(descriptor)
        // In sequential mode every element is read once in order, the mask becomes 31, and no
        // default is substituted.
        if (beginStructure.decodeSequentially()) {
            // id uses the primitive string read, which returns a non-null String.
            _id = beginStructure.decodeStringElement(descriptor, 0)
            _displayName = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            _initials = beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            _imageUrls = beginStructure.decodeNullableSerializableElement(descriptor, 3, ImageUrls2.serializer(), null)
            _target = beginStructure.decodeSerializableElement(descriptor, 4, SearchDataTargetSerializer, null)
            i = 31
        } else {
            var z = true
            i = 0
            while (z) {
                // The loop stops on -1, and any index other than 0 to 4 throws
                // UnknownFieldException.
                when (val u = beginStructure.decodeElementIndex(descriptor)) {
                    -1 -> z = false
                    0 -> {
                        _id = beginStructure.decodeStringElement(descriptor, 0)
                        i = i or 1
                    }
                    1 -> {
                        _displayName = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), _displayName)
                        i = i or 2
                    }
                    2 -> {
                        _initials = beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), _initials)
                        i = i or 4
                    }
                    3 -> {
                        _imageUrls = beginStructure.decodeNullableSerializableElement(descriptor, 3, ImageUrls2.serializer(), _imageUrls)
                        i = i or 8
                    }
                    4 -> {
                        _target = beginStructure.decodeSerializableElement(descriptor, 4, SearchDataTargetSerializer, _target)
                        i = i or 16
                    }
                    else -> throw UnknownFieldException(u)
                }
            }
        }
        beginStructure.endStructure(descriptor)
        // id and target are required; absent optional fields take their defaults
        if (17 != (i and 0x11)) {
            // 0x11 selects bits 0 and 4, for id and target. Example: id, displayName and target
            // give i = 1 or 2 or 16 = 19, and 19 and 17 is 17, so decoding proceeds. Input without
            // target gives 3, and 3 and 17 is 1, so this throws.
            throwMissingFieldException(i, 17, descriptor)
        }
        // After the mask check both id and target have been decoded, so the !! do not throw here.
        // An optional element is replaced by its default only when its bit is clear. With mask 19,
        // initials becomes "" and imageUrls becomes ImageUrls2.EMPTY, while a displayName sent
        // explicitly as null stays null.
        return SearchDataContext(
            _id!!,
            if ((i and 2) == 0) "" else _displayName,
            if ((i and 4) == 0) "" else _initials,
            if ((i and 8) == 0) ImageUrls2.EMPTY else _imageUrls,
            _target!!,
        )
    }

    override fun serialize(encoder: Encoder, value: SearchDataContext) {
        val target = encoder.beginStructure(descriptor)
        // Properties are read into locals first, but the writes below still go in index order from
        // 0 to 4.
        val p1 = value.id
        val p4 = value.imageUrls
        val p3 = value.initials
        val p2 = value.displayName
        target.encodeStringElement(descriptor, 0, p1)
        // An element equal to its default is omitted unless the encoder is configured to encode
        // defaults. A null displayName differs from "" and is therefore written.
        if (target.shouldEncodeElementDefault(descriptor, 1) || p2 != "") {
            target.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                p2,
            )
        }
        if (target.shouldEncodeElementDefault(descriptor, 2) || p3 != "") {
            target.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                p3,
            )
        }
        // Recognising the default relies on ImageUrls2's equals in the comparison with
        // ImageUrls2.EMPTY.
        if (target.shouldEncodeElementDefault(descriptor, 3) || p4 != ImageUrls2.EMPTY) {
            target.encodeNullableSerializableElement(
                descriptor,
                3,
                ImageUrls2.serializer(),
                p4,
            )
        }
        // target is required and is always written, with no default check.
        target.encodeSerializableElement(descriptor, 4, SearchDataTargetSerializer, value.target)
        target.endStructure(descriptor)
    }
}
