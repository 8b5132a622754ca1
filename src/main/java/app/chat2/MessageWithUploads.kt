/*
 * Pairs a stored message with its uploads; EMPTY holds Message2.EMPTY and no uploads.
 */
package app.chat2

import app.model2.Message2

data class MessageWithUploads(val message: Message2, val uploads: List<Any?>) {
    companion object {
        val EMPTY = MessageWithUploads(message = Message2.EMPTY, uploads = emptyList())
    }
}
