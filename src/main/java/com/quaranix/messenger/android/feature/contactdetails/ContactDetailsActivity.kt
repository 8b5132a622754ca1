/*
 * Shows a contact's profile: a collapsing header with avatar, cover and contact details, a toolbar
 * menu, and the contact's feed in a child fragment. onCreate binds the view model to the layout
 * and attaches inset, click and app-bar offset listeners. It also observes the view model's live
 * data, several of which only refresh the menu or the bindings. Edit mode runs through
 * showConfirmationLiveData, which is set by a shared image, by the follow_user item or by a picked
 * image in onActivityResult. While it is true, that item and the back key signal other live data
 * instead of acting. onPrepareOptionsMenu renews its item references on each pass, and
 * onAppKeyChanged, reached through the FeedItemMarkerC callbacks, switches the follow item's
 * visibility.
 */
package com.quaranix.messenger.android.feature.contactdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import apps.AppKeyName
import onboarding.BaseActivity
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.databinding.ActivityContactDetailsBinding
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity
import app.contactdetails.AppBarOffsetListener
import app.contactdetails.AvatarProvider
import app.contactdetails.ContactDetailsClickListener
import app.contactdetails.ContactDetailsViewModel
import app.contactdetails.OnPhoneClickListener
import app.contactdetails.WindowInsetsListener
import app.contactdetails.WindowInsetsPassthroughListener
import app.binding.viewBinding
import extensions.observeOnce
import app.images.AvatarImageLoader
import app.intent.IntentHandler
import app.translations.TranslationLoader
import app.model2.Contact
import app.news.FeedItemMarkerC
import app.news.FeedType
import app.news.HomeFeedsFragment
import app.sync.ChannelSyncer
import utils.dpToPx
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.schedulers.Schedulers

/**
 * FeedItemMarkerC brings in the tab callbacks handled by onAppKeyChanged, and OnPhoneClickListener
 * brings in onPhoneClick.
 */
