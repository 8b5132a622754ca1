/*
 * Shows a bottom-sheet menu for one contact inside a channel, offering promote, demote and remove,
 * and also acts as a Hilt-style component host for itself. Each onAttach overload builds the
 * component context wrapper and injects the preferences and navigation module. onCreateDialog
 * depends on those injected fields, so it must run after attach. onCreateDialog binds the lazily
 * created view model, reads the contact and channel from the arguments, and chooses which actions
 * to show. When the viewer is not an admin, or the channel is SINGLE, no action applies, so
 * saveContact opens the contact directly and dismisses the sheet.
 */
package app.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import base.BaseActivity
import app.chat.AppPreferences
import app.databinding.StatsBinding
import di.FragmentComponentImpl as AppComponentImpl
import app.di.NavigationModule
import app.model2.ChannelRegistry
import app.model2.Channel
import app.model2.Contact
import app.deeplink.ActivityNavigator
import app.text.CommentDetails

import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import componenthost.GeneratedComponentHost
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

class ContactSheetFragment : BottomSheetDialogFragment(), GeneratedComponentHost {
    /**
     * Both onAttach overloads call inject, and this flag makes every call after the first a no-op.
     */
    private var injected = false
    /**
     * Created once by initContextWrapper and reused; getContext returns it in place of the raw
     * host context.
     */
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    /**
     * Written under componentManagerLock and read without it, so it is volatile for the
     * double-checked creation in generatedComponent.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()

    /**
     * Resolved on first access, which happens in saveContact, where the value is cast to
     * ActivityNavigator.
     */
    private val navigatorLazy = lazy(ActivityOrNavigatorProvider(this, 0))

    private lateinit var sharedPrefsStorage: AppPreferences
    /**
     * Assigned in init; the view model itself is not created until getViewModel first reads the
     * value.
     */
    private val viewModelLazy: Lazy<ChannelSettingsViewModel>
    lateinit var contact: Contact
    lateinit var channel: Channel
    private lateinit var promote: TextView
    private lateinit var demote: TextView
    private lateinit var remove: TextView
    private lateinit var binding: StatsBinding
    private lateinit var navigationModule: NavigationModule
    /** The injected navigation module, under the name that the navigator provider reads. */
    val navigatorFactory: NavigationModule get() = navigationModule

    init {
        // NONE mode resolves the owner without locking, on first use by either the store or the
        // extras producer.
        val owner = lazy(
            LazyThreadSafetyMode.NONE,
            { ActivityOrNavigatorProvider(this, 1)() as androidx.lifecycle.ViewModelStoreOwner },
        )
        // The store comes from ViewModelLookup selector 0 and the creation extras from selector 1,
        // both over the same owner.
        viewModelLazy = androidx.lifecycle.ViewModelLazy(
            ChannelSettingsViewModel::class,
            ViewModelLookup(owner, 0) as () -> androidx.lifecycle.ViewModelStore,
            CommentDetails(1, this, owner),
            ViewModelLookup(owner, 1) as () -> androidx.lifecycle.viewmodel.CreationExtras,
        )
    }

