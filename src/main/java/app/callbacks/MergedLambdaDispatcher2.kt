/*
 * Runs one of many single-argument callbacks, chosen by [caseIndex]. Each call casts [receiver]
 * and [capture] to the objects the callback was built around, and p1 to the value it receives. The
 * bodies feed view models and bindings: channel updates, onboarding and auth-provider lists, paged
 * lists with empty states, PIN and password input, terms web content, Compose list and effect
 * setup, and event and file-details state. Cases 0, 2, 16, 21 and 23 return what their body
 * produces, such as the edited contact or a dispose callback; the others return Unit. Any index
 * without its own branch, such as 1, 6, 10, 11, 14, 15 or any above 27, runs the file-details body
 * in else.
 */
package app.callbacks

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.sync.ConnectedState
import app.sync.SocketState
import app.sync.StoppedState
import app.sync.TransientState
import app.communities.CommunitiesFragment
import app.communities.CommunityDetailsClickListener
import app.communities.CommunityInfoFragment
import app.compose.effect.DisposeCallback
import app.compose.lambda.TrackedLambda
import app.compose.lazy.LazyDefaults
import app.compose.lazy.LazyListBuilder
import app.compose.runtime.EffectScope
import app.compose.runtime.StateHolder
import app.contactdetails.ContactDetailsFragment
import app.contactdetails.ContactDetailsViewModel
import app.contactdetails.DetailsInfo
import app.databinding.CommunitiesActivityBinding
import app.databinding.CommunityInfoBinding
import app.databinding.DetailContentBinding
import app.databinding.PageSubscriptionListBinding
import app.databinding.PostEditorBinding
import app.databinding.ProfileDetailHolder
import app.databinding.SearchListBinding
import app.databinding.SingleTextBinding
import app.databinding.SwipeListBinding
import app.databinding.WebViewButtonsBinding
import app.dialog.DialogBuilder
import app.dispatch.TaskDispatcher
import app.event.details.EventDetailFragment
import app.compose.EventCoroutine
import app.events.EventItemLambda
import app.fileDetails.viewmodel.FileDetailsViewModel
import app.list.ListState
import app.loading.displayStateOf
import app.lock.password.PasswordDialogListener
import app.lock.password.PasswordFragmentUiModel
import app.lock.password.PasswordStrength
import app.lock.password.PasswordViewModel
import app.logging.AppLogger
import app.messenger.tasks.ChannelResultHandler
import app.messenger.tasks.ChannelResultLambda
import app.model2.Attachment
import app.model2.Community
import app.model2.Contact
import app.model2.Event
import app.onboarding.ActionClickListener
import app.onboarding.AuthProviderListFragment
import app.onboarding.OnBoardingClickListener
import app.onboarding.OnboardingViewModel
import app.onboarding.ToggleFragment
import app.onboarding.ToggleRunnable
import app.pageitem.PageInfoFragment
import app.pages.PagesListFragment
import app.paging.PagedItems
import app.prompt.PromptContent
import analytics.ResultWithKey
import analytics.ResultWithKeyB
import app.rx.ContactSingle
import app.rx.function.RxFunctionAdapter
import app.rx.single.SingleOperator
import search.SearchFragment
import app.util.ansi
import app.util.dpToPx
import app.view.doAfterUpdate
import app.view.fadeOut
import app.view.setVisible
import app.view.show
import app.view.showKeyboard
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.TermsResponse
import com.quaranix.messenger.android.io.network.exceptions.BadRequestException
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.quaranix.messenger.android.views.AttachmentDocs
import com.quaranix.messenger.android.views.LoadingIndicator
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.launch

/**
 * One function object for many callbacks: [caseIndex] picks the body, [receiver] and
 * [capture] hold the values the callback was created with.
 */
/**
 * Kinds of LambdaDispatcher2, an R8-merged lambda class, that no compiled or knot file creates (0, 2 to 5,
 * 7 to 9, 12, 13, 16 to 27 and 29: channel, community, event, password, terms, search and file-details
 * callbacks; 3, 18 and 26 are created only in the Merged* repeats of other dispatchers). They go back into
 * LambdaDispatcher2 as a creating site comes in.
 */
