/*
 * Base for the single and group channel details screens, where kind picks both the layout and the
 * injection listener. onCreate registers the view model observers and then sets up Hilt's
 * saved-state holder. Subclasses supply the two view models and applyState, and the base routes
 * channel details, updates, errors, loaded members and leave-dialog results into them through
 * DetailsObserverAction kinds. The component manager is created lazily on first use, from
 * generatedComponent or onCreate.
 */
package app.activity.injection

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import app.channel.details.ChannelDetailsViewModel
import app.channel.details.DetailsObserverAction
import app.callbacks.ChannelMembersAdapter as MembersViewModel
import app.callbacks.ObserverFunctionWrapper
import app.channel.details.ChannelDetailState as ChatNavigator
import app.channel.details.ChannelDetailState as ChatMessageState
import app.lifecycle2.ContactMatcher
import app.channel.details.ConfirmDialogTexts as ContactsInteractor
import componenthost.GeneratedComponentHost
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.session2.TextResource as DialogAction
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.channel.details.ChannelMembers as ChatMessage
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import com.quaranix.messenger.android.feature.channel.details.single.ChannelSingleDetailsActivity

/**
 * kind 1 selects the single-channel layout and every other value selects the group layout; the
 * same split decides the cast in init.
 */
abstract class ChannelDetailsActivityBase(val kind: Int) :
    BaseActivity(if (kind == 1) R.layout.activity_channel_details else R.layout.activity_channel_group_details),
    GeneratedComponentHost {

    @JvmField var contactMatcher: ContactMatcher? = null
    /**
     * Set in initActivity from the intent extras.
     */
    var recreateHome = false
    /**
     * Only set when the application is a component host; it is cleared again in onDestroy.
     */
    var eventHolder: SavedStateHandleHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null
    val lock = Any()
    var injected = false

    init {
        // Layout and injection listener depend on the concrete details screen
        when (kind) {
            1 -> {
                // Kind 1 is only valid on a ChannelSingleDetailsActivity; on any other class this
                // cast throws ClassCastException during construction.
                addOnContextAvailableListener(
                    ActivityInjector(
                        this as ChannelSingleDetailsActivity,
                        3,
                    ),
                )
            }

            else -> {
                // Any kind other than 1 must come from a ChannelGroupDetailsActivity, or this cast
                // throws. The injector gets kind 0 here and kind 3 in the single-channel branch.
                addOnContextAvailableListener(
                    ActivityInjector(
                        this as ChannelGroupDetailsActivity,
                        0,
                    ),
                )
            }
        }
    }

    /** The signed-in user's session (its id decides who is admin and who is listed as member). */
    val userSession get() = sharedPrefs

    abstract fun getDetailsViewModel(): MembersViewModel

    abstract fun getMainViewModel(): ChannelDetailsViewModel

    /**
     * Each stream goes to DetailsObserverAction with its own kind: 0 for details, 1 for updates
     * and 2 for errors. All three are bound to this activity's lifecycle, so an override that
     * skips super loses them.
     */
    open fun observeViewModel() {
        getMainViewModel().channelDetails.observe(
            this,
            ObserverFunctionWrapper(
                0,
                DetailsObserverAction(this, 0),
            ),
        )
        getMainViewModel().updateEvents.observe(
            this,
            ObserverFunctionWrapper(
                0,
                DetailsObserverAction(this, 1),
            ),
        )
        getMainViewModel().errorEvents.observe(
            this,
            ObserverFunctionWrapper(
                0,
                DetailsObserverAction(this, 2),
            ),
        )
    }

    abstract fun applyState(
        channelSingleDetailsState: ChatNavigator,
    )

    /**
     * Applies the state currently held in channelDetails first, then passes the members to the
     * details view model's setMembers.
     */
    open fun onMembersLoaded(members: ChatMessage) {
        applyState(
            ChatMessageState.stateOf(getMainViewModel().channelDetails),
        )
        getDetailsViewModel().setMembers(members)
    }

    final override fun generatedComponent(): Any =
        componentManager().generatedComponent()

    /**
     * Wraps the activity's default factory in Hilt's activity factory, so view models requested
     * the normal way go through Hilt.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * initActivity calls super.onCreate first. The saved-state holder is only fetched after that,
     * and only when the application hosts generated components.
     */
    override fun onCreate(bundle: Bundle?) {
        initActivity(bundle)
        if (application is GeneratedComponentHost) {
            val holder = componentManager().savedStateHandleHolder
            eventHolder = holder
            if (holder.isInvalid()) {
                // An invalid holder is given this activity's default creation extras; a valid one
                // is left as it is.
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The holder stays null when the application was not a component host, hence the safe
        // call.
        eventHolder?.clear()
    }

    // Creates the component manager once, with double-checked locking
    fun componentManager(): ActivityComponentManager {
        // Volatile field plus a second check under the lock ensures only one ActivityComponentManager is
        // created across threads.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager =
                        ActivityComponentManager(this)
                }
            }
        }
        // Both paths above leave the field set, and no shown code resets it to null.
        return componentManager!!
    }

    fun initActivity(bundle: Bundle?) {
        super.onCreate(bundle)
        // Bundle.getBoolean returns false for a missing key, so the default true only applies when
        // the intent has no extras at all. For example, extras without this key give false.
        recreateHome =
            intent.extras?.getBoolean("recreateHomeActivity") ?: true
        // Observers are registered after super.onCreate and before onCreate sets up the
        // saved-state holder.
        observeViewModel()
    }

    /**
     * Group and single channels use different confirmation and button texts; the cancel text is
     * shared. The group screen passes true (as saveChanges) where it leaves with its edits.
     */
    fun showLeaveDialog(saveChanges: Boolean) {
        val isGroupChannel = saveChanges
        // One flag picks both text ids; a group screen gets the first id of each pair.
        val leaveConfirmationStringId =
            if (isGroupChannel) 2131952241
            else 2131952238
        val confirmButtonStringId =
            if (isGroupChannel) 2131952599
            else 2131952554
        // The confirmation id fills the first two texts, then come the button text and the cancel
        // text, each without format arguments.
        val dialogResult = ContactsInteractor.showConfirmDialog(
            getMainViewModel().dialogEvents,
            DialogAction(
                emptyArray(),
                leaveConfirmationStringId,
            ),
            DialogAction(
                emptyArray(),
                leaveConfirmationStringId,
            ),
            DialogAction(
                emptyArray(),
                confirmButtonStringId,
            ),
            DialogAction(
                emptyArray(),
                2131952562,
            ),
        )
        // The dialog's result is handled by DetailsObserverAction kind 3, tied to this activity's
        // lifecycle.
        dialogResult.observe(
            this,
            ObserverFunctionWrapper(
                0,
                DetailsObserverAction(this, 3),
            ),
        )
    }
}
