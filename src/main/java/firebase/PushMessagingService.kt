package firebase

import app.di.ServiceScopeComponent
import app.json.JsonConverter
import app.json.Notifier
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.internal.managers.ServiceComponentManager
import push.PushTokenStore

/**
 * The app's push messaging service: the messaging library hands it each push and each new token (the manifest
 * registers it for com.google.firebase.MESSAGING_EVENT). A push's data becomes the app's payload and a notification
 * whose tap opens the launcher with that data, which routes it (PushRouter). A new token is stored for the device
 * registration that the login sends.
 */
class PushMessagingService : FirebaseMessagingService() {

    lateinit var notifier: Notifier
    lateinit var firebaseUtils: JsonConverter
    lateinit var pushTokenStore: PushTokenStore

    override fun onCreate() {
        super.onCreate()
        val container = (ServiceComponentManager(this).generatedComponent() as ServiceScopeComponent).appContainer
        notifier = container.notifier.get() as Notifier
        firebaseUtils = JsonConverter(container.jsonProvider.get())
        pushTokenStore = container.dependency148.get() as PushTokenStore
    }

    override fun onMessageReceived(message: RemoteMessage) {
        notifier.showPushNotification(this, firebaseUtils.remoteMessageToPayload(message), message.data)
    }

    override fun onNewToken(token: String) {
        pushTokenStore.preferences.firebaseToken = token
    }
}
