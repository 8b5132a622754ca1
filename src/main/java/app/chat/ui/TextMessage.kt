/*
 * An immutable wrapper around one message's text, with data-class equality.
 */
package app.chat.ui

data class TextMessage(val text: String)
