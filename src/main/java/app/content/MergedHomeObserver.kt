/*
 * Applies one value from a home screen stream to the HomeActivity, with the reaction chosen by the
 * action code fixed at construction. Each branch casts the untyped value to the type its stream
 * carries, so an instance must only observe a stream of that type or the cast throws. The badge
 * branches combine the count with flags read from the activity's view model and session manager at
 * the moment the value arrives. The tab branch registers new title observers on the view model,
 * and any unlisted code falls through to setting the header's accessibility description.
 */
package app.content

import android.view.View
import app.likes.FunctionObserver
import app.model2.Contact
import app.teaser.ClickDispatcher
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import feature.error.ErrorMessage
import kotlinx.coroutines.launch
import theme.ThemeUtils
import home.SyncDirection

/**
 * Branches of HomeObserver, an R8-merged observer class, that no file of the tree creates (actions 0, 2
 * and 4 to 9, and the header description): the home screen observes these streams with its own lambdas
 * here. They go back into HomeObserver as a creating site comes in.
 */
class MergedHomeObserver(val activity: HomeActivity, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val isInProgress = value as Boolean?
                if (isInProgress != null) {
                    // A true value hides the dialog and false shows it; a null value leaves it as
                    // it is.
                    if (isInProgress) {
                        activity.dialog.hideDialog()
                    } else {
                        activity.dialog.showDialog()
                    }
                }
            }

            2 -> {
                // The !! makes a null error message throw here instead of reaching the session
                // handler.
                val errorMessage = value as ErrorMessage?
                activity.sessionStateHandler.handleAction(errorMessage!!)
            }

            4 -> {
                // The badge needs a positive count and enabled feeds, e.g. a count of 3 with feeds
                // off shows no badge.
                val newsBadgeCount = value as Int
                activity.updateTabBadge(
                    SyncDirection.FEEDS,
                    newsBadgeCount > 0 && activity.viewModel.featureManager.isFeedsEnabled()
                )
            }

            5 -> {
                // A null count still shows the badge, as does any nonzero count; only 0 hides it.
                // An unset channels flag makes the Boolean cast throw.
                val channelBadgeCount = value as Long?
                activity.updateTabBadge(
                    SyncDirection.CHANNELS,
                    (channelBadgeCount == null || channelBadgeCount != 0L) && activity.viewModel.lazyChannelsEnabled.value as Boolean
                )
            }

            6 -> {
                // && stops at the first false term, so a count of 0 never reads the two contact
                // flags.
                val contactsBadgeCount = value as Int
                activity.updateTabBadge(
                    SyncDirection.CONTACTS,
                    contactsBadgeCount > 0 && activity.viewModel.lazyContactsEnabled.value as Boolean && activity.sessionManager.isContactsEnabled()
                )
            }

            7 -> {
                val reauthEvent = value as Boolean
                // Only a true event refetches the user, launched in the view model's scope; false
                // does nothing.
                if (reauthEvent) {
                    val viewModel = activity.viewModel
                    viewModel.launch {
                        viewModel.lazyAuth.value.fetchUserIfRequired(true)
                    }
                }
            }

            8 -> {
                val enabled = value as Boolean?
                val firstFragment =
                    activity.tabs.firstOrNull()?.content
                // Only the first two tabs are updated, and only when their content is a
                // CommentItem; a null value then throws at the !!.
                if (firstFragment is CommentItem) {
                    firstFragment.updateEnabled(enabled!!)
                    // TabTitleUpdater codes 0 and 1 serve the first tab's enabled and disabled
                    // titles, 2 and 3 the second tab's.
                    if (enabled) {
                        activity.viewModel.enabledTitle.e(
                            activity,
                            FunctionObserver(0, TabTitleUpdater(0, firstFragment))
                        )
                    } else {
                        activity.viewModel.disabledTitle.e(
                            activity,
                            FunctionObserver(0, TabTitleUpdater(1, firstFragment))
                        )
                    }
                }
                // The size check keeps tabs[1] from going out of bounds when only one tab exists.
                if (activity.tabs.size > 1) {
                    val secondFragment =
                        activity.tabs[1].content
                    if (secondFragment is CommentItem) {
                        secondFragment.updateEnabled(enabled!!)
                        if (enabled) {
                            activity.viewModel.enabledTitle.e(
                                activity,
                                FunctionObserver(0, TabTitleUpdater(2, secondFragment))
                            )
                        } else {
                            activity.viewModel.disabledTitle.e(
                                activity,
                                FunctionObserver(0, TabTitleUpdater(3, secondFragment))
                            )
                        }
                    }
                }
            }

            9 -> {
                val contact = value as Contact?
                if (contact != null) {
                    // Both null and Contact.EMPTY leave the header untouched.
                    if (contact != Contact.EMPTY) {
                        val headerBinding = activity.toolbarBinding.homeHeader
                        // Users with the MANAGE_USER permission get the avatar, the name and a
                        // clickable header; everyone else gets the header hidden.
                        if (activity.sessionManager.userStore.permissions().contains("MANAGE_USER")) {
                            activity.imageLoader.showContact(
                                contact,
                                headerBinding.avatar,
                                headerBinding.label
                            )
                            with(headerBinding.root) {
                                // Taps go to ClickDispatcher action 7 with this contact, and the
                                // background comes from the theme's backButtonBackground
                                // attribute.
                                setOnClickListener(ClickDispatcher(7, activity, contact))
                                isClickable = true
                                isFocusable = true
                                background =
                                    ThemeUtils.resolveDrawable(activity, R.attr.backButtonBackground)
                            }
                        } else {
                            headerBinding.root.setVisibility(View.GONE)
                        }
                    }
                }
            }

            else -> {
                // Every other action code, including 1 and 3, lands here; a null label clears the
                // description.
                val label = value as String?
                activity.toolbarBinding.homeHeader.container.setFocusable(true)
                activity.toolbarBinding.homeHeader.container.setContentDescription(
                    label
                )
            }
        }
    }
}
