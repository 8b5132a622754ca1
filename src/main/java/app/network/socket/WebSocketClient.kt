package app.network.socket

/**
 * The shared layer's WebSocket client, which the Koin graph registers as a root singleton (NetworkModuleHolder).
 * Nothing in the app calls it yet: the chat's socket runs through the STOMP client instead.
 */
class WebSocketClient