    /**
     * Double-checked locking ensures that concurrent first calls create exactly one
     * FragmentComponentManager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the superclass factory with Hilt's fragment factory, so view models resolved through
     * this owner can be injected.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass always returns a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = StatsBinding.inflate(dialog.layoutInflater)
        binding.viewModel = getViewModel()
        // With this owner set, LiveData bound in the layout updates while the fragment is active.
        binding.lifecycleOwner = this
        promote = binding.bottomSheetChannelContactPromote
        demote = binding.bottomSheetChannelContactDemote
        remove = binding.bottomSheetChannelContactRemoveContact
        binding.bottomSheetChannelContactViewContact.setOnClickListener(ChannelMenuClickListener(this, 0))
        dialog.setContentView(binding.container)

        // Load contact and channel from the arguments, falling back to empty ones
        contact = arguments?.getParcelable("contact") ?: Contact.EMPTY
        // With both fallbacks, the sheet still builds when the arguments are missing.
        channel = arguments?.getParcelable("channel") ?: ChannelRegistry.empty()

        // sharedPrefsStorage is only set by inject, so this line needs onAttach to have run first.
        val userId = sharedPrefsStorage.getUserId()
        // False when the viewer is the contact or has a blank id, and null admins also count as
        // false. Example: user "u1", contact "u2", admins ["u1"] gives true.
        val isAdmin =
            if (userId == contact.contactId || userId.isBlank()) false
            else channel.admins?.contains(userId) ?: false

        if (isAdmin) {
            val memberId = contact.contactId
            // An admin viewing an existing GROUP admin keeps demote and remove. Otherwise an admin
            // keeps promote and remove, unless the channel is SINGLE.
            if (channel.admins?.contains(memberId) == true && channel.type == ChannelType.GROUP) {
                promote.visibility = View.GONE
            } else if (channel.type == ChannelType.SINGLE) {
                promote.visibility = View.GONE
                demote.visibility = View.GONE
                remove.visibility = View.GONE
                // saveContact dismisses the sheet in its finally block, so the dialog is dismissed
                // while it is still being built.
                saveContact()
            } else {
                demote.visibility = View.GONE
            }
        } else {
            // Non-admins get no actions and are sent straight to the contact.
            promote.visibility = View.GONE
            demote.visibility = View.GONE
            remove.visibility = View.GONE
            saveContact()
        }

        // Listeners are attached even to hidden views; only visible ones can be clicked.
        promote.setOnClickListener(ChannelMenuClickListener(this, 1))
        demote.setOnClickListener(ChannelMenuClickListener(this, 2))
        remove.setOnClickListener(ChannelMenuClickListener(this, 3))

        return dialog
    }

    fun getViewModel(): ChannelSettingsViewModel = viewModelLazy.value

    /**
     * Only the first call builds the wrapper and reads the fix flag; later calls keep both values.
     */
    fun initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (injected) return
        injected = true
        val component = generatedComponent() as AppComponentImpl
        // Both casts assume the component's bindings return exactly these types.
        navigationModule = (component.activityComponent.lazyBinding0.get() as NavigationModule)
        sharedPrefsStorage = (component.appComponent.sharedPrefsStorageProvider.get() as AppPreferences)
    }

    /**
     * A missing "recreateHomeActivity" argument is treated as true.
     */
    fun saveContact() {
        try {
            (navigatorLazy.value as ActivityNavigator)
                .openContact(contact.contactId, arguments?.getBoolean("recreateHomeActivity") ?: true)
        } catch (ex: Exception) {
            // If opening the contact throws, the sheet instead observes the view model's error
            // events, using the fragment as the lifecycle owner.
            val liveData = getViewModel().errorEvent
            val owner = this
            // On failure, error events are observed with the fragment as owner instead of
            // navigating.
            liveData.observe(owner, ObserverAdapter(LambdaDispatcher(this, 0)))
        } finally {
            // Runs on both success and failure, so the sheet always closes after this call.
            dismiss()
        }
    }

    override fun getContext(): Context? {
        // Returns null before attachment unless the fix is disabled; otherwise it returns the
        // component wrapper.
        if (super.getContext() == null && !disableGetContextFix) return null
        initContextWrapper()
        return componentContext
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // Rejects a second attach to a different activity while the old wrapper is still held.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.",
        )
        initContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
        // The cast requires the host activity to be a BaseActivity.
        val baseActivity = context as BaseActivity
        val liveData = getViewModel().channelObserver
        // Removing earlier observers first keeps repeated attaches from stacking several
        // ScreenObservers on the same activity.
        liveData.removeObservers(baseActivity)
        liveData.observe(baseActivity, ScreenObserver(baseActivity, 0))
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for this fragment receive the component context wrapper as their context.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this),
        )
    }
}

/** The sheet's view model, as its menu listener reads it. */
val ContactSheetFragment.viewModel: ChannelSettingsViewModel get() = getViewModel()
