/*
 * Gives message ids of this kind a NamedBase subtype, separate from ClientMessageId.
 */
package app.sync

class ServerMessageId(id: String) : NamedBase(id) {
}
