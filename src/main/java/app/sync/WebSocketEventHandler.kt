/*
 * Handles the STOMP callbacks of a WebSocketService through one function object whose integer kind
 * picks the behaviour. Lifecycle errors schedule a reconnect. An opened connection restores
 * subscriptions and attaches three user topics. Incoming frames are parsed into responses, preview
 * statuses, notifications, messages or channel changes and stored. The kind-5 branch creates the
 * kind 1, 7 and 8 handlers when the connection opens. Most branches return Unit; kind 3 returns a
 * WebSocketResponse and kind 4 a PreviewStatus. Jobs, disposables, DAOs and subjects are all
 * reached through service.
 */
package app.sync

import app.model2.Contact
import contactpicker.RxFunctionAdapter as FunctionAdapter
import app.teaser.ActionDispatcher
import com.quaranix.messenger.android.io.model.receive.NotificationTargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelLeaveResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketMessageCreatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketNotificationResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketPreviewStatusResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import com.quaranix.messenger.android.io.model.receive.from
import com.quaranix.messenger.android.io.network.WebSocketService
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableTake
import java.net.ProtocolException
import kotlinx.coroutines.launch
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.dto.StompMessage

/**
 * Implementing (Any?) -> Any lets one instance stand in wherever a one-argument function is
 * expected. Each branch casts value unchecked to the type its kind expects, so pairing a kind with
 * the wrong input throws ClassCastException.
 */
