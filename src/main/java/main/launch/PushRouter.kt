package main.launch

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.content2.ChatRepository
import app.chat.AppPreferences
import app.persistence.ChannelDao2
import app.errors.ErrorHandler
import app.settings.language.SessionTimeoutController
import app.model2.News
import app.navigation.Navigator
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.io.model.receive.EventType
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import j.h_2

class PushRouter(
    activity: h_2,
    private val navigator: Navigator,
    private val channelsRepository: ChatRepository,
    private val sharedPrefsStorage: AppPreferences,
    private val payload: FirebasePayload?,
    private val errorHandler: ErrorHandler,
    private val channelDao: ChannelDao2,
    private val appLockTimeOutDelegate: SessionTimeoutController
) : DefaultLifecycleObserver {

    private val disposables = ad.a_2(0)

    init {
        // Registers itself so onDestroy disposes pending subscriptions with the activity.
        activity.lifecycle.addObserver(this@PushRouter)
    }

    override fun onStop(owner: LifecycleOwner) {
        //not used
    }

    override fun onPause(owner: LifecycleOwner) {
        //not used
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Disposes the channel fetch and observer so no navigation happens after the activity is
        // gone.
        disposables.c()
    }

    fun routeFromPayload() {
        // App lock is shown first when not timed out and either a launch token exists or forced
        // biometric unlock is on; the payload is forwarded for routing after unlock.
        if (appLockTimeOutDelegate.getAppTimedOutLiveData().d() != true && (appLockTimeOutDelegate.doesAppLaunchTokenExist() || !appLockTimeOutDelegate.doesAppLaunchTokenExist() && sharedPrefsStorage.isBiometricUnlockEnabled() && sharedPrefsStorage.isForcedBiometricUnlock())) {
            navigator.openAppLock(true, payload)
        } else if (sharedPrefsStorage.isLoggedIn() && (!sharedPrefsStorage.isSsoLogin() || sharedPrefsStorage.isKeycloakEnabled()) && sharedPrefsStorage.isPasswordChangeEnforced()) {
            navigator.navigate(Intent(navigator.activity, OnBoardingActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
        } else if (sharedPrefsStorage.isLoggedIn()) {
            // A null result means no event-specific route was taken, which falls back to Home
            // below.
            val isAppRouteComplete = payload?.eventType?.let {
                when (it) {
                    EventType.CHAT -> {
                        // Without an "id" param this yields null and Home opens instead.
                        payload.target?.params?.get("id")?.let { channelId ->
                            channelsRepository.fetchChannel(channelId)
                                .e({ }, errorHandler::handle)
                                .also { disposable -> r9.a_2.y(disposables, disposable) }

                            // Opens the chat once the channel is available locally
                            val channelObserver = hd.h_2({ channel -> navigator.openChannel(channel) }, errorHandler::handle)
                            // Waits for the first non-empty channel emission and takes only one,
                            // so the chat opens once even if the channel updates later.
                            md.T_2(md.s_2(channelDao.observeChannel(channelId), { channels -> channels.isNotEmpty() }, 0), 1)
                                .a(channelObserver)
                            r9.a_2.y(disposables, channelObserver)
                            Unit
                        }
                    }
                    EventType.NEWS -> {
                        val target = payload.target
                        val affectedObjects = payload.affectedObjects
                        val params: Map<String, String>? = when {
                            target != null -> target.params
                            // Without a target, only the first affected object's params are used;
                            // an empty list would throw here.
                            affectedObjects != null -> affectedObjects[0].params
                            else -> emptyMap()
                        }
                        // NEWS returns null when there is no id, so Home opens as the fallback.
                        params?.get("id")?.let { nonNullIdValue ->
                            val news = News(nonNullIdValue, params["appId"], params["senderId"])
                            navigator.navigate(Intent(navigator.activity, BlogArticlesActivity::class.java).apply {
                                putExtra("openSubComment", false)
                                putExtra("mainCommentId", null as String?)
                                putExtra("newsItem", news)
                                putExtra("fromNotification", true)
                            })
                        }
                    }
                    EventType.MEETING_STATUS_CHANGE -> {
                        payload.target?.let { target ->
                            target.params["id"]?.let { navigator.openTimelineDetails(isFromPushNotification = true, url = it) }
                        }
                        // Returns Unit even if target or id is missing, so no Home fallback
                        // happens for meeting events.
                        Unit
                    }
                    else -> null
                }
            }

            // Null payload, unknown event types and unresolved routes all land on Home.
            if (isAppRouteComplete == null) navigator.navigate(Intent(navigator.activity, HomeActivity::class.java))
        } else if (sharedPrefsStorage.isLoggedIn() && !sharedPrefsStorage.isKeycloakEnabled() || appLockTimeOutDelegate.doesAppLaunchTokenExist() || !sharedPrefsStorage.isAppLockEnabled() || appLockTimeOutDelegate.getAppTimedOutLiveData().d() == true) {

            navigator.navigate(Intent(navigator.activity, OnBoardingActivity::class.java))
        } else {
            // Reached only when app lock is enabled, no launch token exists and the app has not
            // timed out.
            navigator.openPasscode(true)
        }
    }
}
