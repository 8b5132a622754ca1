/*
 * Encodes the three JSON array delimiters once in a given charset, so that writeFlow reuses the
 * same bytes for every item.
 */
package app.json2

import java.nio.charset.Charset
import app.text.AvatarInitials

class JsonSeparators(charset: Charset) {
    val openBracket = AvatarInitials.toBytes("[", charset)
    val closeBracket = AvatarInitials.toBytes("]", charset)
    val comma = AvatarInitials.toBytes(",", charset)
}
