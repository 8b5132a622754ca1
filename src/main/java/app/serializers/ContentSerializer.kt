/*
 * Converts Content to and from a three-element structure (language, body, teaser) through
 * kotlinx.serialization's composite encoder and decoder. The descriptor fixes the element indices
 * 0–2. deserialize and writeSelf address elements by those same numbers, so adding or reordering a
 * field means changing all three places together. Reading fills nullable locals and a bit mask,
 * and builds Content only after the required-field check has passed. The nested teaser goes
 * through TeaserSerializer in both directions.
 */
package app.serializers

import com.quaranix.messenger.android.io.model.receive.Content
import com.quaranix.messenger.android.io.model.receive.Teaser
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.SerializationStrategy

@OptIn(InternalSerializationApi::class)
object ContentSerializer : GeneratedSerializer<Content> {

    /**
     * Built on first access. The order of the element calls defines the indices used below, and
     * all three elements are required.
     */
    override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.Content") {
            element("language", childSerializers()[0].descriptor, isOptional = false)
            element("body", childSerializers()[1].descriptor, isOptional = false)
            element("teaser", childSerializers()[2].descriptor, isOptional = false)
        } }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), TeaserSerializer)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Content {
        var index: Int
        // Bit mask of the elements that were read, passed on to the model's deserialization constructor
        var seen = 0
        var language: String? = null
        var body: String? = null
        var teaser: Teaser? = null

        val inputSequential = decoder.beginStructure(descriptor)

        // In sequential mode the format delivers every element once, in index order, so the loop
        // is skipped and all bits are set at once (7 = 1|2|4).
        if (inputSequential.decodeSequentially()) {
            language = inputSequential.decodeStringElement(descriptor, 0)
            body = inputSequential.decodeStringElement(descriptor, 1)
            teaser = inputSequential.decodeSerializableElement(descriptor, 2, TeaserSerializer, null)
            seen = 7
        } else {
            index = inputSequential.decodeElementIndex(descriptor)
            // The decoder returns -1 when the structure ends. Keys may arrive in any order, and
            // each ORs its own bit into seen.
            while (index != -1) {
                when (index) {
                    0   -> {
                        language = inputSequential.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1   -> {
                        body = inputSequential.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2   -> {
                        // Passing the teaser read so far as the previous value lets a repeated key
                        // build on it rather than start from null.
                        teaser = inputSequential.decodeSerializableElement(descriptor, 2, TeaserSerializer, teaser)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
                index = inputSequential.decodeElementIndex(descriptor)
            }
        }
        inputSequential.endStructure(descriptor)

        // Mask 7 covers language, body and teaser. For example, input without body leaves seen =
        // 5. This check has to come before the casts below, because a missing element leaves its
        // local null and the `as` cast would fail.
        throwMissingFieldException(seen, 7, descriptor)
        return Content(
            language = language as String,
            body = body as String,
            teaser = teaser as Teaser,
        )
    }

    override fun serialize(encoder: Encoder, value: Content) {
        val outputComposite = encoder.beginStructure(descriptor)

        writeSelf(value, outputComposite, descriptor)

        outputComposite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeSelf(value: Content, output: CompositeEncoder, serialDesc: SerialDescriptor) {
        val serializers = childSerializers()
        output.encodeStringElement(serialDesc, 0, value.language)
        output.encodeStringElement(serialDesc, 1, value.body)
        output.encodeSerializableElement(serialDesc, 2, serializers[2] as SerializationStrategy<Teaser>, value.teaser)
    }
}
