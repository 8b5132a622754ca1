package app.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import base.BaseActivity
import app.chat.AppPreferences
import app.databinding.StatsBinding
import app.di.AppComponentImpl
import app.di.NavigationModule
import app.model2.ChannelRegistry
import app.model2.Channel2
import app.model2.Contact
import app.deeplink.ActivityNavigator
import app.text.CommentDetails

import com.quaranix.messenger.android.io.persistence.data.ChannelType

class ContactSheetFragment : Q9.k(), kc.b_2 {
    private var injected = false
    private var componentContext: ic.j_2? = null
    private var disableGetContextFix = false
    @Volatile
    private var componentManager: ic.f_2? = null
    private val componentManagerLock = Any()

    private val navigatorLazy = lazy(ActivityOrNavigatorProvider(this, 0))

    private lateinit var sharedPrefsStorage: AppPreferences
    private val viewModelLazy: Lazy<ChannelSettingsViewModel>
    lateinit var contact: Contact
    lateinit var channel: Channel2
    private lateinit var promote: TextView
    private lateinit var demote: TextView
    private lateinit var remove: TextView
    private lateinit var binding: StatsBinding
    private lateinit var navigationModule: NavigationModule

    init {
        val owner = lazy(
            LazyThreadSafetyMode.NONE,
            DispatchingSupplier(ActivityOrNavigatorProvider(this, 1), 0),
        )
        viewModelLazy = F.k(
            ChannelSettingsViewModel::class,
            ViewModelLookup(owner, 0),
            CommentDetails(1, this, owner),
            ViewModelLookup(owner, 1),
        )
    }

    override fun A(): Any {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once
        // set, and the second check stops two threads both creating a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ic.f_2(this)
                }
            }
        }
        // Non-null here because both branches above leave componentManager assigned.
        return componentManager!!.A()
    }

    override fun F(): ViewModelProvider.Factory = p1.c_2.z(this, super.F())

    override fun P0(savedInstanceState: Bundle?): Dialog {
        val dialog = super.P0(savedInstanceState) as Q9.j_2
        binding = StatsBinding.inflate(dialog.layoutInflater)
        binding.viewModel = getViewModel()
        binding.T(this)
        promote = binding.bottomSheetChannelContactPromote
        demote = binding.bottomSheetChannelContactDemote
        remove = binding.bottomSheetChannelContactRemoveContact
        binding.bottomSheetChannelContactViewContact.setOnClickListener(ChannelMenuClickListener(this, 0))
        dialog.setContentView(binding.container)

        // Load contact and channel from the arguments, falling back to empty ones
        contact = L?.getParcelable("contact") ?: Contact.EMPTY
        channel = L?.getParcelable("channel") ?: ChannelRegistry.empty()

        val userId = sharedPrefsStorage.getUserId()
        val isAdmin =
            if (userId == contact.contactId || userId.isBlank()) false
            else channel.admins?.contains(userId) ?: false

        if (isAdmin) {
            val memberId = contact.contactId
            // An admin looking at another admin in a group can only demote or remove, so promote
            // is hidden.
            if (channel.admins?.contains(memberId) == true && channel.type == ChannelType.GROUP) {
                promote.visibility = View.GONE
            } else if (channel.type == ChannelType.SINGLE) {
                promote.visibility = View.GONE
                demote.visibility = View.GONE
                remove.visibility = View.GONE
                saveContact()
            } else {
                // A non-admin member of a group can be promoted or removed but not demoted.
                demote.visibility = View.GONE
            }
        } else {
            promote.visibility = View.GONE
            demote.visibility = View.GONE
            remove.visibility = View.GONE
            // Non-admins get no actions; the sheet goes straight to the contact.
            saveContact()
        }

        promote.setOnClickListener(ChannelMenuClickListener(this, 1))
        demote.setOnClickListener(ChannelMenuClickListener(this, 2))
        remove.setOnClickListener(ChannelMenuClickListener(this, 3))

        return dialog
    }

    fun getViewModel(): ChannelSettingsViewModel = viewModelLazy.value

    fun initContextWrapper() {
        if (componentContext == null) {
            componentContext = ic.j_2(super.Y(), this)
            disableGetContextFix = xg.d_2.w(super.Y())
        }
    }

    fun inject() {
        if (injected) return
        injected = true
        val component = (A() as ContactSheetInjector) as AppComponentImpl
        navigationModule = (component.activityComponent.navigationModuleProvider.get() as NavigationModule)
        sharedPrefsStorage = (component.singletonComponent.sharedPrefsStorageProvider.get() as AppPreferences)
    }

    fun saveContact() {
        try {
            (navigatorLazy.value as ActivityNavigator)
                .openContact(contact.contactId, L?.getBoolean("recreateHomeActivity") ?: true)
        } catch (ex: Exception) {
            val liveData = getViewModel().errorEvent
            val owner = e0()
            // On failure, error events are observed with the fragment's e0() owner instead of
            // navigating.
            liveData.e(owner, ObserverAdapter(LambdaDispatcher(this, 0)))
        } finally {
            // The sheet is dismissed whether or not opening the contact succeeded.
            S0()
        }
    }

    override fun Y(): Context? {
        // With no host context, null is returned unless the fix flag forces the wrapper to be
        // built.
        if (super.Y() == null && !disableGetContextFix) return null
        initContextWrapper()
        return componentContext
    }

    override fun m0(activity: Activity) {
        // Set before the check so the attach flag holds even if the assertion throws.
        I0 = true
        val wrapper = componentContext
        // A second attach must use the same activity as the existing wrapper; otherwise this fails
        // with the message below.
        T4.a_2.o(
            wrapper == null || ic.f_2.c(wrapper) == activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.",
        )
        initContextWrapper()
        // inject() is guarded by a flag, so calling it from both attach paths injects only once.
        inject()
    }

    override fun n0(context: Context) {
        super.n0(context)
        initContextWrapper()
        inject()
        // Throws ClassCastException when the host is not a BaseActivity.
        val baseActivity = context as BaseActivity
        val liveData = getViewModel().channelObserver
        liveData.e(baseActivity, ScreenObserver(baseActivity, 0))
    }

    override fun u0(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.u0(savedInstanceState)
        // Inflated views get the wrapped component context instead of the plain host context.
        return inflater.cloneInContext(
            ic.j_2(inflater, this),
        )
    }
}