class ContactDetailsActivity :
    BaseActivity(9),
    FeedItemMarkerC,
    OnPhoneClickListener {

    @Inject
    lateinit var channelSyncer: ChannelSyncer

    @Inject
    lateinit var imageLoader: AvatarImageLoader

    @Inject
    lateinit var translationLoader: TranslationLoader

    /** [translationLoader], as the profile fragment's lazy providers read it from the activity. */
    val translationProvider: TranslationLoader get() = translationLoader

    val binding by viewBinding(ActivityContactDetailsBinding::bind)
    val viewModel: ContactDetailsViewModel by viewModels()

    /** The contact passed in, else the loaded one ([currentContact]): what the screen's actions read. */
    val contact: Contact
        get() = intent.getParcelableExtra<Contact>(ContactDetailsViewModel.CONTACT_TYPE_ARG) ?: currentContact

    /** The image shared into the app as the user's avatar (the "sharedAvatar" extra), else an empty URI. */
    private val sharedAvatar: URI by lazy { AvatarProvider(this, 1).invoke() as URI }

    private var menuRefresh: Int = 0
    // The status bar height that WindowInsetsListener applies to the toolbar
    var topInset: Int = 0
    private var insetsApplied: Boolean = false

    /**
     * Looked up by tag before a new one is created, so a recreated activity reuses the fragment
     * that the fragment manager restored instead of adding a second one.
     */
    private var homeFeedsFragment: HomeFeedsFragment? = null

    /**
     * Both item fields are reassigned on every onPrepareOptionsMenu, so they point at the current
     * menu's items; they are null until the menu first exists.
     */
    private var followItem: MenuItem? = null

    private var reportItem: MenuItem? = null

    /**
     * True only after onAppKeyChanged has seen the user_profile key; while it is false,
     * onPrepareOptionsMenu hides the follow item.
     */
    private var menuVisible: Boolean = false

    var currentContact: Contact = Contact.EMPTY

    /** Whether the app bar is collapsed to the toolbar, as [AppBarOffsetListener] last found it. */
    var titleCollapsed: Boolean = false

    /** The toolbar's menu icons that follow the app bar's state. */
    val tintTargetOne: MenuItem? get() = followItem
    val tintTargetTwo: MenuItem? get() = reportItem

    /**
     * Does nothing when the item or its icon is null.
     */
    fun applyTint(colorRes: Int, item: MenuItem?) {
        item?.icon?.setTint(getColor(colorRes))
    }

    // Dials the contact's numbers and copies its details to the clipboard
    val phoneHandler: IntentHandler by lazy { IntentHandler(this) }
    /**
     * Returns the same lazily built handler as phoneHandler, under a second name.
     */
    val clipboard: IntentHandler get() = phoneHandler

    private val stateListener = Observer<Any?> { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            val viewModel = this@ContactDetailsActivity.viewModel
            // The load starts only when the id matches neither the stored user id nor the slug, so
            // opening one's own profile by either value loads nothing here.
            if (viewModel.contactId != viewModel.sharedPrefs.userId && viewModel.contactId != viewModel.sharedPrefs.slug) {
                viewModel.launchLoad()
            }

            // The state name comes from isCurrentUser, which is checked separately from the id
            // comparison above.
            viewModel.historyStorage.trackStateChange(
                if (viewModel.contactUtils.isCurrentUser(viewModel.contactId)) "My Profile" else "User Profile"
            )

            // Making this activity the lifecycle owner lets the layout's LiveData expressions
            // update while the screen is active.
            this.viewModel = viewModel
            lifecycleOwner = this@ContactDetailsActivity
            imageLoader = this@ContactDetailsActivity.imageLoader
            // Converts 24 dp to pixels; for example, at density 3 this gives 72 px.
            menuRefresh = dpToPx(24)

            // Only the container gets the listener that records the inset into this activity and
            // its binding; each child card has its own passthrough listener.
            container.setOnApplyWindowInsetsListener(WindowInsetsListener(this@ContactDetailsActivity, this))
            avatarCard.setOnApplyWindowInsetsListener(WindowInsetsPassthroughListener(0))
            toolbarContainer.setOnApplyWindowInsetsListener(WindowInsetsPassthroughListener(1))
            contactInfoCard.setOnApplyWindowInsetsListener(WindowInsetsPassthroughListener(2))

            // Set in sp units, so the title also follows the user's font scale.
            toolbarLayout.toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f)
            toolbarLayout.backButton.setOnClickListener(ContactDetailsClickListener(this@ContactDetailsActivity, 2))
            profileContact.setOnClickListener(ContactDetailsClickListener(this@ContactDetailsActivity, 3))
            headlineView.setOnClickListener(ContactDetailsClickListener(this@ContactDetailsActivity, 4))
            emailContact.setOnClickListener(ContactDetailsClickListener(this@ContactDetailsActivity, 5))
            clearUserEmail.setOnClickListener(ContactDetailsClickListener(this@ContactDetailsActivity, 6))
            backgroundImage.setOnClickListener(ContactDetailsClickListener(this@ContactDetailsActivity, 7))
            clearUserPhone.setOnClickListener(ContactDetailsClickListener(this@ContactDetailsActivity, 8))
            phoneContact.setOnClickListener(ContactDetailsClickListener(this@ContactDetailsActivity, 9))
            (collapsingToolbar.parent as AppBarLayout).addOnOffsetChangedListener(AppBarOffsetListener(this@ContactDetailsActivity, this))
            // The toolbar is the action bar: it shows the menu's check, which sends the edited images. A single space
            // stands in for the title (the name shows in toolbarTitle), else the bar would show the app's label.
            collapsingToolbar.title = " "
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener(ContactDetailsClickListener(this@ContactDetailsActivity, 1))

            viewModel.contactLiveData.observeOnce(Observer { invalidateOptionsMenu() })

            viewModel.menuStateLiveData.observe(this@ContactDetailsActivity) {
                invalidateOptionsMenu()
            }

            viewModel.errorLiveData.observe(this@ContactDetailsActivity) {
                Toast.makeText(this@ContactDetailsActivity, it, Toast.LENGTH_SHORT).show()
            }

            // Each new contact replaces currentContact, which contact falls back to when the
            // intent carries none, and then schedules a rebind of every binding expression.
            viewModel.contactLiveData.observe(this@ContactDetailsActivity) {
                currentContact = it
                invalidateAll()
            }

            // A new avatar URL changes both the menu and the bound views, so both are refreshed.
            viewModel.avatarUrlLiveData.observe(this@ContactDetailsActivity) {
                invalidateOptionsMenu()
                invalidateAll()
            }

            backLayout.setOnClickListener(ContactDetailsClickListener(this@ContactDetailsActivity, 0))

            // navigateToAvatarEvent is set by onActivityResult for request 101, and
            // selectAvatarEvent below for request 102.
            viewModel.navigateToAvatarEvent.observe(this@ContactDetailsActivity) {
                invalidateOptionsMenu()
            }

            viewModel.selectAvatarEvent.observe(this@ContactDetailsActivity) {
                invalidateAll()
            }

            viewModel.finishEvent.observe(this@ContactDetailsActivity) {
                finish()
            }

            // sharedAvatar is an empty URI when the extra is missing, so a blank value here means
            // no image was passed.
            val croppedUri = sharedAvatar.toString()

            // A passed image opens the profile directly in edit mode.
            if (!croppedUri.isBlank()) {
                viewModel.contactLiveData.value
                viewModel.showConfirmationLiveData.value = true
            }

            // Registered after the shared-image check, so a true value set there reaches this
            // observer once the activity becomes active.
            viewModel.showConfirmationLiveData.observe(this@ContactDetailsActivity) {
                invalidateOptionsMenu()
                invalidateAll()
            }
        }

        // The profile's tabs (the user's timeline and info), as the other senders' screens show their feeds.
        homeFeedsFragment = (supportFragmentManager.findFragmentByTag("tag_feeds_container_fragment")
            ?: HomeFeedsFragment().apply {
                // The fragment shows a USER feed whose sender is this contact's id.
                arguments = Bundle().apply {
                    putString("senderId", viewModel.contactId)
                    putSerializable("feedType", FeedType.USER)
                }
            }) as HomeFeedsFragment
        // A fragment restored and found by tag is already added, so only a newly created one is
        // committed.
        if (!homeFeedsFragment!!.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contact_feeds_container, homeFeedsFragment!!, "tag_feeds_container_fragment").commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The items that appear are decided later, in onPrepareOptionsMenu.
        menuInflater.inflate(R.menu.menu_check, menu)

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Runs on every invalidateOptionsMenu, so the item references and their live-data
        // observers are renewed each time.
        followItem = menu?.findItem(R.id.follow_user)
        reportItem = menu?.findItem(R.id.report_user)

        bindMenuItem(R.color.toolbar_menu_icon_color, followItem)
        bindMenuItem(R.color.toolbar_menu_icon_color, reportItem)

        // Visible only when menuVisible is set and the contact is the current user with an
        // editable profile; another user's profile keeps it hidden even on the user_profile tab.
        followItem?.isVisible = if (menuVisible) {
            viewModel.contactUtils.isCurrentUser(viewModel.contactId) && viewModel.isEditable()
        } else false

        // The report item shows only when the feature settings' host equals one fixed host name,
        // whoever the contact is.
        reportItem?.isVisible = viewModel.featureChecker.settings.host == "mobilereview.messenger.example"

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.follow_user -> {
                // In edit mode the item confirms through userClickLiveData. Otherwise it enters
                // edit mode by setting showConfirmationLiveData and isEditMode together.
                if (viewModel.showConfirmationLiveData.value == true) {
                    viewModel.userClickLiveData.value = true
                } else {
                    viewModel.contactLiveData.value
                    viewModel.showConfirmationLiveData.value = true
                    viewModel.isEditMode.value = true
                }

                return true
            }
            R.id.report_user -> {
                // This branch does not return, so the call to super below decides the result for
                // report_user.
                startActivity(
                    Intent(this@ContactDetailsActivity, ReportUserActivity::class.java)
                        .putExtra("reportUserOrPost", true)
                        .putExtra("contactId", viewModel.contactId)
                )
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results are handled; a cancelled pick leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Requests 101 and 102 differ only in which event receives the path. Both turn on
                // edit mode first and pass only the URI's encoded path, without its scheme.
                101 -> {
                    // A missing intent, data URI or path drops the result without any message.
                    if (data != null) {
                        data.data?.let {
                            it.encodedPath?.let {
                                val uri = it

                                with(viewModel) {
                                    showConfirmationLiveData.value = true
                                    navigateToAvatarEvent.value = uri
                                }
                            }
                        }
                    }
                }

                102 -> {
                    if (data != null) {
                        data.data?.let {
                            it.encodedPath?.let {
                                val uri = it

                                with(viewModel) {
                                    showConfirmationLiveData.value = true
                                    selectAvatarEvent.value = uri
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // In edit mode the back key stays on the screen: it signals userProfileLiveData and
        // returns before super runs.
        if (viewModel.showConfirmationLiveData.value == true) {
            viewModel.userProfileLiveData.value = true

            return
        }

        super.onBackPressed()
    }

    /** A profile tab was selected, or the profile opened to edit on its tab: the menu follows it. */
    override fun onAppSelected(kind: AppKeyName) = onAppKeyChanged(kind)

    override fun openUserProfileEdit(kind: AppKeyName) = onAppKeyChanged(kind)

    fun onAppKeyChanged(appKeyName: AppKeyName) {
        // Only the user_profile key can show the follow item, using the same current-user and
        // editable check as onPrepareOptionsMenu; any other key hides it.
        if (appKeyName.key == "user_profile") {
            followItem?.isVisible =
                viewModel.contactUtils.isCurrentUser(viewModel.contactId) && viewModel.isEditable()
            // Recorded so that the next onPrepareOptionsMenu keeps this choice.
            menuVisible = true

            return
        }

        menuVisible = false
        followItem?.isVisible = false
    }

    fun followButtonVisibility(): Int {
        // Returns VISIBLE only for a contact other than the signed-in user, and only when
        // FOLLOW_USER is among the enabled features; one's own profile always gets GONE.
        if (currentContact.id != sharedPrefs.userId &&
            viewModel.featureChecker.settings.enabledFeatures.contains("FOLLOW_USER")
        ) {
            return View.VISIBLE
        }
        return View.GONE
    }

    /**
     * A null item, or one other than follow_user and report_user, gets no observer.
     */
    fun bindMenuItem(colorRes: Int, item: MenuItem?) {
        try {
            val itemId = item?.itemId
            if (itemId == R.id.follow_user) {
                // This runs on every menu preparation, so each call replaces the previous
                // observer, which held the earlier menu's item.
                viewModel.followStateLiveData.removeObservers(this)
                // colorRes is fixed when the observer is added, so each new value only reapplies
                // the same tint.
                viewModel.followStateLiveData.observe(this) {
                    item?.icon?.setTint(getColor(colorRes))
                }
                return
            }
            if (itemId == R.id.report_user) {
                viewModel.reportStateLiveData.removeObservers(this)
                viewModel.reportStateLiveData.observe(this) {
                    item?.icon?.setTint(getColor(colorRes))
                }
            }
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    /** Shows the contact's avatar full screen. */
    fun showAvatarPreview() {
        // With no avatar URL nothing opens; the same holds for the cover below.
        contact.avatar?.let { navigator.openImageFromUrl(it, null) }
    }

    /** Shows the contact's cover image full screen. */
    fun showCoverPreview() {
        contact.cover?.let { navigator.openImageFromUrl(it, null) }
    }

    /** Opens the 1:1 chat with this contact; the server hands back the existing channel or a new one. */
    suspend fun openContactProfile() {
        // The request and the channel's storing run off the main thread (the database refuses it).
        val response = viewModel.channelsRepository.createSingleChannel(contact).subscribeOn(Schedulers.io()).await()
        // The response is turned into a channel using the signed-in user's id, and that channel is
        // opened.
        navigator.openChannel(response.toChannel(sharedPrefs.userId), false)
    }

    override fun onPhoneClick(phone: String) {
        // The raw number goes through formatPhoneNumber first, and the call_phone_title string is
        // passed alongside it.
        phoneHandler.call(
            viewModel.formatPhoneNumber(phone),
            resources.getString(R.string.call_phone_title)
        )
    }

    companion object {
        /** The screen's delegated properties (Kotlin's delegated-property table, which its listeners read): its view binding. */
        @JvmField
        val DELEGATED_PROPERTIES: Array<kotlin.reflect.KProperty<*>> = arrayOf(ContactDetailsActivity::binding)
    }
}
