/*
 * Runs one of many single-argument observer callbacks, chosen by [kind]. Each call casts [target]
 * to the object the callback updates and the argument to the value it observed. Most kinds write
 * that value into a view, binding or state holder. Kinds 11 and 27 build paged results from a data
 * source factory, 19 computes a follow flag, and 16 and 23 return a helper's result. These kinds
 * return their value, every other kind returns Unit, and any kind without its own branch falls
 * through to the LanguageActivity body in else.
 */
package app.callbacks

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AnimationUtils
import app.autocomplete.ContactAutoCompleter
import app.channel.attachments.ChannelAttachmentsViewModel
import app.channel.attachments.ImageListHolder
import app.chat.ui.setVisible
import app.communities.AnimationListener
import app.contacts.ContactSearchViewModel
import app.content2.PageRepository
import analytics.BaseResult
import app.data.ChannelRepository
import app.databinding.AppBarBinding5
import app.databinding.InputBoxBinding
import app.databinding.PostEditorBinding
import app.databinding.ProfileInfoBinding
import app.databinding.SwipeListBinding
import app.databinding.ToolbarBinding
import app.databinding.ActivityChannelDetailsBinding
import app.ipc.ObserverHolder
import app.model2.Page
import app.onboarding.OnBoardingLoginFragment
import app.onboarding.StateUpdateRunnable
import app.onboarding.WelcomeFragment
import app.pageitem.PageInfoFragment
import app.pageitem.PageSubscriptionState
import app.pageitem.PageViewModel
import app.pageitem.StartAnimationCoroutine
import app.lambda.DataSourceFunction
import app.persistence.ObservableQueryFactory
import reportuser.ReportUserViewModel
import app.repository.ContactRepository
import search.FilterAdapter
import search.Identifiable
import search.SearchFilterFragment
import search.SearchViewModel
import app.search.paging.SearchDataSourceFactory
import app.sync.SocketState
import app.util.setupRecyclerView
import app.util.trigger
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailActivity
import com.quaranix.messenger.android.feature.search.SearchActivity
import com.quaranix.messenger.android.feature.search.SearchDomain
import com.quaranix.messenger.android.feature.settings.LanguageActivity
import com.quaranix.messenger.android.views.AttachmentDocs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.RxAwaitKt
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Kinds of LambdaDispatcher, an R8-merged callback, that no file of the tree creates (2 to 5, 7 to 17,
 * 19 to 24, 27, 28 and the rest). They go back into LambdaDispatcher as a creating site comes in.
 */
