/*
 * Turns comment query parameters into STOMP topic subscriptions on the websocket service and
 * exposes each topic's parsed messages as a MediatorLiveData keyed by KeyFactory.key. getLiveData
 * subscribes only when the service is present and the key is not yet pending. subscribe builds the
 * selector and headers, then feeds the Rx stream into the per-key result. unsubscribe drops the
 * key from all three maps.
 */
package app.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.toLiveData
import app.di.WebSocketServiceConnection
import com.quaranix.messenger.android.io.network.WebSocketService
import logging.Logger as Logger2
import ua.naiksoftware.stomp.dto.StompHeader

class SubscriptionManager(
  val webSocketServiceStarter: WebSocketServiceConnection
) {

  val pendingSubscriptions = hashMapOf<String, CommentQueryParams>()
  val liveDataBySubscription = LinkedHashMap<String, LiveData<Any>>()
  private val resultsByKey = LinkedHashMap<String, MediatorLiveData<Any>>()

  // The names under which the service's reconnect handler reads the connection and the results.
  val serviceConnection: WebSocketServiceConnection get() = webSocketServiceStarter
  val connections: Map<String, MediatorLiveData<Any>> get() = resultsByKey

  fun subscribe(webSocketService: WebSocketService, subscription: CommentQueryParams) {
    val baseSelector = subscription.targetId
    val targetType = subscription.targetType

    val selectorBuilder = StringBuilder(baseSelector)

    val backendVersion = webSocketService.apiContext.backendVersion
    if (backendVersion != null) {
      val major = backendVersion.major

      // Majors 1–19 and below 1 append the type, 20 does so below minor 4, 21 only at minor 0, and
      // 22 upward never does; e.g. 20.3 yields "id.type" and 20.4 yields "id".
      val requiresTypeWithDot = when (major) {
        in 1 until 20 -> true
        20 -> backendVersion.minor < 4
        21 -> backendVersion.minor < 1
        in 22..Int.MAX_VALUE -> false
        else -> true
      }

      if (requiresTypeWithDot && targetType != null) {
        selectorBuilder.append('.')
        selectorBuilder.append(targetType)
      }
    }

    val headers = mutableListOf(
      StompHeader("selector", "headers.toSubscribe=='$selectorBuilder'")
    )
    val subscriptionToken = subscription.subscriptionToken
    if (subscriptionToken != null) {
      headers.add(StompHeader("subscriptionToken", subscriptionToken))
    }

    Logger2.log("WebSocket, targetType: $targetType")
    // the subscription token is not written to the log
    Logger2.log("WebSocket, headers: ${headers.map { "${it.key}: ${if (it.key == "subscriptionToken") "***" else it.value}\n" }}")

    // With onErrorReturn, an error ends the stream by emitting the Throwable itself as the last
    // item, so observers receive it as a value.
    val observable = webSocketService.client.topic(subscription.destination.destination, headers)
      .map<Any> { webSocketService.parseMessage(it) }
      .onErrorReturn { it }
    val liveData = observable.toLiveData()
    liveDataBySubscription[KeyFactory.key(subscription)] = liveData

    // Reusing a stored MediatorLiveData keeps observers that already hold this key's result
    // attached to the new source.
    val resultLiveData = resultsByKey[KeyFactory.key(subscription)] ?: MediatorLiveData()
    resultLiveData.addSource(liveData) { resultLiveData.value = it }
    resultsByKey[KeyFactory.key(subscription)] = resultLiveData
  }

  fun getLiveData(subscription: CommentQueryParams): MediatorLiveData<Any> {
    val webSocketService = webSocketServiceStarter.webSocketService
    if (webSocketService != null) {
      if (!pendingSubscriptions.containsKey(KeyFactory.key(subscription))) {
        subscribe(webSocketService, subscription)
        pendingSubscriptions[KeyFactory.key(subscription)] = subscription
      }
    } else {
      // Without a service, a fresh empty result replaces any stored one and nothing is marked
      // pending, so a later call with a service can still subscribe.
      resultsByKey[KeyFactory.key(subscription)] = MediatorLiveData()
    }
    return resultsByKey[KeyFactory.key(subscription)] ?: MediatorLiveData()
  }

  /** Drops the subscription's topic: its source, its result and its pending mark. */
  fun unsubscribe(subscription: CommentQueryParams) {
    val key = KeyFactory.key(subscription)
    val source = liveDataBySubscription.remove(key)
    // The source is detached first so an observer still holding the result no longer receives
    // messages from the old topic.
    if (source != null) resultsByKey[key]?.removeSource(source)
    resultsByKey.remove(key)
    pendingSubscriptions.remove(key)
  }
}
