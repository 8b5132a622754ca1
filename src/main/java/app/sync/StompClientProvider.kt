package app.sync

import app.di.ServiceContainer
import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.pathmatcher.RabbitPathMatcher

/**
 * The STOMP client that the view models injecting one get (TimelineDetailsViewModel's webSocketClient),
 * made as the app's websocket service makes its own (WebSocketService.onCreate): the endpoint of the
 * signed-in session on the user's domain, the CSRF header on the handshake, the app's HTTP client and
 * JSON parser, routed by destination pattern. It connects only when asked.
 */
fun provideStompClient(c: ServiceContainer): StompClient {
    val creator = c.webSocketUrlCreator.get()
    val prefs = creator.sharedPrefsStorage
    // Endpoint path: ws/<random server id>/<session id>/websocket
    val url = if (prefs.isWebContext()) {
        "wss://${prefs.getDomain()}/${prefs.getApiContext()}/ws/${creator.random.nextInt(999)}/${creator.uuidGenerator.uniqueId()}/websocket?_csrf=${prefs.getCsrfToken()}"
    } else {
        "wss://${prefs.getDomain()}/api/ws/${creator.random.nextInt(999)}/${creator.uuidGenerator.uniqueId()}/websocket?access_token=${prefs.getAccessToken()}"
    }
    val connectHeaders = mapOf("X-CSRF-TOKEN" to prefs.getCsrfToken())
    return StompClient(StompConnectionProvider(url, connectHeaders, c.okHttpClient.get(), c.json.get()))
        .also { it.setPathMatcher(RabbitPathMatcher()) }
}
