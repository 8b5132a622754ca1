/*
 * Wraps a collector so each emitted reader decodes the channel with the given charset and type
 * info. The decoded value is then forwarded, cast to T.
 */
package http.content.decode

import app.network.converter.ContentBodyReader
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset

class DecodingCollector<T>(
    private val collector: kotlinx.coroutines.flow.FlowCollector<T>,
    private val charset: Charset,
    private val typeInfo: TypeInfo,
    private val channel: ByteReadChannel,
    private val mode: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(
        value: Any?
    ) {
        // Mode 0 expects ResponseBodyReader and any other mode expects ContentBodyReader, so a
        // mismatched item throws ClassCastException.
        when (this.mode) {
            0 -> collector.emit((value as ResponseBodyReader).read(charset, typeInfo, channel) as T)

            else -> collector.emit((value as ContentBodyReader).readBody(charset, typeInfo, channel) as T)

        }

    }

}