class MergedLambdaDispatcher2(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any?,
    @JvmField val capture: Any?
) : (Any?) -> Any {
    /**
     * Casts to generic types such as List, Map or function types are not checked at runtime. A
     * wrong element type or lambda shape therefore fails later, where the value is used, not at
     * the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> return with(receiver as ChannelViewModel) {
                p1 as Unit
                // Updates the channel with the captured string and the ids of the current channel
                // results. Before any results exist, an empty id list is sent.
                channelsRepository.updateChannel(
                    channelId,
                    capture as String,
                    channelResult.value?.map { it.id }
                        ?: emptyList()
                )
            }
            2 -> return HandlerContext.o0(receiver as HandlerContext, capture as TaskDispatcher, p1 as Throwable)
            // Builds a ToggleRunnable from the flag, type 0 and the captured binding, and runs it
            // through runOnUiThread.
            3 -> return (receiver as ToggleFragment).requireActivity().runOnUiThread(
                ToggleRunnable(
                    p1 as Boolean,
                    0,
                    capture as SingleTextBinding
                )
            )
            4 -> {
                (receiver as AuthProviderListFragment).run {
                    val binding = capture as SwipeListBinding
                    val list = p1 as List<Nothing>
                    // The new provider list replaces the old one outright, and
                    // notifyDataSetChanged then redraws every row.
                    adapter.value.apply {
                        authProviders = list
                        notifyDataSetChanged()
                    }
                    // When chat file upload is blocked, the container gets a kind-3 click listener
                    // bound to this list and the title visibility is left as it was. Otherwise the
                    // title shows only for a non-empty list.
                    if (sharedPrefsStorage.isChatFileUploadBlocked()) {
                        binding.container.setOnClickListener(
                            ActionClickListener(
                                3,
                                list,
                                this
                            )
                        )
                    } else {
                        binding.title.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
            5 -> {
                (receiver as OnboardingViewModel).run {
                    p1 as Throwable
                    // The error is logged and loading cleared before handleError runs. Only errors
                    // that handleError does not accept reach the captured callback, with true and
                    // the app-link open-error message.
                    AppLogger.error(p1)
                    loadingState.postValue(false)
                    if (!handleError(p1)) {
                        (capture as (Boolean, Int) -> Unit).invoke(
                            true,
                            R.string.app_link_openError_message
                        )
                    }
                }
            }
            7 -> {
                (receiver as AttachmentDocs).run {
                    val source = capture as MediatorLiveData<*>
                    p1 as SocketState?
                    statusLiveData.value = p1
                    // The new state is delivered first. Once it is StoppedState or TransientState,
                    // the source is removed, so later socket states no longer reach
                    // statusLiveData.
                    if (p1 == StoppedState || p1 == TransientState) {
                        statusLiveData.removeSource(source)
                    }
                }
            }
            8 -> {
                val context = receiver as Context
                val item = p1 as MenuItem
                // Builds a hidden refresh indicator that is 18 dp square. Existing layout params
                // are kept and resized, and new ones are made only when the view has none.
                return LoadingIndicator(context, null, 0).run {
                    visibility = View.GONE
                    setImageResource(R.drawable.ic_refresh)

                    val pixels = dpToPx(18)
                    layoutParams = layoutParams?.apply {
                        width = pixels
                        height = pixels
                    } ?: ViewGroup.LayoutParams(pixels, pixels)

                    // The indicator becomes the item's action view before the captured callback
                    // receives the item, so the callback sees it already attached. The branch
                    // returns that callback's Unit.
                    item.setActionView(this)
                    (capture as (MenuItem) -> Unit).invoke(item)
                }
            }
            9 -> {
                (receiver as PagesListFragment).run {
                    val binding = capture as PageSubscriptionListBinding
                    val emptyState = binding.emptyState
                    val items = p1 as PagedItems<*>?
                    when (displayStateOf(viewModel.kind).ordinal) {
                        0 -> emptyState.visibility = View.GONE
                        1 -> emptyState.visibility = View.VISIBLE
                        2 -> {
                            val recyclerView = binding.pageSubscriptionRecyclerView
                            emptyState.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE
                            // Checked before the update: list at the top and not empty.
                            val scrollToTop = !recyclerView.canScrollVertically(-1) &&
                                    adapter.value.pageDiffCallback.itemCount() > 0
                            // The scroll check is made before submitting, and RecyclerLambda(25)
                            // is scheduled after the update only when that check passed.
                            adapter.value.submitList(items)
                            if (scrollToTop) {
                                recyclerView.doAfterUpdate(RecyclerLambda(25))
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Loading is cleared in every handled state, after the list work is done.
                    viewModel.loading.postValue(false)
                }
            }
            12 -> return (receiver as CommunitiesFragment).run {
                val binding = capture as CommunitiesActivityBinding
                val emptyCommunitiesView = binding.emptyCommunitiesView
                val emptyInvitationsView = binding.emptyInvitationsView
                val emptyState = binding.emptyState
                val items = p1 as PagedItems<*>?
                when ((if (items != null && !items.isEmpty()) ListState.FILLED else ListState.EMPTY).ordinal) {
                    0 -> emptyState.visibility = View.GONE
                    1 -> {
                        // While loading is true or unset, both empty messages stay hidden. Once
                        // loading is false, the invitations message shows for INVITATIONS and the
                        // communities message for any other type. The empty items are still
                        // submitted so the list is cleared.
                        if (viewModel.loading.value == false) {
                            val type = viewModel.type
                            emptyInvitationsView.visibility =
                                if (type == CommunityLocalType.INVITATIONS) View.VISIBLE else View.GONE
                            emptyCommunitiesView.visibility =
                                if (viewModel.type == CommunityLocalType.INVITATIONS) View.GONE else View.VISIBLE
                        } else {
                            emptyInvitationsView.visibility = View.GONE
                            emptyCommunitiesView.visibility = View.GONE
                        }
                        emptyState.visibility = View.VISIBLE
                        adapter.value.submitList(items)
                    }
                    2 -> {
                        val recyclerView = binding.communitiesActivityRecycler
                        emptyState.visibility = View.GONE
                        // Checked before the update: list at the top and not empty.
                        val scrollToTop = !recyclerView.canScrollVertically(-1) &&
                                adapter.value.pageDiffCallback.itemCount() > 0
                        adapter.value.submitList(items)
                        if (scrollToTop) {
                            recyclerView.doAfterUpdate(RecyclerLambda(29))
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                viewModel.loading.postValue(false)
            }
            13 -> {
                val activity = receiver as CommunityDetailsActivity
                val community = capture as Community
                val url = p1 as String
                activity.binding.text.apply {
                    text = url
                    setTextColor(context.getColor(R.color.state_on_background))
                    // Shows the URL in the state-on-background color and attaches a click listener
                    // built from the activity and the captured community.
                    setOnClickListener(CommunityDetailsClickListener(activity, community))
                }
            }
            16 -> return with(receiver as Contact) {
                val viewModel = capture as ContactDetailsViewModel
                // Returns a data-class copy with the received custom fields, and the receiver
                // contact itself is not modified.
                val updated = copy(customFields = p1 as Map<String?, String?>)
                viewModel.isEditMode.value == true
                updated
            }
            17 -> {
                (receiver as SearchFragment).run {
                    // Splits the binding into its no-result text and its list view.
                    val (textView, recyclerView) = (capture as SearchListBinding).run { searchNoResultState to searchRecyclerView }
                    p1 as PagedItems<*>
                    adapter.value.submitList(p1)
                    // The items are submitted first either way. Empty results fade the list out
                    // and show the no-result text, and any other results do the reverse.
                    if (p1.isEmpty()) {
                        recyclerView.fadeOut()
                        textView.show()
                    } else {
                        recyclerView.show()
                        textView.fadeOut()
                    }
                }
            }
            18 -> {
                val button = receiver as MaterialButton
                val fragment = capture as PasswordFragment
                val content = p1 as PromptContent
                val builder = DialogBuilder(button.context, R.style.AppDialogStyle).setTitle(content.title)
                builder.params.message = content.message
                // The positive button runs PasswordDialogListener kind 1 for the fragment, and the
                // negative button runs ListAndNavLambda kind 3.
                builder.setPositiveButton(content.positiveText, PasswordDialogListener(fragment, 1))
                builder.setNegativeButton(content.negativeText, ListAndNavLambda(3))
                builder.show()
            }
            19 -> {
                val binding = receiver as PostEditorBinding
                val fragment = capture as PasswordFragment
                // LOW shows a 4-cell PIN field, MEDIUM a 6-cell one, and HIGH the free-text
                // password field. Each opens the keyboard on the visible field only when it is not
                // already open, and null changes neither field.
                when (p1 as PasswordStrength?) {
                    PasswordStrength.LOW -> {
                        val inputPassword = binding.inputPassword
                        val inputPin = binding.inputPin
                        inputPassword.visibility = View.GONE
                        inputPin.visibility = View.VISIBLE
                        inputPin.setItemCount(4)
                        if (!fragment.viewModel.keyboardState.isOpen()) {
                            inputPin.showKeyboard()
                        }
                    }
                    PasswordStrength.MEDIUM -> {
                        val inputPassword = binding.inputPassword
                        val inputPin = binding.inputPin
                        inputPassword.visibility = View.GONE
                        inputPin.visibility = View.VISIBLE
                        inputPin.setItemCount(6)
                        if (!fragment.viewModel.keyboardState.isOpen()) {
                            inputPin.showKeyboard()
                        }
                    }
                    PasswordStrength.HIGH -> {
                        val inputPin = binding.inputPin
                        val inputPassword = binding.inputPassword
                        inputPin.visibility = View.GONE
                        inputPassword.visibility = View.VISIBLE
                        if (!fragment.viewModel.keyboardState.isOpen()) {
                            inputPassword.showKeyboard()
                        }
                    }
                    null -> Unit
                }
                // Both inputs and the error text are reset whatever the strength, so text typed
                // under the previous strength is not carried over.
                binding.inputPin.setText(null)
                binding.inputPassword.editText?.setText(null)
                // Text depends on the mode ordinal (0, 1 or any other value) and on whether the
                // fragment's passwordStrength() is HIGH. It reads the fragment's value, not p1.
                binding.descriptionText.text = when (fragment.mode.ordinal) {
                    0 -> {
                        if (fragment.passwordStrength() == PasswordStrength.HIGH) fragment.getString(R.string.applock_pin_setting_one) else fragment.getString(
                            R.string.applock_pin_setting_two
                        )
                    }
                    1 -> {
                        if (fragment.passwordStrength() == PasswordStrength.HIGH) fragment.getString(R.string.applock_pin_form_one) else fragment.getString(
                            R.string.applock_pin_form_two
                        )
                    }
                    else -> {
                        if (fragment.passwordStrength() == PasswordStrength.HIGH) fragment.getString(R.string.applock_pin_valid_one) else fragment.getString(
                            R.string.applock_pin_valid_two
                        )
                    }
                }
                binding.errorText.text = ""
                // Runs after the inputs and description are reset, so it sees the cleared fields.
                fragment.updateInputState()
            }
            20 -> {
                with(receiver as PasswordViewModel) {
                    // The captured string goes first and the received string second in a fresh UI
                    // model, which replaces the previous state.
                    passwordState.value =
                        PasswordFragmentUiModel(
                            capture as String,
                            p1 as String
                        )
                }
            }
            21 -> {
                val view = receiver as View
                val state = capture as StateHolder<*>
                p1 as EffectScope
                // Adds a global layout listener built from the view and state. It returns a kind-3
                // DisposeCallback that holds the same view and listener.
                val listener = unnamed.LayoutListener(view, state)
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                return DisposeCallback(3, view, listener)
            }
            22 -> {
                val binding = receiver as WebViewButtonsBinding
                val activity = capture as AcceptTermsActivity
                p1 as TermsResponse
                binding.toolbar.title = p1.title
                // Only non-empty terms text is loaded. Null or empty text leaves the web view
                // unchanged, but the title is still set.
                if (p1.text?.isNotEmpty() == true) {
                    binding.webview.run {
                        // The stored domain becomes the base URL, so relative references such as
                        // styles.css resolve against that domain.
                        val baseUrl = "https://${activity.sharedPrefsStorage.getDomain()}/"
                        val body = p1.text
                        val linkColor = activity.resources.getString(2131099675)
                        val textColor = activity.resources.getString(R.color.state_on_background)
                        val videoBackground = activity.resources.getString(R.color.black)
                        // Colors pass through ansi() before being placed in the CSS variables. The
                        // page is loaded as text/html in utf-8 with no history URL.
                        loadDataWithBaseURL(
                            baseUrl,
                            "<html>\n    <head>\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
                                "        <link rel=\"stylesheet\" href=\"styles.css\">\n" +
                                "        <link rel=\"stylesheet\" href=\"https://fonts.googleapis.com/css?family=Source+Sans+Pro\" type=\"text/css\">\n" +
                                "    </head>\n    <style>\n        :root { --link-color: ${linkColor.ansi()}; }\n" +
                                " a:visited { color: green !important; }        video { background-color: ${videoBackground.ansi()}; }\n" +
                                "        body  { background-color: white; font-family: Source Sans Pro; font-size: 1em; color: ${textColor.ansi()}; }\n" +
                                "    </style>\n    <div class=\"fr-view\">$body</div>\n    </body>\n</html>",
                            "text/html", "utf-8", null
                        )
                    }
                }
            }
            23 -> return with(receiver as ChannelResultHandler) {
                val contact = capture as Contact
                p1 as Unit
                val source = owner.saveContact(contact)
                // Saves the contact through the owner and returns that source wrapped in
                // SingleOperator kind 1. The wrapper uses ChannelResultLambda kind 3, adapted by
                // RxFunctionAdapter kind 20.
                SingleOperator(source, RxFunctionAdapter(ChannelResultLambda(this, 3), 20), 1)
            }
            24 -> {
                with(receiver as EventDetailFragment) {
                    val event = capture as Event
                    val eventId = p1 as String
                    // A missing description is passed as an empty string.
                    navigator.openEventDetails(
                        eventId,
                        event.description ?: ""
                    )
                }
            }
            25 -> {
                val items = receiver as List<*>
                val function = capture as Function2<*, *, *>
                val scope = p1 as LazyListBuilder
                val size = items.size
                val content = TrackedLambda(true, 1563858008, EventItemLambda(0, function, items))
                // Registers one lazy item per list element, with null keys and the shared
                // no-content-type default. All items share one tracked content lambda built from
                // the item function and the list.
                scope.items(size, null, LazyDefaults.contentTypeNone, content)
            }
            // Calls the captured callback with the status given at creation and the received,
            // possibly null, event.
            26 -> {
                (receiver as (EventStatus, Event?) -> Unit).invoke(capture as EventStatus, p1 as Event?)
            }
            27 -> {
                val coroutine = receiver as EventCoroutine
                val state = capture as StateHolder<Boolean>
                val event = p1 as Event
                // A null or false requestDefiniteAnswer sets the state to false. The event is
                // stored before init is launched, so init reads this event.
                state.value = event.requestDefiniteAnswer == true
                coroutine.event = event
                coroutine.scope.launch {
                    coroutine.init()
                }
            }
            else -> {
                val viewModel = receiver as FileDetailsViewModel
                val source = capture as LiveData<*>
                val result = p1 as ResultWithKey<*>?
                val events = viewModel.actionEvents
                // Every result is forwarded. Once a result is not a ResultWithKeyB, null included,
                // the source is removed and later values from it are no longer received.
                events.value = result
                if (result !is ResultWithKeyB) {
                    events.removeSource(source)
                }
            }
        }
        // Cases without their own return end here.
        return Unit
    }
}
