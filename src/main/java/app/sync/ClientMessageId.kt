/*
 * Gives message ids of this kind a NamedBase subtype, separate from ServerMessageId.
 */
package app.sync

class ClientMessageId(id: String) : NamedBase(id) {
}
