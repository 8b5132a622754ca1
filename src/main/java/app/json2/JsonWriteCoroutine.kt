/*
 * Captures a flow, a serializer and a charset so the streaming write can run later against a
 * channel. invoke hands them to ContentBodyReader.writeFlow.
 */
package app.json2

import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer
import java.nio.charset.Charset

@Suppress("UNCHECKED_CAST")
class JsonWriteCoroutine(
    private val converter: ContentBodyReader,
    private val value: Any?,
    private val serializer: KSerializer<Any>,
    private val charset: Charset
) {
    /**
     * The casts are unchecked. value must be a Flow, or this throws ClassCastException.
     */
    suspend fun invoke(channel: ByteWriteChannel) {
        converter.writeFlow(
            value as Flow<*>,
            serializer as KSerializer<Any?>,
            charset,
            channel
        )
    }
}
