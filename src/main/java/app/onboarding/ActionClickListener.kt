package app.onboarding

import android.view.View
import app.callbacks.LambdaDispatcher2
import app.chat.ui.ViewUtils
import app.communities.CommunityInfoFragment
import app.communities.LeaveCommunityBottomSheet as CommunityInfoFragment2
import app.createchannel2.GroupNameValidationCoroutine
import app.databinding.ChatInputBinding
import app.databinding.ChatScreenBinding as GroupNameBinding
import app.databinding.LoginFormBinding
import app.keyboard.KeyboardUtils
import app.runnables.BottomSheetRunnable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import search.FilterAdapter
import search.FilterViewHolder
import search.SearchFilterAdapter
import search.SearchFilterViewHolder
import search.SearchResultViewHolder
import search.SearchResultsAdapter
import search.SearchableItem
import app.settings.language.LanguageViewHolder
import app.settings.language.UpdateUserLanguageJob
import com.quaranix.messenger.android.feature.createchannel.groupname.GroupNameActivity
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.io.model.receive.AuthProvider
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import com.quaranix.messenger.android.io.model.send.ChangePasswordRequest
import app.model2.Community
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import app.model2.Page
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
     * Each branch casts target and payload to the types its kind expects, so a listener built with
     * a mismatched pair fails with ClassCastException only when the view is clicked.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 forces view non-null with !!, so it must only be dispatched from a real View
            // click, never invoked with a null view.
            0 -> onChangePasswordClick(target as ChangePasswordFragment, view!!, payload as LoginFormBinding)
            // Kind 3 expects a list of auth providers; see onLoginEmailAuthSuccess for how an
            // empty list is handled.
            3 -> onLoginEmailAuthSuccess(target as List<*>, payload as OnBoardingLoginFragment)
            // A new leave-community bottom sheet is built on every click, given the community, and
            // shown in the fragment's child fragment manager under a fixed tag.
            13 -> target.let {
                val fragment = it as CommunityInfoFragment
                val community = payload as Community
                val newInstance = CommunityInfoFragment2()
                val childFragmentManager = fragment.childFragmentManager
                newInstance.community = community
                newInstance.show(childFragmentManager, "LeaveCommunityBottomSheet")
            }
            // Kinds 16 and 17 take the same holder and adapter pair and differ only in whether the
            // bound item is expected to be a Page or a Community.
            16 -> onPageResultClick(target as SearchResultViewHolder, payload as SearchResultsAdapter)
            17 -> onCommunityResultClick(target as SearchResultViewHolder, payload as SearchResultsAdapter)
            18 -> onFilterItemClick(target as FilterAdapter, payload as FilterViewHolder)
            20 -> target.let {
                val adapter = it as SearchFilterAdapter
                val holder = payload as SearchFilterViewHolder
                // The item at the holder's current adapter position is only reported to the
                // adapter's callback as removed; this branch does not remove it from items itself.
                val onItemClick = adapter.onSearchFiltersItemClick
                onItemClick.onFilterRemoved(adapter.items[holder.bindingAdapterPosition])
            }
            21 -> target.let {
                onLanguageClicked(it as LanguageViewHolder, payload as LanguagesResponse)
            }
            25 -> onGroupValidateClick(target as GroupNameActivity, payload as GroupNameBinding)
            28 -> target.let {
                // The file's download path and content type are handed to the activity's navigator
                // to open as an image.
                val details = payload as FileDetails
                (it as FileDetailsActivity).navigator.openImageFromUrl(details.downloadPath, details.contentType)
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
                    // When the sheet is already expanded, the input box goes to preventDoubleClick
                    // only if the keyboard is showing.
                    if (KeyboardUtils.isKeyboardOpen(activity)) {
                        ViewUtils.preventDoubleClick(inputBox)
                    }
                    // The runnable is posted through the input box after 200 ms in both keyboard
                    // cases, so it runs on the UI thread once that delay has passed.
                    inputBox.postDelayed(BottomSheetRunnable(activity, 0), 200L)
                }
            }

        }
    }

    companion object {
        /**
         * Checks run in a fixed order: the repeat must equal the new password, then the new
         * password must fully match the stored pattern, then it must differ from the old one. The
         * first failing check reports its message through errorCallback(true, id) and stops. For
         * example, new "abc1" and repeat "abc2" fail the first check before the pattern is read.
         */
        private fun onChangePasswordClick(instance: ChangePasswordFragment, view: View, binding: LoginFormBinding) {
            ViewUtils.preventDoubleClick(view)
            val value = instance.viewModel.value
            val oldPassword = binding.oldPasswordInput.text.toString()
            val newPassword = binding.newPasswordInput.text.toString()
            val repeatedPassword = binding.repeatPasswordInput.text.toString()
            val errorCallback = ContentLambda(0, binding, instance)
            // Earlier errors are cleared before validating so that a stale error event is not
            // shown alongside the new result.
            value.errorEvent.clear()
            if (newPassword != repeatedPassword) {
                errorCallback(true, 2131951701)
            } else {
                // Regex.matches requires the whole password to match the pattern, not just a
                // substring.
                val passwordPattern = value.prefs.preferences.getString("key_password_pattern", "").get()
                if (!Regex(passwordPattern).matches(newPassword)) {
                    errorCallback(true, 2131951706)
                } else if (oldPassword == newPassword) {
                    errorCallback(true, 2131951703)
                } else {
                    // The loading flag is raised and errorCallback(false, 0) clears the error
                    // display before the request is built.
                    value.isLoading.value = true
                    errorCallback(false, 0)
                    val disposables = value.disposables
                    val repository = value.onboardRepository
                    val prefs = repository.prefs
                    // The authorization argument is null when no access token is stored; otherwise
                    // it is the token with a "Bearer " prefix.
                    val authorization = if (prefs.accessToken.length == 0) null else "Bearer " + prefs.accessToken
                    // The endpoint is formed as baseUrl + "/web/users/" + userId + "/password".
                    val request = repository.api
                        .changePassword(prefs.baseUrl + "/web/users/" + prefs.userId + "/password", authorization, ChangePasswordRequest(oldPassword, newPassword))
                    // The response is checked (LambdaDispatcher2 kind 6), then the device is
                    // registered and the login finished as after a login (LoginFlowHandler4/5);
                    // errors go to the view model's handler (LoginFlowHandler).
                    val responseConsumer = LambdaDispatcher2(6, value, errorCallback)
                    val withResponse = request.flatMap { responseConsumer(it) as Single<Unit> }
                    val stateConsumer = LoginFlowHandler4(value)
                    // subscribeOn places the subscription to the whole chain, including the
                    // request, on the view model's scheduler.
                    val scheduled = withResponse.flatMap { stateConsumer(it) }.subscribeOn(value.scheduler)
                    val finishConsumer = LoginFlowHandler5(value)
                    // finishConsumer runs only when both flatMap steps succeed.
                    val single = scheduled.doOnSuccess { finishConsumer(Unit) }
                    val completionConsumer = LoginFlowHandler(value)
                    // Success values are discarded by the empty consumer; only errors reach
                    // completionConsumer.
                    val observer = ConsumerSingleObserver<Any?>(Functions.emptyConsumer(), Consumer { completionConsumer(it) })
                    single.subscribe(observer)
                    // The observer is kept in the view model's disposables so that an in-flight
                    // request can be disposed with them.
                    disposables.add(observer)
                }
            }
        }

        /**
         * Nothing happens when the clicked language equals the stored content language. Otherwise
         * the update job is launched, every item's selected flag is set to whether its language
         * equals the new one, and the stored preference is written right away without waiting for
         * the job. For example, with "en" stored, clicking "de" selects only "de" items and stores
         * "de".
         */
        private fun onLanguageClicked(viewHolder: LanguageViewHolder, languagesResponse: LanguagesResponse) {
            val activity = viewHolder.owner as LanguageActivity
            val language = languagesResponse.language
            if (language != activity.sharedPrefsStorage.contentLanguage) {
                val viewModel = activity.viewModel
                viewModel.launch { UpdateUserLanguageJob(viewModel, languagesResponse.language).run() }
                val languageAdapter = activity.languageAdapter
                val selectedLanguage = languagesResponse.language
                for (item in languageAdapter.languages) {
                    item.selected = item.language == selectedLanguage
                }
                languageAdapter.notifyDataSetChanged()
                activity.sharedPrefsStorage.preferences
                    .getString("key_content_language", "")
                    .set(languagesResponse.language)
            }
        }

        /**
         * Only the first provider is used; an empty list, or a null first element, does nothing.
         */
        private fun onLoginEmailAuthSuccess(list: List<*>, fragment: OnBoardingLoginFragment) {
            val first = list.firstOrNull() as AuthProvider?
            if (first != null) {
                fragment.viewModel.loginWithProvider(first)
            }
        }

        private fun onPageResultClick(
            resultViewHolder: SearchResultViewHolder,
            resultsAdapter: SearchResultsAdapter
        ) {
            // The bound item must wrap a Page; a null bound item or any other item type fails the
            // cast below.
            val boundItem =
                resultViewHolder.boundItem as SearchableItem?
            val page = boundItem?.item as Page
            resultsAdapter.pageItemClickedHandler.onPageSelected(page)
        }

        private fun onCommunityResultClick(
            resultViewHolder: SearchResultViewHolder,
            resultsAdapter: SearchResultsAdapter
        ) {
            // The same cast rule applies here, with Community in place of Page.
            val boundItem =
                resultViewHolder.boundItem as SearchableItem?
            val community = boundItem?.item as Community
            resultsAdapter.communityItemClickedHandler.onCommunityClick(community)
        }

        private fun onFilterItemClick(filterAdapter: FilterAdapter, filterViewHolder: FilterViewHolder) {
            // The clicked filter's flag is toggled first, so clicking "ALL" can also deselect it.
            val filter = filterAdapter.filters[filterViewHolder.bindingAdapterPosition]
            filter.selected = !filter.selected
            // Selecting or deselecting "ALL" lets the adapter clear every other selection. Any
            // other filter refreshes only its own row and then turns "ALL" off.
            if (filter.id == "ALL") {
                filterAdapter.clearSelectionExcept(filter.id)
            } else {
                filterAdapter.notifyItemChanged(filterViewHolder.bindingAdapterPosition)
                val iterator = filterAdapter.filters.iterator()
                // This loop finds the first filter with id "ALL". If none exists, it throws
                // NoSuchElementException after the toggle has already been applied. For example,
                // with [ALL selected, Images], clicking Images selects Images and deselects ALL.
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
            // Validation runs as a coroutine on the activity's scope and receives the activity and
            // the screen binding.
            groupNameActivity.launch(block = GroupNameValidationCoroutine(groupNameActivity, binding, null))
        }

    }


}
