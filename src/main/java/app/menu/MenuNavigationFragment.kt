/*
 * Builds the side menu screen from the view model's feature flags, permissions and translated
 * titles. onViewCreated binds every row: gated rows go through bindMenuItem, which hides a row
 * whose check fails and otherwise observes its title and wires a NavigationClickAction, while the
 * other rows observe their titles directly and get a MenuClickListener. onAttach keeps the host as
 * a HostListener, and onViewCreated and onResume use it to turn off the toolbar loading state.
 * onCreate observes the user's contact and the loading flag for the fragment's whole lifetime, and
 * MenuStateHandler handles both.
 */
package app.menu

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.chat.ui.ActionClickListener
import app.chat.ui.animateVisibility
import app.likes.FunctionObserver
import app.content.HostListener
import app.di.MultiActionLambda
import app.deeplink.get
import app.images.AvatarImageLoader
import app.onboarding.HiltBaseFragment
import app.binding.viewBinding as viewBindingWithActivity
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.databinding.FragmentMenuNavigationsBinding
import app.databinding.ImageTextBinding
import com.quaranix.messenger.android.feature.home.HomeActivity

class MenuNavigationFragment : HiltBaseFragment(17) {
    private var listener: HostListener? = null

    val viewModel: MenuViewModel by viewModels()
    /**
     * Built from the fragment's view through BindMenuFunction, so it can be used once the view
     * exists; onViewCreated and MenuStateHandler's contact branch read it.
     */
    val binding: FragmentMenuNavigationsBinding by viewBindingWithActivity(BindMenuFunction)

