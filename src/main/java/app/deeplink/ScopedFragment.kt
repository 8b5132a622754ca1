/*
 * Base fragment that is its own coroutine scope on the main dispatcher, under a SupervisorJob that
 * resetScope cancels and replaces. Its navigator, deep-link router, loading-dialog helper and
 * intent handler are built lazily through DependencyProvider, so the three factories must be
 * assigned and the activity attached before the first read. hideHomeContent sets the active flag,
 * and resetScope clears it.
 */
package app.deeplink

import android.view.View
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.chat.ui.LoadingDialogHelper
import app.di.DownloadModule
import app.di.NavigationModule
import app.di.ScreenFactory
import app.intent.IntentHandler
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class ScopedFragment(@LayoutRes layoutResId: Int) : Fragment(layoutResId), CoroutineScope {
    /**
     * Set these before any holder is first read; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigatorFactory: NavigationModule
    lateinit var viewModelErrorConsumerFactory: DownloadModule
    lateinit var urlNavigatorFactory: ScreenFactory
    /**
     * With a SupervisorJob, a failed child coroutine does not cancel its siblings or the scope.
     */
    private var scopeJob = SupervisorJob()
    private val navigatorHolder by lazy {
        DependencyProvider(0, this).invoke() as ActivityNavigator
    }
    private val urlNavigatorHolder by lazy {
        DependencyProvider(1, this).invoke() as DeepLinkRouter
    }
    private val errorConsumerHolder by lazy { DependencyProvider(2, this).invoke() }
    @get:JvmName("activityHolderValue") val activityHolder by lazy {
        DependencyProvider(3, this).invoke() as LoadingDialogHelper
    }
    private val dialogFactoryHolder by lazy {
        DependencyProvider(4, this).invoke() as IntentHandler
    }

    val active: AtomicBoolean = AtomicBoolean(false)

    open fun canGoBack(): Boolean = false

    open fun onPrepared() {
    }

    open fun hideHomeContent() {
        active.set(true)
        if (activity is HomeActivity) {
            var i = 0
            view?.let {
                // Each child of home_swipe_container is set to GONE in turn. Without a view or
                // that container nothing is hidden, but active is still set to true.
                val r = view?.findViewById<ConstraintLayout>(R.id.home_swipe_container)
                while (r?.let {
                        i < it.childCount
                    } == true) {
                    val childAt = r.getChildAt(i)
                    if (childAt != null) {
                        childAt.visibility = View.GONE
                    } else {
                        throw IndexOutOfBoundsException()
                    }
                    i++


                }
            }
        }
    }

    open fun resetScope() {
        active.set(false)
        // Cancelling stops every coroutine launched in this scope. A new job is needed because
        // anything launched under a cancelled job would be cancelled at once.
        scopeJob.cancel()
        scopeJob = SupervisorJob()
    }

    fun getDialogFactory(): IntentHandler = dialogFactoryHolder
    fun getActivityHolder(): LoadingDialogHelper = activityHolder
    fun getNavigator(): ActivityNavigator = navigatorHolder
    fun getUrlNavigator(): DeepLinkRouter = urlNavigatorHolder

    /** The same collaborators under the property and call forms that the screens use. */
    @get:JvmName("dialogFactoryValue") val dialogFactory: IntentHandler get() = dialogFactoryHolder
    @get:JvmName("navigatorValue") val navigator: ActivityNavigator get() = navigatorHolder
    @get:JvmName("urlNavigatorValue") val urlNavigator: DeepLinkRouter get() = urlNavigatorHolder
    fun navigator(): ActivityNavigator = navigatorHolder

    /** Lets the host's options menu call onCreateOptionsMenu/onOptionsItemSelected on this fragment. */
    fun enableOptionsMenu() = setHasOptionsMenu(true)

    /**
     * Read afresh on each access, so launches after resetScope use the new job.
     */
    override val coroutineContext: CoroutineContext
        get() = scopeJob + Dispatchers.Main
}
