/*
 * Turns a tap into one of many screen actions chosen by the integer kind, with the target and
 * payload given at construction cast to the types that kind needs. onClick picks the branch, and
 * most branches hand off to private helpers in the companion. These helpers read fields of the
 * fragments, view holders and bindings they receive, then call view models, adapter handlers or
 * navigators. The login and domain kinds start asynchronous work and report back through
 * callbacks, while the header kinds open a timeline bottom sheet with flags worked out from
 * permissions and item type. Nothing is kept between clicks apart from the three constructor
 * fields.
 */
package app.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import app.chat2.ConsumerAdapter
import app.callbacks.LambdaDispatcher0
import app.callbacks.LambdaDispatcher2
import app.callbacks.ObserverFunctionWrapper
import app.callbacks.TextCallback
import app.chat.ui.ViewUtils
import app.contactdetails.ContactDetailsFragment
import app.contactdetails.DetailsInfo
import app.contactdetails.PhoneViewHolder
import app.contacts.ContactViewHolder
import app.contacts.picker.ContactsAdapter
import app.contacts.picker.SelectableContactItem
import app.contacts.picker.SelectedContact
import app.contacts.picker.SelectedContactsAdapter
import app.context.ContextUtils
import app.databinding.ErrorBinding
import app.databinding.PostEditorBinding
import app.databinding.SearchListBinding
import app.deeplink.ActivityNavigator
import app.lorlavio.ui.FeedbackCard
import app.lorlavio.ui.FeedbackCardViewHolder
import app.fileDetails.viewmodel.FileDetailsActivityHelper
import app.holder.ActivityHolder
import app.intents.IntentHelper
import app.timeline.compose.LinkPreviewListener
import app.mapping.FileMappers
import app.popup.PopupController
import app.rx.functions.EmptyConsumer
import app.rx.observers.ResultSubscriber
import app.rx.single.SingleMapOperator
import app.rx.single.SinglePeekOperator
import search.SearchFragment
import app.timeline2.TimelineBottomSheet
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.AuthProvider
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import app.model2.Attachment
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.views.AttachmentDocs
import com.quaranix.messenger.android.views.AttachmentWithPreview
import com.quaranix.messenger.android.views.StoryHeaderView
import com.quaranix.messenger.android.views.TimelineHeaderView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens: [kind] selects the action,
 * [target] and [payload] are the objects it works on.
 */
/**
 * Kinds of ActionClickListener, an R8-merged click listener class, that no file of the tree creates (1,
 * 2, 4 to 12, 14, 15, 19, 22 to 24, 26, 27): the domain, login and provider buttons of onboarding
 * screens that bind them otherwise or that no file holds, attachment, link preview, story and timeline
 * header, contact, search box, password filter, file viewer and feedback card clicks. They go back into
 * ActionClickListener as a creating site comes in.
 */
class MergedActionClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * Each branch casts target and payload to the types that kind expects; a mismatched pairing
     * throws ClassCastException at click time, not at construction. Other kinds throw
     * IllegalArgumentException.
     */
    override fun onClick(view: View?) {
        // The three fields are final, so a given instance runs the same branch, with the same
        // objects, on every click.
        when (kind) {
            // Kinds 1 and 2 force view non-null with !!, so they must only be dispatched from a
            // real View click, never invoked with a null view.
            1 -> onDomainSubmitClick(target as DomainInputFragment, view!!, payload as ErrorBinding)
            2 -> onLoginBtnClick(target as OnBoardingLoginFragment, view!!, payload as PostEditorBinding)
            4 -> onProviderClick(target as AuthProviderViewHolder, payload as AuthProvider)
            // The target function runs before the popup passed as payload is dismissed with
            // argument 3.
            5 -> target.let {
                (it as () -> Any?).invoke()
                (payload as PopupController).dismiss(3)
            }
            6 -> target.let {
                AttachmentDocs.onAttachmentClick(it as AttachmentDocs, payload as Attachment)
            }
            7 -> openImage(target as Attachment, payload as AttachmentWithPreview)
            // Kinds 8 and 9 differ only in the payload type; both pass the preview's url to the
            // same text callback.
            8 -> (target as TextCallback).onText((payload as VideoPreviewResponse).url)
            9 -> (target as TextCallback).onText((payload as LinkPreviewResponse).url)
            // The payload is cast as nullable, so a null preview reaches the listener instead of
            // throwing here.
            10 -> (target as LinkPreviewListener).onLinkPreviewClick(payload as LinkPreviewResponse?)
            11 -> target.let {
                onMoreOptionsClick(target as Context, payload as StoryHeaderView)
            }
            12 -> target.let {
                onMoreOptionsClick(target as Context, payload as TimelineHeaderView)
            }
            // The payload is the phone string handed to the holder's phone-click listener.
            14 -> target.let {
                (it as PhoneViewHolder).onPhoneClickListener.onPhoneClick(payload as String)
            }
            15 -> target.let {
                onDetailsItemClick(target as DetailsInfo, payload as ContactDetailsFragment)
            }
            19 -> onEditTextIconClick(target as SearchListBinding, payload as SearchFragment)
            22 -> onContactItemClick(target as ContactViewHolder, payload as ContactsAdapter)
            23 -> onContactItemClick(target as ContactViewHolder, payload as SelectedContactsAdapter)
            24 -> target.let {
                onChipFilterClicked(target as PasswordFragment, payload as MaterialButton)
            }

            // Converts the file details to the viewer's file info and opens it through the
            // helper's navigator; the two nulls and 14 are passed through as they stand.
            26 -> target.let {
                ActivityNavigator.openFileViewer(
                    (it as FileDetailsActivityHelper).navigator,
                    FileMappers.toFileInfo(payload as FileDetails),
                    null,
                    null,
                    14
                )
            }

            // Shares a feedback card: builds a send intent for ShareReceiverActivity whose stream
            // is a path joined from the navigator's base path and the card's path, so base path
            // "b" and card path "c/d" give "/b/c/d".
            27 -> target.let {
                val viewHolder = it as FeedbackCardViewHolder
                val feedbackCard = payload as FeedbackCard
                // The view holder's owner must be a FeedbackCultureCardsActivity, or this cast
                // throws at click time.
                val activity = viewHolder.owner as FeedbackCultureCardsActivity
                val navigator = activity.navigator
                val intent = Intent(navigator.activity, ShareReceiverActivity::class.java)
                // This literal is the value of Intent.ACTION_SEND.
                intent.action = "android.intent.action.SEND"
                intent.putExtra(
                    "android.intent.extra.STREAM",
                    Uri.parse("/" + navigator.basePath + "/" + feedbackCard.path)
                )
                navigator.startActivity(intent)
            }

            else -> throw IllegalArgumentException("MergedActionClickListener kind $kind")
        }
    }

    companion object {
        /**
         * Asks the view model for a confirmation LiveData built from four fixed ids and observes
         * it for the fragment's view lifecycle, so the observer goes away with the view.
         * Dispatcher kind 18, holding the chip and the fragment, handles the answer.
         */
        private fun onChipFilterClicked(instance: PasswordFragment, filterChip: MaterialButton) {
            val mutableLiveData = instance.viewModel.showConfirmation(
                2131952512, 2131952511, 2131952639, 2131952562)
            val viewLifecycleOwner = instance.viewLifecycleOwner
            mutableLiveData.observe(
                viewLifecycleOwner, ObserverFunctionWrapper(
                    22, LambdaDispatcher2(18, filterChip, instance)
                )
            )
        }

        private fun onContactItemClick(
            contactViewHolder: ContactViewHolder?,
            contactsAdapter: ContactsAdapter?
        ) {
            // A holder with no bound item yields null and the click does nothing; an item of
            // another type makes this cast throw.
            val selectableContactItem =
                contactViewHolder!!.boundItem as SelectableContactItem?


            selectableContactItem?.let {
                contactsAdapter!!.contactsSubscription.onContactClick(it.contact)
            }
        }

        private fun onContactItemClick(
            contactViewHolder: ContactViewHolder?,
            selectedContactsAdapter: SelectedContactsAdapter?
        ) {
            val selectedContact =
                contactViewHolder!!.boundItem as SelectedContact?
            if (selectedContact != null) {
                // A null handler on the adapter drops the click.
                val contactClickedHandler =
                    selectedContactsAdapter!!.contactClickedHandler
                contactClickedHandler?.onContactClick(selectedContact.contact)
            }
        }

        private fun onDetailsItemClick(info: DetailsInfo, fragment: ContactDetailsFragment) {
            val value2 = info.value
            // Empty or whitespace-only values are ignored, so only a detail with visible text is
            // opened.
            if (!value2.isBlank()) {
                IntentHelper.openDetail(fragment, value2)
            }
        }

        /**
         * Blocks repeat taps, then asks the view model to check the typed domain, using the app's
         * cache directory. Dispatcher kind 3, holding the fragment and binding, receives the
         * result.
         */
        private fun onDomainSubmitClick(
            instance: DomainInputFragment,
            view: View,
            binding: ErrorBinding
        ) {
            ViewUtils.preventDoubleClick(view)
            val value = instance.viewModel
            value.checkDomain(binding.emailInput.text.toString(), instance.requireContext().cacheDir, LambdaDispatcher2(
                3, instance, binding))
        }

        /**
         * Empties the search box and resets the view model's query to "", so the list follows the
         * cleared box.
         */
        private fun onEditTextIconClick(binding: SearchListBinding, fragment: SearchFragment) {
            binding.inputText.text?.clear()
            fragment.viewModel.searchQuery.value = ""
        }

        /**
         * Reads the typed username and password once, builds one error callback for both login
         * paths, and starts preparation before choosing a path.
         */
        private fun onLoginBtnClick(fragment: OnBoardingLoginFragment, p0: View, binding: PostEditorBinding) {
            ViewUtils.preventDoubleClick(p0)
            val value = fragment.viewModel
            val userNameEditText = binding.titleInput.text.toString()
            val passwordEditText = binding.bodyInput.text.toString()
            val errorCallback = UiLambda(binding, fragment)
            val prefs = value.prefs
            prefs.preferences.getString("api_context", "").set("web")
            // The preparation job is launched but not awaited, so it runs alongside whichever
            // login path follows.
            value.viewModelScope.launch(block = LoginPreparationJob(value, null))
            // A single fixed username switches to a separate reactive chain: load settings, run a
            // side consumer on the result, map it into the login-success step, then subscribe.
            if (userNameEditText == "reviewer@demo.example") {
                // the review account always logs in to the review tenant
                prefs.domain = "mobilereview.demo.example"
                val disposables = value.disposables
                val settings = value.onboardRepository.loadSettings()
                val peeked = SinglePeekOperator(settings, ConsumerAdapter(LambdaDispatcher0(9), 22), 1)
                val loginJourney = SingleMapOperator(
                    1, peeked, LoginSuccessLambda(value, errorCallback, userNameEditText, passwordEditText))
                val observer = ResultSubscriber(1, EmptyConsumer.INSTANCE, ConsumerAdapter(LambdaDispatcher0(11), 24))
                loginJourney.subscribe(observer)
                // Adding the subscriber to the view model's disposables lets it be disposed with
                // them, which ends the chain if they are cleared.
                disposables.add(observer)
            } else {
                // Every other username takes the view model's normal login, using the same error
                // callback.
                value.login(errorCallback, userNameEditText, passwordEditText)
            }
        }

        private fun onMoreOptionsClick(context: Context, storyHeaderView: StoryHeaderView) {
            // Resolves the hosting activity from the context; without an activity or without an
            // item, the click shows nothing.
            val componentH = ContextUtils.findActivity(context)
            // item is lateinit; nothing is shown until it has been set
            val item = try {
                storyHeaderView.item
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            if (componentH != null && item != null) {
                val newInstance = TimelineBottomSheet()
                val supportFragmentManager =
                    componentH.supportFragmentManager
                val itemId = storyHeaderView.item.id

                // Reporting is offered only if the user holds CREATE_REPORTS, the item's reported
                // flag is exactly false and the item is not a story post. A null reported flag
                // fails the "== false" test, so it also hides reporting.
                val isReportable =
                    storyHeaderView.featureManager.prefs.permissions.contains("CREATE_REPORTS") &&
                            storyHeaderView.item.reported == false &&
                            storyHeaderView.item.type != TimelineItemType.STORY_POST

                TimelineBottomSheet.showDefault(
                    newInstance,
                    supportFragmentManager,
                    ActivityHolder(itemId, 6),
                    isReportable,
                    storyHeaderView.callback,
                    16
                )
            }
        }

        /**
         * Follows the same flow as the story header variant, but here the sheet also gets a delete
         * flag and a review-domain flag.
         */
        private fun onMoreOptionsClick(context: Context, timelineHeaderView: TimelineHeaderView) {
            val componentH = ContextUtils.findActivity(context)
            if (componentH != null) {
                // item is lateinit; nothing is shown until it has been set
                val item = try {
                    timelineHeaderView.item
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                item?.let {
                    // Delete needs an explicit delete permission, where null permissions or a null
                    // delete count as no, and a type other than WIKI, BLOG or STORY_POST.
                    val canDelete =
                        (item.permissions?.delete == true
                                && timelineHeaderView.item.type != TimelineItemType.WIKI
                                && timelineHeaderView.item.type != TimelineItemType.BLOG
                                && timelineHeaderView.item.type != TimelineItemType.STORY_POST)

                    val newInstance = TimelineBottomSheet()
                    val supportFragmentManager =

                         componentH.supportFragmentManager

                    val itemId = timelineHeaderView.item.id

                    val isReportable =
                        timelineHeaderView.featureManager.prefs.permissions.contains("CREATE_REPORTS") &&
                                timelineHeaderView.item.reported == false &&
                                timelineHeaderView.item.type != TimelineItemType.STORY_POST

                    // True only when the stored domain equals the fixed domain that the login path
                    // sets for its special username.
                    val isMobileReview =
                        timelineHeaderView.featureManager.prefs.domain == "mobilereview.demo.example"

                    newInstance.show(
                        supportFragmentManager,
                        ActivityHolder(itemId, 6),
                        canDelete, isReportable, isMobileReview, timelineHeaderView.callback
                    )

                }
            }
        }

        private fun onProviderClick(viewHolder: AuthProviderViewHolder, provider: AuthProvider) {
            // The holder's owner must be the login fragment; the provider login itself runs in the
            // view model.
            val fragment = viewHolder.owner as OnBoardingLoginFragment
            fragment.viewModel.loginWithProvider(provider)
        }

        private fun openImage(attachment: Attachment, attachmentWithPreview: AttachmentWithPreview) {
            val channelId = attachment.channelId
            // Attachments without a channel id are not opened.
            if (channelId != null) {
                attachmentWithPreview.mOpenImageHandler.openImage(channelId, attachment.originalMimeType)
            }
        }
    }


}
