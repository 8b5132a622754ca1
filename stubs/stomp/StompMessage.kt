// Stands in for the STOMP client library ua.naiksoftware:StompProtocolAndroid (no registry serves it):
// a STOMP frame (command, headers, body), written to and read from the text of a socket message.
package ua.naiksoftware.stomp.dto

class StompMessage(
    val stompCommand: String,
    val stompHeaders: List<StompHeader>,
    val payload: String?,
) {

    fun findHeader(key: String): String? = stompHeaders.firstOrNull { it.key == key }?.value

    /** The frame as sent on the socket: command, header lines, a blank line, the body and NUL. */
    fun compile(): String = buildString {
        append(stompCommand).append('\n')
        stompHeaders.forEach { append(it.key).append(':').append(it.value).append('\n') }
        append('\n')
        if (payload != null) append(payload)
        append('\u0000')
    }

    companion object {
        /** Reads a frame; a heartbeat (a bare newline) or empty text gives an UNKNOWN frame. */
        @JvmStatic
        fun from(data: String?): StompMessage {
            val text = data?.trimStart('\n', '\r') ?: ""
            if (text.isEmpty()) return StompMessage("UNKNOWN", emptyList(), data)
            val headerEnd = text.indexOf("\n\n")
            val head = if (headerEnd < 0) text.substringBefore('\u0000') else text.substring(0, headerEnd)
            val lines = head.split('\n').map { it.trimEnd('\r') }
            val headers = lines.drop(1).filter { it.contains(':') }
                .map { StompHeader(it.substringBefore(':'), it.substringAfter(':')) }
            val body = if (headerEnd < 0) null else text.substring(headerEnd + 2).substringBefore('\u0000')
            return StompMessage(lines.first(), headers, body)
        }
    }
}