class MergedLambdaDispatcher(
    val target: Any,
    val kind: Int
) : ObserverFunction {

    /**
     * Builds a kind-5 callback whose target is the given binding.
     */
    constructor(binding: PostEditorBinding, fragment: OnBoardingLoginFragment) : this(binding, 5)

    override fun invoke(p1: Any?): Any? {
        // Both values are read on every call, whatever the kind, but only kinds 11 and 27 convert
        // them to coroutine dispatchers.
        val io = q.b_2.h
        val ui = q.b_2.g

        when(kind) {
            2 -> {
                val holder = target as tc.d_2
                val headers = p1 as xc.v_2

                // Sets the Content-Type header on the holder's headers to the string form of
                // xc.c_2.a.
                holder.headers.set("Content-Type", xc.c_2.a.toString())
            }
            3 -> {
                val txt = target as MaterialTextView
                val err = p1 as String
                txt.text = err
            }
            4 -> {
                val f = target as WelcomeFragment
                val b = p1 as Boolean
                // runOnUiThread runs the update immediately when already on the UI thread and
                // posts it otherwise.
                f.requireActivity().runOnUiThread(StateUpdateRunnable(b, 1, f))
            }
            5 -> {
                val pb = target as PostEditorBinding
                val accessError = p1 as String
                val ed: TextInputEditText = pb.loginErrorTextView

                // Shows the error, moves focus to it and announces its text. The focus event is
                // sent before the announcement, so accessibility services land on the field that
                // holds the message.
                ed.visibility = View.VISIBLE
                ed.setText(accessError)
                ed.requestFocus()
                ed.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                ed.announceForAccessibility(ed.text)
            }
            7 -> {
                val b = target as ActivityChannelDetailsBinding
                b.toolbar.title = p1 as String
            }
            8 -> {
                val docs = target as AttachmentDocs
                val socketState = p1 as SocketState
                docs.statusLiveData.l(socketState)
            }
            9 -> {
                val holder = target as ToolbarBinding
                holder.titleView.text = p1 as String
            }
            10 -> {
                val activity = target as ChannelAttachmentsActivity
                val list = p1 as q4.C1_2

                (activity.attachmentsAdapter.value as ImageListHolder).y(list)
            }
            11 -> {
                val model = target as ChannelAttachmentsViewModel
                val channelId = p1 as String
                val fetchDispatcher = io.asCoroutineDispatcher()
                // An ObservableQueryFactory of kind 11 for this channel id is wrapped by a kind-12
                // DataSourceFunction and by q4.Q2_2 using one fetch dispatcher, which is also
                // passed as the last argument; ui is converted separately. The result is returned
                // in place of Unit.
                return q4.p0_2(
                    GlobalScope,
                    ChannelRepository.pagingConfig,
                    null,
                    q4.Q2_2(
                        fetchDispatcher, DataSourceFunction(
                            12, fetchDispatcher,
                            ObservableQueryFactory(11, model.repository, channelId)
                        )
                    ),
                    ui.asCoroutineDispatcher(), fetchDispatcher
                )
            }
            12 -> {
                val state = target as L0.X_2
                val coordinates = p1 as v1.t_2

                state.value = V1.l(
                    coordinates.g()
                )
            }
            13 -> {
                val activity = target as SubCommentActivity
                val title = p1 as String

                activity.binding.titleView.text = title
            }
            14 -> {
                val binding = target as InputBoxBinding
                val isVisible = p1 as Boolean

                // The loading layout is shown while the value is true and hidden otherwise.
                binding.loadingLayout.root.setVisible(isVisible)
            }
            15 -> {
                val b = target as SwipeListBinding
                b.swipeRefresh.isRefreshing = p1 as Boolean
            }
            16 -> {
                return RxAwaitKt.a(target as ad.b_2, p1 as Throwable)
            }
            17 -> {
                val f = target as PageInfoFragment
                // NotFollowing and Following each switch the fragment's view, while
                // FollowRequestSent only hides the follow-request view. A null or any other state
                // leaves the screen unchanged.
                val state = p1 as PageSubscriptionState?
                when (state) {
                    PageSubscriptionState.NotFollowing -> f.showNotFollowing()
                    PageSubscriptionState.Following -> f.showFollowing()
                    PageSubscriptionState.FollowRequestSent -> f.binding.followRequestView.setVisibility(8)
                    else -> Unit
                }
            }
            19 -> {
                val model = target as PageViewModel
                val result = p1 as BaseResult<*>
                // The result's value is cast as a nullable Page, so a result without a page yields
                // false instead of failing. For example, ids of a blank string and a space give
                // false because every id is blank, while ids holding "a" give true once the other
                // checks pass.
                val page = result.value as Page?
                // True when following is enabled, the page is not followed yet and at least one id is not blank.
                return page != null && model.featureManager.settings
                    .enabledFeatures().contains("FOLLOW_PAGE")
                    && !page.followed
                    && !page.ids.isNullOrEmpty()
                    && page.ids!!.any { id -> !id.isBlank() }
            }
            20 -> {
                val activity = target as CommunitiesListActivity
                // The title is nullable here, so a null value clears the toolbar text.
                val title = p1 as String?
                activity.binding.titleView.text = title
            }
            21 -> {
                val b = target as ProfileInfoBinding
                b.website.text = p1 as String
            }
            22 -> {
                val bind = target as AppBarBinding5
                val footer = p1 as String

                bind.footerText.setText(footer)
            }
            23 -> {
                return PolymorphicSerializer.b(
                    target as PolymorphicSerializer<*>,
                    p1 as ClassSerialDescriptorBuilder
                )
            }
            24 -> {
                val model = target as ReportUserViewModel
                val message = p1 as String
                // update retries the copy until its compare-and-set succeeds, so the lambda may
                // run more than once; it changes only the report message and keeps the rest of the
                // state.
                model.mutableUiState.update { it.copy(uiModel = it.uiModel.copy(reportMessage = message)) }
            }
            27 -> {
                val model = target as SearchViewModel
                val inputQuery = p1 as String
                // As an expression without else, this when covers every search domain, so each
                // domain needs its own branch.
                return when(model.searchDomain) {
                    SearchDomain.COMMUNITY -> {
                        // COMMUNITY searches through the contact repository but uses the page
                        // repository's paging config.
                        val factory = SearchDataSourceFactory(
                            inputQuery,
                            model.searchRepository.contactRepository as ContactRepository,
                            model.getSelectedFilterIds(),
                            model.errorHandler
                        )
                        val fetchDispatcher = io.asCoroutineDispatcher()
                        q4.p0_2(
                            GlobalScope,
                            PageRepository.pagingConfig,
                            null,
                            q4.Q2_2(fetchDispatcher, DataSourceFunction(12, fetchDispatcher, factory)),
                            ui.asCoroutineDispatcher(),
                            fetchDispatcher
                        )
                    }
                    SearchDomain.PAGE -> {
                        // PAGE differs from COMMUNITY only in the repository given to the factory.
                        // A new factory and fetch dispatcher are created for every query.
                        val factory = SearchDataSourceFactory(
                            inputQuery,
                            model.searchRepository.pageRepository as PageRepository,
                            model.getSelectedFilterIds(),
                            model.errorHandler
                        )
                        val fetchDispatcher = io.asCoroutineDispatcher()
                        q4.p0_2(
                            GlobalScope,
                            PageRepository.pagingConfig,
                            null,
                            q4.Q2_2(fetchDispatcher, DataSourceFunction(12, fetchDispatcher, factory)),
                            ui.asCoroutineDispatcher(),
                            fetchDispatcher
                        )
                    }
                }
            }
            28 -> {
                val viewModel = target as ContactSearchViewModel
                val contacts = p1 as q4.C1_2
                viewModel.results.l(contacts)

            }
            else -> {
                // Kinds 0, 1, 6, 18, 25, 26 and any kind above 28 land here and cast the target to
                // LanguageActivity.
                val activity = target as LanguageActivity
                val title = p1 as String
                activity.toolbarBinding.titleView.text = title
            }
        }
        // Kinds that return early skip this line.
        return Unit
    }
}