    /**
     * Used only by MenuStateHandler's contact branch; as a lateinit it must be assigned before a
     * contact is delivered, or that access throws.
     */
    lateinit var imageLoader: AvatarImageLoader


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // listener is null when the host is not a HostListener, and the toolbar call is then
        // skipped.
        val hostListener = this.listener
        if (hostListener != null) {
            (hostListener as HomeActivity).setToolbarLoading(false)
        }
        val pagesItem = binding.menuNavigationPages
        // Each gated row follows the same pattern: the check decides visibility, and the navigate
        // index picks the destination in NavigationClickAction (0 pages, 1 communities, 2
        // bookmarks, and 3, which falls into its else branch, the events list).
        val hasPagesAccess = this.viewModel.featureManager.hasPagesAccessStandalone()
        val pagesTitle = this.viewModel.pagesTitle
        bindMenuItem(
            pagesItem,
            hasPagesAccess,
            R.drawable.ic_page,
            pagesTitle,
            navigate(0)
        )
        val communitiesItem = binding.menuNavigationCommunities
        val hasWorkspacesAccess = this.viewModel.featureManager.hasWorkspacesAccess()
        val communitiesTitle = this.viewModel.communitiesTitle
        bindMenuItem(
            communitiesItem,
            hasWorkspacesAccess,
            R.drawable.ic_communities,
            communitiesTitle,
            navigate(1)
        )
        val bookmarkItem = binding.menuSavedBookmark
        val isBookmarkEnabled = this.viewModel.featureManager.isBookmarkEnabled()
        val savedBookmarksTitle = this.viewModel.savedBookmarksTitle
        bindMenuItem(
            bookmarkItem,
            isBookmarkEnabled,
            R.drawable.bookmark,
            savedBookmarksTitle,
            navigate(2)
        )
        val eventsItem = binding.menuEvents
        // The events row is shown only when the stored permissions contain the exact string
        // ACCESS_EVENTS.
        val containsKey = this.viewModel.featureManager.storage.permissions.contains("ACCESS_EVENTS")
        val eventsTitle = this.viewModel.eventsTitle
        bindMenuItem(
            eventsItem,
            containsKey,
            R.drawable.ic_events,
            eventsTitle,
            navigate(3)
        )
        // The notifications row has no gate, so it is always shown.
        val textBinding = binding.menuItemSecond
        val notificationsTitle = this.viewModel.notificationsTitle
        notificationsTitle.observe(
            getViewLifecycleOwner(),
            FunctionObserver(8, ReadInput(textBinding, 1))
        )
        // The click indices in this method are 1 for notifications, 2 for the header, 3 for the
        // top row, 0 for settings and 4 for log out, each used once.
        textBinding.root.setOnClickListener(MenuClickListener(this, 1))
        // The header text is a translation that takes the level_2 string as the only element of
        // its argument array.
        val notForConfigurableAttachments = getString(R.string.level_2)
        val os = arrayOf<Any>(notForConfigurableAttachments)
        val headerBinding = binding.userDetailsHeader
        this.viewModel.translateLive(R.string.driver_allow_not_for_configurable_attachments, os).observe(
            getViewLifecycleOwner(),
            FunctionObserver(8, ReadInput(headerBinding, 2))
        )
        headerBinding.root.setOnClickListener(MenuClickListener(this, 2))
        val binding2 = binding.menuItemTop
        // Only a stored true shows the top row; false, or a missing value that falls back to
        // false, hides it with GONE.
        val asBoolean: Boolean =
            this.viewModel.featureManager.storage.preferences.get("key_notification_settings", false) == true
        if (asBoolean) {
            binding2.labelText.setText("Notification Settings")
            binding2.root.setOnClickListener(MenuClickListener(this, 3))
        } else {
            binding2.root.visibility = View.GONE
        }
        // The settings row shares ReadInput index 0 with the log-out row and is the only row whose
        // label colour changes.
        val binding3 = this.binding.menuItemThird
        val settingsTitle = this.viewModel.settingsTitle
        settingsTitle.observe(
            getViewLifecycleOwner(),
            FunctionObserver(8, ReadInput(binding3, 0))
        )
        val context = getContext()
        if (context != null) {
            binding3.labelText.setTextColor(context.getColor(R.color.color_grey))
        }
        binding3.root.setOnClickListener(MenuClickListener(this, 0))
        // The last row logs out after the confirmation (MenuStateHandler's dialog).
        val logoutItem = binding.menuItemFourth
        this.viewModel.logoutTitle.observe(getViewLifecycleOwner(), FunctionObserver(8, ReadInput(logoutItem, 0)))
        logoutItem.root.setOnClickListener(MenuClickListener(this, 4))
    }

    /**
     * A host that does not implement HostListener leaves listener null, which turns off the
     * toolbar calls in onViewCreated and onResume.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HostListener) {
            this.listener = context
        }
    }

    /**
     * Reaches the host through activity rather than listener, so it does not depend on onAttach,
     * but it does nothing unless the activity is a HomeActivity.
     */
    public override fun hideHomeContent() {
        super.hideHomeContent()
        val context1 = activity
        val hostListener = if (context1 is HomeActivity) context1 else null
        if (hostListener != null) {
            // title is a String computed once when the view model is built, and it also serves as
            // the content description of both the title and action views.
            viewModel.title.also {
                val toolbarBinding = hostListener.toolbarBinding
                toolbarBinding.titleView.setText(it)
                toolbarBinding.titleView.setContentDescription(it)
                toolbarBinding.actionView.setContentDescription(it)
                toolbarBinding.logo.getRoot().setVisibility(View.GONE)
                val fabChat = hostListener.getHomeBinding().floatActionButton
                fabChat.animateVisibility(200L)
                val appBarLayout = hostListener.getHomeBinding().appBar
                appBarLayout.setExpanded(true, true)
                appBarLayout.setLiftOnScrollTargetViewId(R.id.feed_list_view)
            }
        }
    }

    /**
     * Both observers use the fragment itself as owner, so they are registered once per fragment
     * instance and outlive view recreation, unlike the view-lifecycle observers in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // userId is read only once, so the contact LiveData follows that id for the rest of the
        // fragment's life.
        val data = this.viewModel.contactDao.observeContact(this.viewModel.sharedPrefsStorage.userId)
        data.observe(this, FunctionObserver(8, MenuStateHandler(this, 0)))
        val loading = this.viewModel.loading
        loading.observe(this, FunctionObserver(8, MenuStateHandler(this, 1)))
    }

    override fun onResume() {
        super.onResume()
        val hostListener = this.listener
        if (hostListener != null) {
            (hostListener as HomeActivity).setToolbarLoading(false)
        }
    }

    /**
     * Shared by the four gated rows. A shown row gets its icon, a title observer using
     * MultiActionLambda index 2 and an ActionClickListener wrapping action; a hidden row gets
     * neither the observer nor the click handler.
     */
    fun bindMenuItem(
        binding: ImageTextBinding,
        isVisible: Boolean,
        iconRes: Int,
        titleLiveData: LiveData<String>,
        action: () -> Unit
    ) {
        // Nothing here sets VISIBLE, so a shown row relies on the visibility set in its layout.
        if (isVisible) {
            binding.iconView.setImageResource(iconRes)
            titleLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver(8, MultiActionLambda(binding, 2))
            )
            binding.root.setOnClickListener(ActionClickListener(2, action))
        } else {
            binding.root.visibility = View.GONE
        }
    }

    /**
     * Returns a new NavigationClickAction on each call; any index outside 0 to 2 opens the events
     * list.
     */
    private fun navigate(index: Int): () -> Unit {
        return NavigationClickAction(this, index)
    }
}
