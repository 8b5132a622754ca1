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
import app.communities.CommunityInfoFragment
import app.communities.CommunityInfoFragment2
import app.contactdetails.ContactDetailsFragment
import app.contactdetails.DetailsInfo
import app.contactdetails.PhoneViewHolder
import app.contacts.ContactViewHolder
import app.contacts.picker.ContactsAdapter
import app.contacts.picker.SelectableContactItem
import app.contacts.picker.SelectedContact
import app.contacts.picker.SelectedContactsAdapter
import app.context.ContextUtils
import app.createchannel2.GroupNameValidationCoroutine
import app.databinding.ChatInputBinding
import app.databinding.ErrorBinding
import app.databinding.GroupNameBinding
import app.databinding.LoginFormBinding
import app.databinding.PostEditorBinding
import app.databinding.SearchListBinding
import app.deeplink.ActivityNavigator
import app.lorlavio.ui.FeedbackCard
import app.lorlavio.ui.FeedbackCardViewHolder
import app.fileDetails.viewmodel.FileDetailsActivityHelper
import app.holder.ActivityHolder
import app.intents.IntentHelper
import app.keyboard.KeyboardUtils
import app.timeline.compose.LinkPreviewListener
import app.mapping.FileMappers
import app.popup.PopupController
import app.runnables.BottomSheetRunnable
import app.rx.functions.EmptyConsumer
import app.rx.observers.ResultSubscriber
import app.rx.single.SingleConsumerOperator
import app.rx.single.SingleMapOperator
import app.rx.single.SinglePeekOperator
import search.FilterAdapter
import search.FilterViewHolder
import search.SearchFilterAdapter
import search.SearchFilterViewHolder
import search.SearchFragment
import search.SearchResultViewHolder
import search.SearchResultsAdapter
import search.SearchableItem
import app.settings.language.LanguageViewHolder
import app.settings.language.UpdateUserLanguageJob
import app.chat.AppPreferences
import app.timeline2.TimelineBottomSheet
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverActivity
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.AuthProvider
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import com.quaranix.messenger.android.io.model.send.ChangePasswordRequest
import app.model2.Attachment
import app.model2.Community
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import app.model2.Page
import com.quaranix.messenger.android.io.persistence.data.SearchFilter
import com.quaranix.messenger.android.views.AttachmentDocs
import com.quaranix.messenger.android.views.AttachmentWithPreview
import com.quaranix.messenger.android.views.StoryHeaderView
import com.quaranix.messenger.android.views.TimelineHeaderView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens: [kind] selects the action,
 * [target] and [payload] are the objects it works on.
 */
class ActionClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * Each branch casts target and payload to the types that kind expects; a mismatched pairing
     * throws ClassCastException at click time, not at construction. Kinds above 28 all fall
     * through to the else branch.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Kinds 0, 1 and 2 force view non-null with !!, so they must only be dispatched from a
            // real View click, never invoked with a null view.
            0 -> onChangePasswordClick(target as ChangePasswordFragment, view!!, payload as LoginFormBinding)
            1 -> onDomainSubmitClick(target as DomainInputFragment, view!!, payload as ErrorBinding)
            2 -> onLoginBtnClick(target as OnBoardingLoginFragment, view!!, payload as PostEditorBinding)
            3 -> onLoginEmailAuthSuccess(target as List<*>, payload as OnBoardingLoginFragment)
            4 -> onProviderClick(target as AuthProviderViewHolder, payload as AuthProvider)
            // The callback runs before the popup is dismissed, so the callback still sees the
            // popup open.
            5 -> target.let {
                (it as () -> Any?).invoke()
                (payload as PopupController).dismiss(3)
            }
            6 -> target.let {
                AttachmentDocs.onAttachmentClick(it as AttachmentDocs, payload as Attachment)
            }
            7 -> openImage(target as Attachment, payload as AttachmentWithPreview)
            8 -> (target as TextCallback).onText((payload as VideoPreviewResponse).url)
            9 -> (target as TextCallback).onText((payload as LinkPreviewResponse).url)
            10 -> (target as LinkPreviewListener).onLinkPreviewClick(payload as LinkPreviewResponse?)
            11 -> target.let {
                onMoreOptionsClick(target as Context, payload as StoryHeaderView)
            }
            12 -> target.let {
                onMoreOptionsClick(target as Context, payload as TimelineHeaderView)
            }
            13 -> target.let {
                val fragment = it as CommunityInfoFragment
                val community = payload as Community
                val newInstance = CommunityInfoFragment2()
                val childFragmentManager = fragment.childFragmentManager
                newInstance.community = community
                newInstance.show(childFragmentManager, "LeaveCommunityBottomSheet")
            }
            14 -> target.let {
                (it as PhoneViewHolder).onPhoneClickListener.onPhoneClick(payload as String)
            }
            15 -> target.let {
                onDetailsItemClick(target as DetailsInfo, payload as ContactDetailsFragment)
            }
            16 -> onPageResultClick(target as SearchResultViewHolder, payload as SearchResultsAdapter)
            17 -> onCommunityResultClick(target as SearchResultViewHolder, payload as SearchResultsAdapter)
            18 -> onFilterItemClick(target as FilterAdapter, payload as FilterViewHolder)
            19 -> onEditTextIconClick(target as SearchListBinding, payload as SearchFragment)
            20 -> target.let {
                val adapter = it as SearchFilterAdapter
                val holder = payload as SearchFilterViewHolder
                val onItemClick = adapter.onSearchFiltersItemClick
                // bindingAdapterPosition is read at click time rather than captured at bind, so
                // the filter matches the holder's current position after list changes. A position
                // of -1 for a detached holder throws IndexOutOfBoundsException.
                onItemClick.onFilterRemoved(adapter.items[holder.bindingAdapterPosition])
            }
            21 -> target.let {
                onLanguageClicked(it as LanguageViewHolder, payload as LanguagesResponse)
            }
            22 -> onContactItemClick(target as ContactViewHolder, payload as ContactsAdapter)
            23 -> onContactItemClick(target as ContactViewHolder, payload as SelectedContactsAdapter)
            24 -> target.let {
                onChipFilterClicked(target as PasswordFragment, payload as MaterialButton)
            }

            25 -> onGroupValidateClick(target as GroupNameActivity, payload as GroupNameBinding)
            26 -> target.let {
                ActivityNavigator.openFileViewer(
                    (it as FileDetailsActivityHelper).navigator,
                    FileMappers.toFileInfo(payload as FileDetails),
                    null,
                    null,
                    14
                )
            }

            27 -> target.let {
                val viewHolder = it as FeedbackCardViewHolder
                val feedbackCard = payload as FeedbackCard
                val activity = viewHolder.owner as FeedbackCultureCardsActivity
                val navigator = activity.navigator
                // The stream extra is a path built as "/" + basePath + "/" + card path, parsed
                // into a Uri without a scheme. For example, basePath "files" and path "a.png" give
                // "/files/a.png".
                val intent = Intent(navigator.activity, ShareReceiverActivity::class.java)
                intent.action = "android.intent.action.SEND"
                intent.putExtra(
                    "android.intent.extra.STREAM",
                    Uri.parse("/" + navigator.basePath + "/" + feedbackCard.path)
                )
                navigator.startActivity(intent)
            }

            28 -> target.let {
                val details = payload as FileDetails
                (it as FileDetailsActivity).navigator.openFile(details.downloadPath, details.contentType)
            }

            else -> target.let {
                val activity = it as FileDetailsActivity
                val inputBox = (payload as ChatInputBinding).inputBox
                val behavior = BottomSheetBehavior.from(activity.binding.bottomSheet)
                val state = behavior.state
                if (state != BottomSheetBehavior.STATE_EXPANDED) {
                    if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                } else {
                    // The input box is blocked against a second tap only while the keyboard is
                    // open, so a repeat click cannot queue the runnable twice during the keyboard
                    // animation.
                    if (KeyboardUtils.isKeyboardOpen(activity)) {
                        ViewUtils.preventDoubleClick(inputBox)
                    }
                    inputBox.postDelayed(BottomSheetRunnable(activity, 0), 200L)
                }
            }

        }
    }

    companion object {
        private fun onChangePasswordClick(instance: ChangePasswordFragment, view: View, binding: LoginFormBinding) {
            // This blocks a repeat tap so that only one change-password request is sent.
            ViewUtils.preventDoubleClick(view)
            val value = instance.viewModel
            val oldPassword = binding.oldPasswordInput.text.toString()
            val newPassword = binding.newPasswordInput.text.toString()
            val repeatedPassword = binding.repeatPasswordInput.text.toString()
            val errorCallback = ContentLambda(0, binding, instance)
            // Earlier errors are cleared before validation, so only the result of this attempt is
            // shown.
            value.errorEvent.clear()
            // The checks run in a fixed order: the repeat must match, then the pattern must match,
            // then the new password must differ from the old one. Only the first failing check is
            // reported.
            if (newPassword != repeatedPassword) {
                errorCallback(true, 2131951701)
            } else {
                // With no stored pattern the regex is empty. An empty regex fully matches only an
                // empty password, so a non-empty new password is rejected until a pattern has been
                // stored.
                val passwordPattern = value.prefs.preferences.getString("key_password_pattern", "").get()
                if (!Regex(passwordPattern).matches(newPassword)) {
                    errorCallback(true, 2131951706)
                } else if (oldPassword == newPassword) {
                    errorCallback(true, 2131951703)
                } else {
                    value.isLoading.value = true
                    // The error state is reset before the request starts, so a stale error is not
                    // shown while loading.
                    errorCallback(false, 0)
                    val disposables = value.disposables
                    val repository = value.onboardRepository
                    val prefs = repository.prefs as AppPreferences
                    // An empty access token sends no Authorization header, rather than "Bearer "
                    // with nothing after it.
                    val authorization = if (prefs.accessToken.length == 0) null else "Bearer " + prefs.accessToken
                    val request = (repository.api as OnboardApiInterface)
                        .changePassword(prefs.baseUrl, authorization, ChangePasswordRequest(oldPassword, newPassword))
                    val responseConsumer = ConsumerAdapter(LambdaDispatcher2(6, value, errorCallback), 25)
                    val withResponse = SingleConsumerOperator(request, responseConsumer, 0)
                    val stateConsumer = ConsumerAdapter(OnboardingViewModelCallback(value, 3), 26)
                    // subscribeOn applies to the whole upstream chain, including the network call,
                    // so the request does not run on the click thread.
                    val scheduled = SingleConsumerOperator(withResponse, stateConsumer, 0).subscribeOn(value.scheduler)
                    val finishConsumer = ConsumerAdapter(OnboardingViewModelCallback(value, 4), 17)
                    val single = SinglePeekOperator(scheduled, finishConsumer, 1)
                    val completionConsumer = ConsumerAdapter(OnboardingViewModelCallback(value, 0), 18)
                    val observer = ResultSubscriber(1, EmptyConsumer.INSTANCE, completionConsumer)
                    single.subscribe(observer)
                    // The observer is added to the view model's disposables so that clearing them
                    // cancels a request still in flight.
                    disposables.add(observer)
                }
            }
        }

        private fun onChipFilterClicked(instance: PasswordFragment, filterChip: MaterialButton) {
            val mutableLiveData = instance.viewModel.showConfirmation(
                2131952512, 2131952511, 2131952639, 2131952562)
            val viewLifecycleOwner = instance.viewLifecycleOwner
            // The observer is bound to the view lifecycle, so the confirmation result is dropped
            // once the fragment's view is destroyed.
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
            // boundItem may be null or not yet bound; in that case the click does nothing.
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
                val contactClickedHandler =
                    selectedContactsAdapter!!.contactClickedHandler
                contactClickedHandler?.onContactClick(selectedContact.contact)
            }
        }

        private fun onDetailsItemClick(info: DetailsInfo, fragment: ContactDetailsFragment) {
            val value2 = info.value
            // Blank values such as whitespace only are not opened.
            if (!value2.isBlank()) {
                IntentHelper.openDetail(fragment, value2)
            }
        }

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

        private fun onEditTextIconClick(binding: SearchListBinding, fragment: SearchFragment) {
            binding.inputText.text?.clear()
            // The query is also reset in the view model, because clearing the text alone may not
            // update it.
            fragment.viewModel.searchTerm.value = ""
        }

        private fun onFilterItemClick(filterAdapter: FilterAdapter, filterViewHolder: FilterViewHolder) {
            val filter = filterAdapter.filters[filterViewHolder.bindingAdapterPosition]
            // The filter's selection is toggled before branching, so "ALL" is toggled too before
            // the others are cleared.
            filter.selected = !filter.selected
            if (filter.id == "ALL") {
                filterAdapter.clearSelectionExcept(filter.id)
            } else {
                filterAdapter.notifyItemChanged(filterViewHolder.bindingAdapterPosition)
                // Selecting any filter other than "ALL" deselects "ALL". The loop exits through
                // return at the first "ALL" it finds, and throws NoSuchElementException if the
                // list holds no "ALL" filter.
                val iterator = filterAdapter.filters.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException("Collection contains no element matching the predicate.")
                    }
                    val searchFilter = iterator.next()
                    if (searchFilter.id == "ALL") {
                        searchFilter.selected = false
                        filterAdapter.notifyDataSetChanged()
                        return
                    }
                }


            }
        }

        private fun onGroupValidateClick(groupNameActivity: GroupNameActivity, binding: GroupNameBinding) {
            groupNameActivity.launch(block = GroupNameValidationCoroutine(groupNameActivity, binding, null))
        }

        private fun onLanguageClicked(viewHolder: LanguageViewHolder, languagesResponse: LanguagesResponse) {
            val activity = viewHolder.owner as LanguageActivity
            val language = languagesResponse.language
            // Choosing the language already stored does nothing: no request, no list refresh and
            // no preference write.
            if (language != activity.sharedPrefsStorage.contentLanguage) {
                val viewModel = activity.viewModel
                viewModel.launch(block = UpdateUserLanguageJob(viewModel, languagesResponse.language, null))
                val languageAdapter = activity.languageAdapter
                val selectedLanguage = languagesResponse.language
                for (item in languageAdapter.languages) {
                    // Exactly the items whose language equals the chosen one are marked selected,
                    // and every other item is cleared.
                    item.selected = item.language == selectedLanguage
                }
                languageAdapter.notifyDataSetChanged()
                // The new language is stored locally right away, without waiting for the update
                // job to finish.
                activity.sharedPrefsStorage.preferences
                    .getString("key_content_language", "")
                    .set(languagesResponse.language)
            }
        }

        private fun onLoginBtnClick(fragment: OnBoardingLoginFragment, p0: View, binding: PostEditorBinding) {
            ViewUtils.preventDoubleClick(p0)
            val value = fragment.viewModel
            val userNameEditText = binding.titleInput.text.toString()
            val passwordEditText = binding.bodyInput.text.toString()
            val errorCallback = UiLambda(binding, fragment)
            val prefs = value.prefs
            // "api_context" is set to "web" before any login path runs, so both branches below see
            // it.
            prefs.preferences.getString("api_context", "").set("web")
            value.viewModelScope.launch(block = LoginPreparationJob(value, null))
            // This one username is routed to a fixed domain. Settings are loaded for that domain
            // before login, instead of calling the regular login.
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
                disposables.add(observer)
            } else {
                value.login(errorCallback, userNameEditText, passwordEditText)
            }
        }

        private fun onLoginEmailAuthSuccess(list: List<*>, fragment: OnBoardingLoginFragment) {
            val first = list.firstOrNull() as AuthProvider?
            if (first != null) {
                fragment.viewModel.loginWithProvider(first)
            }
        }

        private fun onMoreOptionsClick(context: Context, storyHeaderView: StoryHeaderView) {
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
                // The item is read again from the view here; at this point it is known to be
                // initialised.
                val itemId = storyHeaderView.item.id

                // A report is offered only with the CREATE_REPORTS permission, for an item not yet
                // reported, and never for story posts.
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
                    // Deletion needs the delete permission and is never offered for wiki, blog or
                    // story post items, even when that permission is present.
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

                    // The sheet is told whether the stored domain is the review domain set at
                    // login for the review account.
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
            val fragment = viewHolder.owner as OnBoardingLoginFragment
            fragment.viewModel.loginWithProvider(provider)
        }

        private fun onPageResultClick(
            resultViewHolder: SearchResultViewHolder,
            resultsAdapter: SearchResultsAdapter
        ) {
            val boundItem =
                resultViewHolder.boundItem as SearchableItem?
            val page = boundItem?.item as Page
            resultsAdapter.pageItemClickedHandler.onPageSelected(page)
        }

        private fun onCommunityResultClick(
            resultViewHolder: SearchResultViewHolder,
            resultsAdapter: SearchResultsAdapter
        ) {
            val boundItem =
                resultViewHolder.boundItem as SearchableItem?
            val community = boundItem?.item as Community
            resultsAdapter.communityItemClickedHandler.onCommunityClick(community)
        }

        private fun openImage(attachment: Attachment, attachmentWithPreview: AttachmentWithPreview) {
            val channelId = attachment.channelId
            // An attachment without a channel id cannot be opened, so the click does nothing.
            if (channelId != null) {
                attachmentWithPreview.mOpenImageHandler.openImage(channelId, attachment.originalMimeType)
            }
        }
    }


}
