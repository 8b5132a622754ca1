// Stands in for the STOMP client library ua.naiksoftware:StompProtocolAndroid (no registry serves it):
// the socket under a STOMP client. The app implements it (app.sync.StompConnectionProvider, OkHttp).
package ua.naiksoftware.stomp.provider

import io.reactivex.Completable
import io.reactivex.Flowable
import ua.naiksoftware.stomp.dto.LifecycleEvent

interface ConnectionProvider {
    /** Opens the socket. */
    fun connect(): Completable

    /** The text of each message the socket receives. */
    fun messages(): Flowable<String>

    fun send(stompMessage: String): Completable

    fun lifecycle(): Flowable<LifecycleEvent>

    fun disconnect(): Completable
}
