package com.quaranix.messenger.android.io.model.receive

/** The timeline's websocket events (an item created, shared, updated, reported, deleted, a like count): the typed websocket responses. */
typealias TimelineWebSocketEvent = WebSocketResponse
