package com.quaranix.messenger.android.feature.home.kudos

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.animation.ButtonAnimator
import base.BaseActivity
import app.callbacks.ObserverAdapter
import app.callbacks.TextCallback
import content.ContentInjector as AnimationCallbacks
import analytics.CacheListener
import app.di.UploadModule
import app.handlers.UnselectObserver
import app.home.viewmodel.KudosViewModel
import coil.ImageLoader
import app.kudos.CreatePollOrKudosContent
import app.kudos.PresenterFactoryLambda
import app.kudos.TimelineCreateViewModel
import app.lifecycle2.UrlResolver
import app.model2.Sender
import app.chat.ui.ViewUtils
import app.timeline2.ClickSender
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import io.noties.markwon.Markwon
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CreatePollOrKudosActivity : BaseActivity(0), TextCallback, ClickSender, GeneratedComponentManager<Any> {
    val viewModel: TimelineCreateViewModel by viewModels()

    /**
     * NONE mode skips synchronization, so this is only safe when first read on the main thread.
     */
    val lazyHelper: KudosViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel<KudosViewModel>()
    }

    lateinit var dependencyHolder: Markwon

    private val lazyCallbacks by lazy(PresenterFactoryLambda(this, 1))

    lateinit var navigator2: UrlResolver


    // Timeline clicks
    override fun onSenderClicked(sender: Sender) {
        try {
            senderNavigator.send(sender)
        } catch (e: Exception) {
            // If sending fails, the title text is observed instead of propagating the exception.
            viewModel.titleText.observe(this, ObserverAdapter(UnselectObserver(this, 29), 0, false))
        }
    }

    lateinit var eventTracker: ImageLoader

    lateinit var flagsRepository: CacheListener

    lateinit var drawerHelper: UploadModule

    /** The mention autocomplete's presenter factory, under the name that the screen's content reads. */
    val contactPresenterFactory: UploadModule get() = drawerHelper

    // Names the form's route (KudosRouteContent) reads the screen's services under.
    val coilImageLoader: ImageLoader get() = eventTracker
    val imageUrlFormatter: UrlResolver get() = navigator2
    val markwon: Markwon get() = dependencyHolder
    val translationsRepository: analytics.TranslationRepository get() = flagsRepository as analytics.TranslationRepository

    /** The mention autocomplete of the form's text, made once. */
    val formattingOptions by lazy(LazyThreadSafetyMode.NONE) { contactPresenterFactory.create(this, this) }

    /** The form's view model, under the name that the first commit's submits and content read. */
    val settings: TimelineCreateViewModel get() = viewModel

    /** What loads the kudos categories (the Koin kudos view model). */
    val categoriesViewModel: KudosViewModel get() = lazyHelper

    override fun onText(url: String) {
        try {
            deepLinkRouter.openUrl(url)
        } catch (e: Exception) {
            // Failures opening the URL go to the view model's error handler rather than crashing
            // the click.
            viewModel.viewModelErrorHandler.handleError(e)
        }
    }


    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * View models from viewModels() go through the Hilt factory, which wraps the default factory
     * as fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this, super.defaultViewModelProviderFactory
        )


    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()
    private var activityComponent: SavedStateHandleHolder? = null
    private var injected = false


    /**
     * Calls the base onCreate and, when the application hosts a component, hands the
     * default creation extras to an invalid saved state handle holder.
     */
    fun initInjection(savedInstanceState: Bundle?) {
        // initInjection calls super.onCreate itself, so onCreate must not call it again.
        super.onCreate(savedInstanceState)
        val application = application
        // The saved state holder is used only when the application hosts a generated component;
        // otherwise activityComponent stays null.
        if (application is GeneratedComponentManager<*>) {
            activityComponent = getComponentManager().savedStateHandleHolder
            // Extras are set only on a holder that is still invalid, so a holder restored with
            // valid state keeps its own extras.
            if (activityComponent!!.isInvalid) {
                activityComponent!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing after super.onDestroy releases the holder; the safe call covers the case where
        // it was never set.
        activityComponent?.clear()
    }

    // get corresponding component manager
    fun getComponentManager(): ActivityComponentManager {
        // Double-checked locking: the volatile field is read without the lock, and the null check
        // is repeated under componentLock so only one manager is ever created.
        return componentManager ?: synchronized(componentLock) {
            if (componentManager == null) {
                componentManager = ActivityComponentManager(this)
            }
            return componentManager!!
        }
    }

    // Registers the listener that runs once a context is available
    init {
        // Registered in init so the listener exists before onCreate makes a context available.
        addOnContextAvailableListener(AnimationCallbacks(this, 2))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        initInjection(savedInstanceState)

        // Content is set only after injection so the composable can use injected members.
        setContent { CreatePollOrKudosContent(this) }

    }

    override fun onPause() {
        super.onPause()
        ViewUtils.hideKeyboard(window.decorView)
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
