/*
 * Decides which screen opens at launch or from a push notification, using the session lock state,
 * login flags and the optional push payload. The router registers on the activity lifecycle when
 * built and drops its Rx subscriptions on destroy. routeFromPayload checks these cases in order:
 * unlock screen, forced password change, logged-in routing by event type with a home fallback,
 * onboarding, then initial password setup.
 */
package main.launch

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.content2.ChatRepository
import app.chat.AppPreferences
import app.persistence.ChannelDao
import app.settings.language.SessionTimeoutController
import app.model2.News
import app.deeplink.ActivityNavigator
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.home.news.BlogArticlesActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.io.model.receive.EventType
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import feature.error.ErrorViewModel
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver

class PushRouter(
    activity: AppCompatActivity,
    private val navigator: ActivityNavigator,
    private val channelsRepository: ChatRepository,
    private val sharedPrefsStorage: AppPreferences,
    private val payload: FirebasePayload?,
    private val errorHandler: ErrorViewModel,
    private val channelDao: ChannelDao,
    private val appLockTimeOutDelegate: SessionTimeoutController
) : DefaultLifecycleObserver {

    /**
     * Holds the channel fetch and channel observer subscriptions so their callbacks stop once the
     * activity is destroyed.
     */
    private val disposables = CompositeDisposable()

    init {
        activity.lifecycle.addObserver(this@PushRouter)
    }

    override fun onStop(owner: LifecycleOwner) {
        //not used
    }

    override fun onPause(owner: LifecycleOwner) {
        //not used
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // clear disposes every held subscription but leaves the container usable for later adds.
        disposables.clear()
    }

    fun routeFromPayload() {
        // A null timed-out value counts as not timed out. Unlock is required with a token, or
        // without one when biometric unlock is both enabled and forced; the payload is passed
        // along so routing can resume after unlock.
        if (appLockTimeOutDelegate.timedOutLiveData.value != true && (appLockTimeOutDelegate.hasToken() || !appLockTimeOutDelegate.hasToken() && sharedPrefsStorage.isBiometricUnlockEnabled() && sharedPrefsStorage.isForcedBiometricUnlock())) {
            navigator.openUnlockScreen(true, payload)
        } else if (sharedPrefsStorage.isLoggedIn() && (!sharedPrefsStorage.isSsoLogin() || sharedPrefsStorage.isKeycloakEnabled()) && sharedPrefsStorage.isPasswordChangeEnforced()) {
            // New task plus clear task drops the back stack, so back cannot return here.
            navigator.startIntent(Intent(navigator.activity, OnBoardingActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
        } else if (sharedPrefsStorage.isLoggedIn()) {
            // A null result means nothing was routed, and the home screen opens. This happens with
            // no payload, an unhandled event type, or a CHAT or NEWS push without an id.
            val isAppRouteComplete = payload?.eventType?.let {
                when (it) {
                    EventType.CHAT -> {
                        payload.target?.params?.get("id")?.let { channelId ->
                            channelsRepository.fetchChannel(channelId)
                                .subscribe({ }, errorHandler::handleError)
                                .also { disposable -> disposables.add(disposable) }

                            // Opens the chat once the channel is available locally
                            val channelObserver = ConsumerSingleObserver<app.model2.Channel>({ channel -> navigator.openChannel(channel, true) }, errorHandler::handleError)
                            // Navigation waits for the first non-empty emission from the local
                            // database; the fetch above only fills it, and errors from either go
                            // to errorHandler.
                            channelDao.observeChannel(channelId).filter { channels -> channels.isNotEmpty() }.firstOrError()
                                .subscribe(channelObserver)
                            // The observer is itself a Disposable, so destroy cancels a pending
                            // open.
                            disposables.add(channelObserver)
                            Unit
                        }
                    }
                    EventType.NEWS -> {
                        val target = payload.target
                        val affectedObjects = payload.affectedObjects
                        // Target params win over the first affected object; an empty
                        // affectedObjects list would throw at index 0.
                        val params: Map<String, String>? = when {
                            target != null -> target.params
                            affectedObjects != null -> affectedObjects[0].params
                            else -> emptyMap()
                        }
                        params?.get("id")?.let { nonNullIdValue ->
                            val news = News(nonNullIdValue, params["appId"], params["senderId"])
                            navigator.startIntent(Intent(navigator.activity, BlogArticlesActivity::class.java).apply {
                                putExtra("openSubComment", false)
                                // The cast selects the String overload of putExtra for a null
                                // value.
                                putExtra("mainCommentId", null as String?)
                                putExtra("newsItem", news)
                                putExtra("fromNotification", true)
                            })
                        }
                    }
                    // This always yields Unit, so a meeting push never falls back to home, even
                    // without a target or id.
                    EventType.MEETING_STATUS_CHANGE -> {
                        payload.target?.let { target ->
                            target.params["id"]?.let { navigator.openTimelineDetails(timelineItemId = it) }
                        }
                        Unit
                    }
                    else -> null
                }
            }

            if (isAppRouteComplete == null) navigator.startIntent(Intent(navigator.activity, HomeActivity::class.java))
        } else if (sharedPrefsStorage.isLoggedIn() && !sharedPrefsStorage.isKeycloakEnabled() || appLockTimeOutDelegate.hasToken() || !sharedPrefsStorage.isAppLockEnabled() || appLockTimeOutDelegate.timedOutLiveData.value == true) {

            // isLoggedIn is false here, so this branch is taken with a token, with app lock off,
            // or after a timeout.
            navigator.startIntent(Intent(navigator.activity, OnBoardingActivity::class.java))
        } else {
            // What is left: logged out, no token, app lock on and not timed out.
            navigator.openSetInitialPassword(true)
        }
    }
}
