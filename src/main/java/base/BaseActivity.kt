package base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.internal.managers.ActivityComponentManager
import androidx.core.view.WindowCompat
import app.chat.AppPreferences
import app.chat.ui.LoadingDialogHelper
import app.deeplink.ActivityNavigator
import app.deeplink.DeepLinkRouter
import app.deeplink.FeatureFlags
import app.di.DownloadModule
import app.di.NavigationModule
import app.di.ScreenFactory
import app.lifecycle2.AnalyticsTracker
import app.settings.language.SessionTimeoutController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

/**
 * The app's base activity, with the members that every screen shares. The DI graph's injectors
 * (app.activity.injection.ActivityInjector and the Hilt bases that extend this class) set the fields.
 */
abstract class BaseActivity(@LayoutRes contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId),
    CoroutineScope {
    lateinit var sharedPrefs: AppPreferences
    lateinit var navigatorFactory2: NavigationModule
    lateinit var viewModelErrorConsumerFactory2: DownloadModule
    lateinit var urlNavigatorFactory2: ScreenFactory
    lateinit var appLockTimeOutDelegate: SessionTimeoutController
    lateinit var featureManager: FeatureFlags
    lateinit var mixpanelManager: AnalyticsTracker

    /** Set by the injector on its first run, so the fields are filled once. */
    @JvmField var componentInjected = false

    /** Hilt's component manager of this activity, made on first use. */
    @Volatile private var activityComponentManager: ActivityComponentManager? = null

    /**
     * This activity's generated component, as the injectors of the screens without a Hilt base of
     * their own read it; the Hilt bases (onboarding.BaseActivity, ...) override it with theirs.
     */
    open fun generatedComponent(): Any {
        val manager = activityComponentManager ?: synchronized(this) {
            activityComponentManager ?: ActivityComponentManager(this).also { activityComponentManager = it }
        }
        return manager.generatedComponent()
    }

    /** Opens the app's screens from this activity; built on first use, once the factories are injected. */
    val navigator: ActivityNavigator by lazy { navigatorFactory2.createRouter(this) }

    /** Opens the app's URLs (deep links) in their screens; built on first use, like [navigator]. */
    val deepLinkRouter: DeepLinkRouter by lazy { urlNavigatorFactory2.createScreen(navigator, coroutineContext) }

    /** The screen's modal progress dialog, shown while its view model loads. */
    val loadingIndicator: LoadingDialogHelper by lazy { LoadingDialogHelper(this, WeakReference(this)) }

    /** The stored preferences, under the name the home screens use. */
    val appPreferences: AppPreferences get() = sharedPrefs

    /** Coroutines that a screen launches run on the main thread and end when it is destroyed. */
    override val coroutineContext: CoroutineContext get() = lifecycleScope.coroutineContext

    /**
     * The app lock: when the inactivity timer ([SessionTimeoutController.timedOut] false) ends the unlocked span, a
     * screen of the app opens the unlock screen as soon as it shows again, on the rule that the start applies
     * ([main.launch.PushRouter.routeFromPayload]).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isNotMainActivity) appLockTimeOutDelegate.timedOut.observe(this) { unlocked ->
            if (!unlocked && (appLockTimeOutDelegate.hasToken() ||
                    sharedPrefs.isBiometricUnlockEnabled() && sharedPrefs.isForcedBiometricUnlock())) {
                navigator.openUnlockScreen(false, null)
            }
        }
    }

    /** Each touch or key on a screen of the app restarts the inactivity count. */
    override fun onUserInteraction() {
        super.onUserInteraction()
        if (isNotMainActivity) appLockTimeOutDelegate.noInteractionCounter = 0
    }

    /** False on the screens that start or unlock the app (the launcher, onboarding, the app lock). */
    open val isNotMainActivity: Boolean get() = true

    /** False where going back must not reveal the screen underneath (the unlock screen). */
    open val allowsBackNavigation: Boolean get() = true

    /** Dark status-bar icons, for a light bar behind them (a collapsed app bar). */
    fun setLightStatusBar() {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** Light status-bar icons again, for the dark header under them. */
    fun clearLightStatusBar() {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }
}
