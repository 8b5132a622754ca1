/*
 * Sender and file id pair, where equality compares both fields.
 */
package app.documents

data class DocumentsAppFileIdentifier(val senderId: String, val fileId: String)
