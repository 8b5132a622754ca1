/*
 * Base fragment for screens that host a web view. It supplies a Hilt component and a wrapped
 * context, and injects the web view helpers on attach. On create it copies stored cookies into the
 * cookie manager. It lazily builds the URL-override delegate and web view client from the app
 * component. Attach must come first, because onCreate reads the injected preferences and cookie
 * manager.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.CookieManager
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewBindingDelegate
import app.chat.AppPreferences
import app.component.ComponentContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.deeplink.FeatureManager
import app.deeplink.ScopedFragment
import app.di.ComponentWrapperI
import componenthost.GeneratedComponentHost
import dagger.hilt.internal.Preconditions
import app.util.ContextUtils
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import javax.inject.Inject

abstract class BaseWebFragment(@LayoutRes layoutId: Int) : ScopedFragment(layoutId),
    GeneratedComponentHost {

    /**
     * Written once under the lock and read without it; volatile makes the fully built manager
     * visible to other threads.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val lock = Any()

    private var componentContext: ComponentContextWrapper? = null
    private var contextInjected = false

    /**
     * Double-checked locking: the first caller creates the component manager, and later callers
     * reuse it, so every call returns the component from the same manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Called from both onAttach overloads, and one attach can reach both, so implementations must
     * tolerate running more than once.
     */
    abstract fun injectIfNeeded()

    /**
     * Wraps the inherited factory through Hilt so view models obtained from this fragment can be
     * injected.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Returns null only when there is no base context and no Hilt context was recorded. Otherwise
     * it creates the wrapper on first use and returns it in place of the raw context.
     */
    override fun getContext(): Context? = if (super.getContext() == null && !contextInjected) null else {
        initComponentContext()
        componentContext
    }

    /**
     * Creates the wrapper once and keeps it; onAttach(Activity) checks later activities against
     * it.
     */
    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = ComponentContextWrapper(super.getContext(), this)
            contextInjected = ContextUtils.isHiltContext(super.getContext())
        }
    }

    abstract fun createViewBindingDelegate(): ViewBindingDelegate

    /**
     * Evaluated while this base class is being constructed, before any subclass property
     * initializers run.
     */
    val bindingDelegate = createViewBindingDelegate()

    /**
     * Must be assigned before webViewOverrideUrlDelegate is first read, including the read in
     * onDestroy, or the lateinit access throws.
     */
    lateinit var webViewOverrideUrlDelegateFactory: ComponentWrapperI

    /**
     * Built on first access from providers on the app component, using the fragment's navigators
     * as they are at that moment.
     */
    private val webViewOverrideUrlDelegate by lazy {
        val factory = webViewOverrideUrlDelegateFactory
        val router = urlNavigator
        val activityNavigator = navigator
        with(factory.component.appComponent) {
            WebViewOverrideUrlDelegate(
                appPreferences.get(),
                downloadUrlChecker.get(),
                downloadListener.get(),
                activityNavigator,
                router,
                errorHandler.get()
            )
        }
    }
    /**
     * Shares the single lazily built delegate, so reading this property also creates the delegate.
     */
    val webViewClient by lazy { OverrideUrlWebViewClient(webViewOverrideUrlDelegate) }

    // region WebView

    @Inject lateinit var cookieManager: CookieManager
    @Inject lateinit var sharedPrefsStorage: AppPreferences
    @Inject @JvmField var downloadListener: WebViewDownloadListener? = null
    @Inject @JvmField var jsBridge: JavascriptBridge? = null
    @Inject @JvmField var urlChecker: DownloadUrlChecker? = null

    @Inject lateinit var featureManager: FeatureManager

    /** The injected bridge and download checker under the names the web view set-up reads. */
    val webViewFrontendInterface: JavascriptBridge get() = jsBridge!!
    val downloadUrlChecker: DownloadUrlChecker? get() = urlChecker

    // endregion

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Rejects re-attaching to an activity other than the one the existing wrapper was built
        // around.
        Preconditions.checkState(
            componentContext == null ||
                    FragmentComponentManager.findActivity(componentContext!!) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        injectIfNeeded()
    }

    /**
     * If super dispatches to onAttach(Activity), as androidx fragments do when hosted by an
     * activity, both steps run twice; the second initComponentContext does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectIfNeeded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applies every stored cookie under the https URL of the stored domain so the web view
        // sends them.
        sharedPrefsStorage.getCookies().map { cookie ->
            cookieManager.setCookie("https://${sharedPrefsStorage.getDomain()}", cookie)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get the component context wrapper
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override fun onDestroy() {
        // Sets the flag that shouldOverrideUrl reads and clears when deciding whether to open a
        // profile natively; this also creates the delegate if it was never used.
        webViewOverrideUrlDelegate.profileNavigationGate.flag.set(true)
        super.onDestroy()
    }
}