class WebSocketEventHandler(
  val service: WebSocketService,
  val kind: Int
) : (Any?) -> Any {
  override fun invoke(value: Any?): Any {
    // Any kind not matched below falls to the else branch, which treats the value as a user update
    // frame, as the kind-8 topic handler does.
    when (kind) {
      0 -> {
        val lifecycleEvent = value as LifecycleEvent
        when (lifecycleEvent.type!!) {
          LifecycleEvent.Type.ERROR -> {
            // Any pending connect job is cancelled and cleared before a reconnect is scheduled.
            // Lifecycle types other than ERROR do nothing in this branch.
            service.connectJob?.cancel()
            service.connectJob = null
            // Both branches schedule a reconnect. Only the ProtocolException path catches a
            // failure from scheduleReconnect and hands it to errorHandler; in the other path such
            // a failure propagates to the caller.
            if (lifecycleEvent.exception.cause is ProtocolException) {
              try {
                timber.log.Timber.d("Start reconnecting timer due to error: ${lifecycleEvent.exception}")
                service.scheduleReconnect()
              } catch (exception: Exception) {
                service.errorHandler.handleError(exception)
              }
            } else {
              timber.log.Timber.d("Start reconnecting timer due to error: ${lifecycleEvent.exception}")
              service.scheduleReconnect()
            }
          }
          else -> {
          }
        }
      }
      1 -> {
        val message = value as StompMessage
        val event = service.socketResponseAdapter.fromJson(message.payload)
        // Other event types, a null notification, and notifications whose typeName is not in the
        // repository's types set are all dropped without logging.
        if (event is WebSocketNotificationResponse) {
          val notification = event.content.notification
          if (notification != null && service.notificationRepository.types.contains(
              notification.typeName
            )
          ) {
            with(service.notificationRepository) {
              val targetName = notification.target?.name
              // Notifications whose target type is not known are skipped
              if (targetName == null || NotificationTargetTypeEnum.from(targetName) != null) {
                val stored = notification.toNotification()
                // Clear matching stored notifications (one-day offset) before inserting the new one
                if (stored.typeName == "user-follow") {
                  // The cutoff is created minus one day in milliseconds: created 1_700_000_000_000
                  // gives 1_699_913_600_000. Follow notifications are cleared by type alone. Other
                  // notifications are cleared by target, and with a null targetId nothing is
                  // deleted, but the insert still runs.
                  notificationDao.deleteByType(stored.created - 86400000, stored.typeName)
                } else {
                  stored.targetId?.let {
                    notificationDao.deleteByTarget(it, stored.typeName, stored.created - 86400000)
                  }
                }
                notificationDao.insertAndReturn(stored)
              }
            }
          }
        }
      }
      2 -> {
        // The tick value is only cast; its number is never read.
        value as Long
        timber.log.Timber.d("WebSocket, calling disconnect() and connect()")
        // disconnect and connect run one after the other in the service's coroutine scope, not on
        // the calling thread.
        service.launch {
          service.disconnect()
          service.connect()
        }
      }
      3 -> {
        val message = value as StompMessage
        // Parse exceptions and parsed events that are not a WebSocketResponse both map to
        // WebSocketResponse.Failed, so this branch returns a value instead of throwing.
        return try {
          timber.log.Timber.d("Websocket, Received event: ${message.payload}")
          val event = service.socketResponseAdapter.fromJson(message.payload)
          if (event is WebSocketResponse) {
            event
          } else {
            WebSocketResponse.Failed
          }
        } catch (e: Exception) {
          timber.log.Timber.d("Websocket, Messaging failed due to error: $e")
          WebSocketResponse.Failed
        }
      }
      4 -> {
        value as StompMessage
        // A missing content or status gives PROCESSING. Decode errors are not caught here.
        return with(service.jsonParser) {
          decodeFromString(
            WebSocketPreviewStatusResponse.serializer(),
            value.payload
          ).content?.status
        } ?: PreviewStatus.PROCESSING
      }
      5 -> {
        value as LifecycleEvent
        val state = value.type!!
        if (state == LifecycleEvent.Type.OPENED) {
          timber.log.Timber.d("Stomp connection opened")
          // When serviceConnection has no webSocketService, this whole step is skipped. Otherwise
          // each key in connections has its old observer detached from its live data and is
          // subscribed again with its pending parameters, when those exist.
          service.webSocketSubscriptionManager.run {
            val webSocketService = serviceConnection.webSocketService
            if (webSocketService != null) {
              connections.keys.forEach {
                val liveData = connections[it]
                val observer = liveDataBySubscription[it]
                if ((observer != null) && (liveData != null)) liveData.removeSource(observer)
                val params = pendingSubscriptions[it]
                if (params != null) subscribe(webSocketService, params)
              }
            }
          }
          // The work happens in doOnNext, and the subscriber ignores items. Errors go to
          // errorHandler, and each subscription is kept in compositeDisposable.
          service.compositeDisposable.run {
            add(
              service.client.topic("/user/topic/messaging", null)
                .doOnNext(FunctionAdapter(WebSocketEventHandler(service, 7), 26))
                .subscribe(Functions.emptyConsumer(), FunctionAdapter(service.errorHandler::handle, 9))
            )
            add(
              service.client.topic("/user/topic/updated", null)
                .doOnNext(FunctionAdapter(WebSocketEventHandler(service, 8), 27))
                .subscribe(Functions.emptyConsumer(), FunctionAdapter(service.errorHandler::handle, 9))
            )
            add(
              service.client.topic("/user/topic/notification", null)
                .doOnNext(FunctionAdapter(WebSocketEventHandler(service, 1), 10))
                .subscribe(Functions.emptyConsumer(), FunctionAdapter(service.errorHandler::handle, 9))
            )
          }
        } else if (state == LifecycleEvent.Type.CLOSED) {
          timber.log.Timber.d("Stomp connection closed")
        } else if (state == LifecycleEvent.Type.ERROR) {
          // Only ERROR is reported here; CLOSED is just logged and other states are ignored.
          service.errorHandler.handleError(value.exception)
        }
      }
      6 -> {
        val e = value as Throwable
        service.errorHandler.handleError(e)
      }
      7 -> {
        val message = value as StompMessage
        timber.log.Timber.d("WebSocket, messaging, received this: ${message.payload}")
        when (val event = service.socketResponseAdapter.fromJson(message.payload)) {
          is WebSocketMessageCreatedResponse -> {
            event.content?.let { webSocketMessage ->
              service.messageDaoWrapper.run {
                // This builds a one-entry map from the message to its attachments, an empty list
                // when there are none. It also builds a parallel one-element contact list, using
                // Contact.EMPTY when the message has no contact.
                val attachments = listOf(webSocketMessage).map { response ->
                  response.toMessage() to (response.attachmentResponse?.map {
                    it.toAttachment(response.channelId)
                  } ?: emptyList())
                }.toMap()
                val contacts = listOf(webSocketMessage).map {
                  webSocketMessage.contactResponse?.toContact() ?: Contact.EMPTY
                }
                // upsert gets one message, so element 0 is its stored row. That row supplies the
                // id and channelId passed with the event's created time to updateMessageId.
                val storedMessage = upsert(contacts, attachments)[0]
                channelDao.updateMessageId(
                  webSocketMessage.created,
                  storedMessage.id,
                  storedMessage.channelId
                )
              }
            }
          }
          is WebSocketChannelStatusUpdatedResponse -> {
            val content = event.content
            // The channel is loaded first, and the dispatcher then receives the service and the
            // status content.
            service.compositeDisposable.add(
              service.channelDaoWrapper.fetchChannel(content.channelId)
                .subscribe(
                  FunctionAdapter(ActionDispatcher(9, service, content), 13),
                  FunctionAdapter(service.errorHandler::handle, 14)
                )
            )
          }
          is WebSocketChannelUpdatedResponse -> {
            val channelResponse = event.channelResponse
            service.compositeDisposable.add(
              service.channelDaoWrapper.fetchAsync(channelResponse.id)
                .doOnSuccess { service.channelUpdateSubject.onNext(listOf(channelResponse)) }
                .subscribe(
                  FunctionAdapter(ActionDispatcher(10, channelResponse, service), 16),
                  FunctionAdapter(service.errorHandler::handle, 17)
                )
            )
          }
          is WebSocketChannelLeaveResponse -> {
            val channelId = event.channelId
            service.compositeDisposable.add(
              ObservableTake(service.channelDaoWrapper.observeChannel(channelId), 1)
                .subscribe(
                  FunctionAdapter(ActionDispatcher(11, service, channelId), 18),
                  FunctionAdapter(service.errorHandler::handle, 19)
                )
            )
          }
          else -> {
            // Unrecognised events are logged at info level with their STOMP command and are
            // otherwise ignored.
            timber.log.Timber.i("Unknown web socket event: ${message.stompCommand}: ${message.payload}")
          }
        }
      }
      else -> {
        val message = value as StompMessage
        timber.log.Timber.d("WebSocket, user updated/deleted, received this: ${message.payload}")
        // Any user update or delete frame triggers a full contacts() reload; the payload itself is
        // only logged.
        service.contactsInteractor.contacts().subscribe(
          Functions.emptyConsumer(),
          FunctionAdapter(service.errorHandler::handle, 9)
        )
      }
    }
    return Unit
  }
}
