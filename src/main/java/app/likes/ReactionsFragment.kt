/*
 * Shows the users who reacted, as a list. Dependencies are injected at attach, and views get a
 * context wrapped with the fragment's component. Once the view exists, the fragment wires an
 * adapter, a layout manager and a header click listener, and observes the view model's paged list
 * and a translated title. Clicking a sender opens their screen through a router, and an error
 * message is shown if that fails.
 */
package app.likes

import android.app.Dialog
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.callbacks.ScreenObserver
import app.chat.AppPreferences
import app.databinding.RecyclerHeaderBinding
import app.deeplink.ActivityNavigator
import app.deeplink.FeatureFlags
import di.FragmentComponentImpl as AppComponentImpl
import app.di.NavigationModule
import app.files.OnDocumentFileClickListener
import app.images.AvatarImageLoader
import app.model2.Sender
import app.timeline2.ChatAction
import app.timeline2.ClickSender
import app.timeline2.TimelineClickListener as ViewClickListener
import dagger.hilt.internal.Preconditions
import componenthost.GeneratedComponentHost
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelLazy
import kotlin.coroutines.CoroutineContext

class ReactionsFragment : BaseFragment(), ClickSender, GeneratedComponentHost {
    /**
     * Context wrapper built once by initComponentManager; getContext returns it in place of the
     * base context.
     */
    private var componentManager: ContextWrapper? = null
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, which getContext
     * reads once the base context is gone.
     */
    private var injected: Boolean = false
    /**
     * Volatile so the double-checked creation in generatedComponent publishes the manager fully to
     * other threads.
     */
    @Volatile
    private var component: FragmentComponentManager? = null
    lateinit var coroutineContext: CoroutineContext
    private val lock = Any()
    private var injectStarted: Boolean = false
    lateinit var navigatorFactory: NavigationModule
    lateinit var imageLoader: AvatarImageLoader
    lateinit var featureManager: FeatureFlags
    lateinit var sharedPrefsStorage: AppPreferences
    private lateinit var binding:RecyclerHeaderBinding

    /** The sheet's dialog while it shows. */
    val shownDialog: Dialog? get() = dialog
    private val ownerProvider = OwnerProvider(this, 0)
    /**
     * LazyThreadSafetyMode.NONE adds no locking around the first computation; the value is this
     * fragment, cast to ViewModelStoreOwner.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerProvider(ownerProvider, 1))
    /**
     * ViewModelLazy takes the store, factory and extras producers in that order, and creates the
     * view model on the first read of value.
     */
    val viewModel =
        ViewModelLazy(
            LikesViewModel::class,
            ChatAction(ownerLazy, 20),
            OnDocumentFileClickListener(5, this, ownerLazy),
            ChatAction(ownerLazy, 21)
        )
    /**
     * Built on first read from injected fields and viewLifecycleOwner, so it must not be read
     * before injection and onCreateView; the same adapter then outlives later view recreations.
     */
    val adapter by lazy { FragmentFactory(this, 0).invoke() as ReactionsAdapter }
    fun getBinding() = binding
    private val layoutManager: LinearLayoutManager by lazy {
        FragmentFactory(this, 1).invoke() as LinearLayoutManager
    }
    /**
     * The router is created from the host activity on the first sender click.
     */
    private val clickHandler: ActivityNavigator by lazy {
        FragmentFactory(this, 2).invoke() as ActivityNavigator
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attaching to the container here, with false, leaves adding the root to the
        // parent to the fragment manager.
        binding = RecyclerHeaderBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Both onAttach overloads call this, and the androidx onAttach(Context) calls
     * onAttach(Activity) while an activity hosts the fragment, so the flag limits injection to one
     * pass.
     */
    internal fun injectFragment() {
        if (this.injectStarted) {
            return
        }
        this.injectStarted = true
        val moduleAccess = this.generatedComponent() as AppComponentImpl
        this.navigatorFactory = moduleAccess.activityComponent.lazyBinding0.get() as NavigationModule
        val serviceContainer = moduleAccess.appComponent
        this.imageLoader = serviceContainer.avatarImageLoaderProvider.get() as AvatarImageLoader
        this.featureManager = serviceContainer.createPreferencesStore()
        this.sharedPrefsStorage = serviceContainer.sharedPrefsStorageProvider.get() as AppPreferences
        this.coroutineContext = serviceContainer.dispatcher.get() as CoroutineContext
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        injectFragment()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        val moduleAccess = viewModel
        // The paged list is observed with the activity as owner, which outlives the view, so its
        // observers are removed here; otherwise each new view would add another.
        moduleAccess.value.pagedList.removeObservers(requireActivity())
    }
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val manager = this.componentManager
        // Fails when a wrapper already exists for a different activity, meaning the same fragment
        // instance was attached to a second activity.
        Preconditions.checkState(
            manager == null || FragmentComponentManager.findActivity(
                manager
            ) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentManager()
        injectFragment()
    }
    override val defaultViewModelProviderFactory get() = DefaultViewModelFactories.getFragmentFactory(
        this,  super.defaultViewModelProviderFactory
    )
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get a context wrapped with the fragment's component
        // instead of the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
    override fun generatedComponent(): Any? {
        // Double-checked locking creates a single FragmentComponentManager even when several threads race
        // here.
        if (this.component == null) {
            synchronized(this.lock) {
                if (this.component == null) {
                    this.component = FragmentComponentManager(this)
                }
            }
        }
        return component!!.generatedComponent()
    }
    private fun initComponentManager() {
        // Runs once, so later attaches reuse the first wrapper; onAttach(Activity) checks that it
        // belongs to the same activity.
        if (componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(
                super.getContext(), this
            )
            this.injected =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.itemsView.adapter = adapter
        binding.itemsView.layoutManager = layoutManager
        binding.avatarView.setOnClickListener(ViewClickListener(this, 7))
        viewModel.value.pagedList.observe(
            this.requireActivity(),
            ScreenObserver(this, 19)
        )
        // The title follows the translated string for the view's lifetime, through
        // TextUpdateListener mode 0.
        viewModel.value.getTranslation(2131952178).observe(
            viewLifecycleOwner, FunctionObserver(0, TextUpdateListener(this, 0))
        )    }
    override fun getContext(): Context? {
        // With no base context and the recorded flag false, null is returned; otherwise the
        // wrapper is created if needed and returned, even after detach.
        return if (super.getContext() == null && !injected) {
            null
        } else {
            initComponentManager()
            componentManager
        }
    }
    override fun onSenderClicked(sender: Sender) {
        // If navigation throws any exception, the fragment observes the view model's error message
        // and shows it through TextUpdateListener mode 1.
        try {
            clickHandler.openBelroRel(sender)
        } catch (e: Exception) {
            val inputField = viewModel.value
             inputField.errorMessage.observe(
                this,
                FunctionObserver(0, TextUpdateListener(this, 1))
            )         }
    }
}
