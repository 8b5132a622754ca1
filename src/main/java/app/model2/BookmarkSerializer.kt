/*
 * Reads and writes a Bookmark as a two-element structure through kotlinx.serialization's encoder
 * and decoder API. Deserialization takes one of two paths: if the format promises elements in
 * declared order, both are read straight through; otherwise a loop reads elements by index in any
 * order and records each in a bit mask. Serialization writes url every time and title only when
 * needed, so a title omitted on write decodes back to null. Element indices 0 (url) and 1 (title)
 * must match between the descriptor, both paths and serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.InternalSerializationApi
import com.quaranix.messenger.android.io.persistence.data.Bookmark

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object BookmarkSerializer : GeneratedSerializer<Bookmark> {
    /**
     * The second argument of addElement marks the element optional. Only url is required, so bit 1
     * of the read mask is the one checked after decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.Bookmark", this, 2)
            .apply {
                addElement("url", false)
                addElement("title", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): Bookmark {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var index: Int
        var str: String?
        var str2: String? = null
        var str3 = ""
        // The sequential path reads both elements in order with no per-element bookkeeping, so the
        // mask is simply set to 3 (both bits).
        if (compositeDecoder.decodeSequentially()) {
            str3 = compositeDecoder.decodeStringElement(descriptor, 0)
            index = 3
            str = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
        } else {
            index = 0
            var z = true
            // Elements may arrive in any order until the decoder returns -1. A repeated element is
            // decoded again and the later value replaces the earlier one.
            while (z) {
                val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                if (decodeElementIndex == -1) {
                    z = false
                } else if (decodeElementIndex == 0) {
                    str3 = compositeDecoder.decodeStringElement(descriptor, 0)
                    index = index or 1
                } else if (decodeElementIndex == 1) {
                    str2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, str2)
                    index = index or 2
                } else {
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
            str = str2
            // Example: input with only a title gives mask 2, and (2 and 1) is not 1, so this
            // throws. With both elements the mask is 3 and decoding continues.
            if ((index and 1) != 1) throwMissingFieldException(index, 1, descriptor)
        }
        compositeDecoder.endStructure(descriptor)
        return Bookmark(str3, str)
    }

    override fun serialize(encoder: Encoder, value: Bookmark) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // title is skipped while null unless the format asks for defaults.
        compositeEncoder.encodeStringElement(descriptor, 0, value.url)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.title != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.title)
        compositeEncoder.endStructure(descriptor)
    }
}
