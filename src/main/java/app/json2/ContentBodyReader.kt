/*
 * Converts between JSON arrays on Ktor byte channels and Kotlin flows or sequences, using one Json
 * format. writeFlow streams each flow item as an encoded element between brackets and commas,
 * reusing separator bytes cached per charset. readValue decodes a UTF-8 body lazily into a
 * Sequence and returns null for any other charset or type.
 */
package app.json2

import app.channel2.ReadInput
import app.typeinfo.TypeInfoConverter
import io.ktor.serialization.JsonConvertException
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import app.text.AvatarInitials
import app.body.RawBody
import app.serialization.SerializerLookup

class ContentBodyReader(
    val format: Json
) {
    /**
     * Filled lazily by writeFlow with one entry per distinct charset and never cleared.
     */
    val separatorsByCharset = LinkedHashMap<Charset, JsonSeparators>()

    suspend fun writeFlow(
        value: Flow<*>,
        serializer: KSerializer<Any?>,
        charset: Charset,
        channel: ByteWriteChannel
    ) {
        val separators = separatorsByCharset.getOrPut(charset) {
            JsonSeparators(charset)
        }
        channel.writeFully(separators.openBracket, 0, separators.openBracket.size)

        var index = 0
        value.collect { item ->
            val i = index++
            if (i < 0) {
                throw ArithmeticException("Index overflow has happened")
            }
            // The comma goes before every item except the first, so items a, b and c give [a,b,c]
            // and an empty flow gives [].
            if (i > 0) {
                channel.writeFully(separators.comma, 0, separators.comma.size)
            }
            // Each item is encoded to a complete JSON string first, then converted to bytes in the
            // requested charset.
            val bytes = AvatarInitials.toBytes(format.encodeToString(serializer, item), charset)
            channel.writeFully(bytes, 0, bytes.size)
            // Flushing after each item lets the receiver read elements as they are produced.
            channel.flush()
        }

        // Written only after collect returns, so an exception from the flow leaves no closing
        // bracket.
        channel.writeFully(separators.closeBracket, 0, separators.closeBracket.size)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun readValue(charset: Charset, info: TypeInfo, channel: ByteReadChannel): Any? {
        // Only UTF-8 bodies requested as Sequence are decoded here. Any other request returns null.
        if (charset != Charsets.UTF_8) {
            return null
        }
        if (info.type != Sequence::class) {
            return null
        }
        try {
            // decodeToSequence returns a lazy sequence, so elements are read from the channel as
            // the caller iterates.
            return withContext(Dispatchers.IO) {
                format.decodeToSequence(
                    ReadInput(channel, 0),
                    SerializerLookup.serializerFor(
                        format.serializersModule,
                        TypeInfoConverter.convert(info)
                    ) as DeserializationStrategy<Any?>
                )
            }
        } catch (e: Throwable) {
            // Wraps any failure in this block, including serializer lookup, with the original as
            // the cause. Errors raised later while the sequence is iterated are not wrapped here.
            throw JsonConvertException("Illegal input: ${e.message}", e)
        }
    }
}
