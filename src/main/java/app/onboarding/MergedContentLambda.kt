/*
 * Implements one two-argument callback whose behavior is fixed at construction by caseId, along
 * with two captured values whose types depend on that case. invoke switches on caseId and casts
 * the captured values and both call arguments to the types the chosen case expects. Every branch
 * returns Unit. Most cases take a composer as p1 and an int flag word as p2, and draw only when
 * composer.K accepts the low bits of that word; otherwise they call composer.N. Cases 3, 8 and 10
 * instead take plain values and run a screen action. Callbacks handed further down are kept across
 * calls through composer.H and composer.e0.
 */
package app.onboarding

import app.callbacks.LambdaDispatcher2
import app.event.SheetSuspendLambda
import com.quaranix.messenger.android.io.model.EventStatus
import app.executors.AppBarScaffold
import app.chat.ui.ViewUtils
import app.comment.actions.SendCommentSuspendLambda
import app.comment.actions.SubCommentsProvider
import app.comment.details.CommentDetails
import app.comment.details.DetailsHeaderState
import app.content.ContactContent
import app.databinding.FragmentSubCommentsBinding
import app.datastore.AppText
import app.datastore.DetailsComposables
import app.entry.FeedEntry
import app.event.BottomSheetController
import app.feed.FeedAction
import app.feed.FeedPageFragment
import app.feed.FeedTabFragment
import app.home.lambda.HomeLambda
import app.home.ui.HomeUtils
import app.launchpad.LaunchpadDependencyGetter
import app.launchpad.LaunchpadLambda
import app.launchpad.LaunchpadListTranslationsUiModel
import app.launchpad.LaunchpadViewModel
import app.launchpad.ui.LaunchpadContent
import app.list.ListContent
import app.model2.TimelineData
import app.model2.TimelineItem
import app.evtafen.EvtaFenFragment
import app.sheet.FeedComposables
import app.tabs.TabClickAction
import app.text.TextStyles
import app.timeline.details.SharedPostFragment
import app.timeline.details.TimelineDetailFragment
import app.ui.components.CommonComposables
import app.ui.components.ComposableText
import app.ui.widget.MediaWidgetViewHolder
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity
import com.quaranix.messenger.android.io.model.receive.PollDataResponse
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// Shared two-argument callback; caseId selects which composable content or action runs.
/**
 * Cases of ContentLambda, an R8-merged lambda class, that no file of the tree creates as
 * app.onboarding.ContentLambda: Compose content lambdas written against minified Compose runtime names (1
 * to 7, 9, 10, 12 to 22, the launchpad column) and action lambdas of screens whose creating sites the tree
 * does not hold; 8 is created only by ComposeSceneLambda, Compose code on minified runtime names that stays
 * left out, and casts to a sheet controller that no file holds. They go back into ContentLambda as a
 * creating site comes in.
 */
class MergedContentLambda(
    @JvmField val caseId: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor with caseId last; flags is accepted but never stored, so
     * MergedContentLambda(x, y, 0, 5) and MergedContentLambda(x, y, 7, 5) both behave as case 5.
     */
    constructor(capturedFirst: Any?, capturedSecond: Any?, flags: Int, caseId: Int) :
        this(caseId, capturedFirst, capturedSecond)

    /**
     * The meaning of p1 and p2 depends on the case: composer and flag word for the content cases,
     * String and Boolean for 3, String and EventStatus for 8, List and Int for 10. Any type
     * mismatch with caseId surfaces as a ClassCastException at the branch's casts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            1 -> {
                val s = capturedFirst as String?
                val b = capturedSecond as Boolean?
                val composer = p1 as L0.n_2
                val intValue = p2 as Int
                // The gate passes bit 0 of p2 and whether bits 0 and 1 differ from the pattern 2.
                // For p2 = 2 the second argument is false, and for p2 = 3 or 0 it is true. When
                // composer.K returns false, the branch only calls composer.N.
                if (composer.K(1 and intValue, (intValue and 3) != 2)) {
                    // A null text is drawn as an empty string. b == true picks the first resource
                    // id for a.a_2.d, while false or null picks the second.
                    J0.d3_2.b(s ?: "", null, a.a_2.d(if (b == true) 2131099675 else 2131100528, composer), 0L, null, null, 0L, T1.k(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130554)
                } else {
                    composer.N()
                }
                Unit
            }
            2 -> {
                val modifier = capturedFirst as Y0.q_2
                val onClick = capturedSecond as Function0<*>
                val composer = p1 as L0.n_2
                p2 as Int
                CommonComposables.ActionButton(modifier, onClick, composer, L0.b_2.v(385))
                Unit
            }
            3 -> {
                val fragment = capturedFirst as SubCommentsFragment
                val binding = capturedSecond as FragmentSubCommentsBinding
                val s = p1 as String
                p2 as Boolean
                val viewModel = fragment.viewModel
                // Neither callback depends on the text, so both are built fresh on each send and
                // handed to SendCommentSuspendLambda together with the view model and the text s.
                val onSuccess = SwitchAction(14)
                val onFreezeCommentIssue = SubCommentsProvider(fragment, 7)
                viewModel.launch(block = SendCommentSuspendLambda(viewModel, s, onSuccess, onFreezeCommentIssue, null))
                val c3 = binding.inputBox
                // The input is reset right after the launch call returns. s already holds the text
                // as an immutable String, so clearing the box cannot change what is sent.
                ViewUtils.resetInput(c3)
                Unit
            }
            4 -> {
                val headerState = capturedFirst as DetailsHeaderState
                val onClick = capturedSecond as Function0<*>
                val composer = p1 as L0.n_2
                p2 as Int
                DetailsComposables.Header(headerState, onClick, composer, L0.b_2.v(1))
                Unit
            }
            5 -> {
                val onBack = capturedFirst as Function0<*>
                val u = capturedSecond as L0.U0
                val composer = p1 as L0.n_2
                val intValue = p2 as Int
                if (composer.K(1 and intValue, (intValue and 3) != 2)) {
                    // Full-width modifier built from Y0.n_2.a with fraction 1.0f. The title comes
                    // from the current CommentDetails held in u, so any other value there throws
                    // at this cast.
                    val modifier = androidx.compose.foundation.layout.c_2.b(Y0.n_2.a, 1.0f)
                    val title = (u.value as CommentDetails).data.title
                    var o3 = composer.H()
                    // The right-hand action is built once: it is created only when composer.H
                    // yields the sentinel L0.j_2.a and is then stored with composer.e0. There is
                    // no key check, because SwitchAction(18) captures nothing from this lambda.
                    if (o3 == L0.j_2.a) {
                        o3 = SwitchAction(18)
                        composer.e0(o3)
                    }
                    CommonComposables.TopBar(modifier, title, "", null, onBack, o3 as Function0<*>, composer, 196998, 8)
                } else {
                    composer.N()
                }
                Unit
            }
            6 -> {
                val list = capturedFirst as List<*>
                val function = capturedSecond as Function2<*, *, *>
                val composer = p1 as L0.n_2
                p2 as Int
                ListContent.Content(list, function, composer, L0.b_2.v(1))
                Unit
            }
            7 -> {
                val content = capturedFirst as T0.c_2
                val controller = capturedSecond as BottomSheetController
                val composer = p1 as L0.n_2
                val intValue = p2 as Int
                if (composer.K(1 and intValue, (intValue and 3) != 2)) {
                    // The captured content receives the controller and the composer with a zero
                    // flag word, and runs only when the gate above passes.
                    content.invoke(controller, composer, 0)
                } else {
                    composer.N()
                }
                Unit
            }
            8 -> {
                val controller = capturedFirst as BottomSheetController
                val function = capturedSecond as Function2<*, *, *>
                p1 as String
                val status = p2 as EventStatus
                // onClose wraps the captured function together with the status from p2; p1 is only
                // cast.
                val onClose = LambdaDispatcher2(26, function, status)
                // launch returns without waiting for SheetSuspendLambda to finish, so onClose and
                // the reset below run in this same call.
                controller.scope.launch(block = SheetSuspendLambda(controller, null))
                // selectedItem is read and passed to onClose before it is cleared on the next
                // line; swapping the two lines would hand onClose null every time.
                onClose.invoke(controller.selectedItem)
                controller.selectedItem = null
                Unit
            }
            9 -> {
                val iterable = capturedFirst as List<*>
                val selectedIndex = capturedSecond as L0.d0_2
                val composer = p1 as L0.n_2
                val intValue = p2 as Int
                if (composer.K(intValue and 1, (intValue and 3) != 2)) {
                    var i2 = 0
                    for (o3 in iterable) {
                        val i3 = i2 + 1
                        val s = o3 as String
                        // Both ids are resolved anew for every tab and passed to J0.r2.a alongside
                        // z1.
                        val d1 = a.a_2.d(2131099675, composer)
                        val d2 = a.a_2.d(2131100528, composer)
                        // z1 marks the tab whose position equals selectedIndex.j(). With three
                        // titles and j() returning 1, only the middle tab gets z1 = true.
                        val z1 = selectedIndex.j() == i2
                        // The cached click action is rebuilt when composer.e reports a change for
                        // this position or the slot holds L0.j_2.a. As a result, each tab keeps a
                        // TabClickAction bound to its own index and to selectedIndex.
                        val e2 = composer.e(i2)
                        var o4 = composer.H()
                        if (e2 || o4 == L0.j_2.a) {
                            o4 = TabClickAction(i2, selectedIndex)
                            composer.e0(o4)
                        }
                        // Each title s is wrapped in ComposableText(s, 3) through T0.h_2.d under a
                        // fixed key and becomes that tab's label.
                        J0.r2.a(z1, o4 as Function0<*>, null, false, T0.h_2.d(-1691761323, ComposableText(s, 3), composer), d1, d2, composer, 24576)
                        i2 = i3
                    }
                } else {
                    composer.N()
                }
                Unit
            }
            10 -> {
                val holder = capturedFirst as MediaWidgetViewHolder
                val list = capturedSecond as ArrayList<WidgetMediaFileResponse>
                p1 as List<*>
                val intValue = p2 as Int
                val navigator = holder.navigator
                // The preview list is presized to the response count and filled in the same order,
                // so the position in p2 still points at the same media. With three responses and
                // p2 = 2, openMedia gets the third preview. p1 is only cast.
                val list2 = ArrayList<Any?>(list.size)
                for (response in list) {
                    list2.add(MediaWidgetViewHolder.toPreviewItem(response))
                }
                navigator.openMedia(intValue, list2)
                Unit
            }
            12 -> {
                val list = capturedFirst as List<*>
                val collection = capturedSecond as Collection<*>
                val composer = p1 as L0.n_2
                p2 as Int
                ContactContent.ContactList(list, collection, composer, L0.b_2.v(1))
                Unit
            }
            13 -> {
                val c = capturedFirst as V0.c_2
                val c1 = capturedSecond as T0.c_2
                val composer = p1 as L0.n_2
                p2 as Int
                AppBarScaffold.AppBar(c, c1, composer, L0.b_2.v(1))
                Unit
            }
            14 -> {
                val s = capturedFirst as String
                val modifier = capturedSecond as Y0.q_2
                val composer = p1 as L0.n_2
                p2 as Int
                AppText.Label(s, modifier, composer, L0.b_2.v(1))
                Unit
            }
            15 -> {
                val list = capturedFirst as ArrayList<*>
                val fragment = capturedSecond as FeedTabFragment
                val composer = p1 as L0.n_2
                val intValue = p2 as Int
                if (composer.K(1 and intValue, (intValue and 3) != 2)) {
                    val renderer = fragment.renderer
                    val interactor = fragment.interactor
                    // The item callback is rebuilt when composer.i(fragment) reports a change or
                    // the slot holds L0.j_2.a. Case 17 runs the same flow for FeedPageFragment,
                    // with FeedItemCallback id 14 instead of 13.
                    val i2 = composer.i(fragment)
                    var o3 = composer.H()
                    if (i2 || o3 == L0.j_2.a) {
                        o3 = FeedItemCallback(fragment, 13)
                        composer.e0(o3)
                    }
                    CommonComposables.ItemList(list, renderer, interactor, o3 as Function2<*, *, *>, composer, 0)
                } else {
                    composer.N()
                }
                Unit
            }
            16 -> {
                val entry = capturedFirst as FeedEntry
                val fragment = capturedSecond as FeedTabFragment
                val composer = p1 as L0.n_2
                val intValue = p2 as Int
                if (composer.K(1 and intValue, (intValue and 3) != 2)) {
                    // The action is keyed on both entry and fragment. The non-short-circuit or
                    // evaluates both composer.i calls, so neither check is skipped. Case 18
                    // repeats this with FeedAction id 7.
                    val z1 = composer.i(entry) or composer.i(fragment)
                    var o3 = composer.H()
                    if (z1 || o3 == L0.j_2.a) {
                        o3 = FeedAction(entry, fragment, 6)
                        composer.e0(o3)
                    }
                    FeedComposables.ActionSheet(o3 as Function0<*>, fragment.uiState, composer, 0)
                } else {
                    composer.N()
                }
                Unit
            }
            17 -> {
                val list = capturedFirst as ArrayList<*>
                val fragment = capturedSecond as FeedPageFragment
                val composer = p1 as L0.n_2
                val intValue = p2 as Int
                if (composer.K(1 and intValue, (intValue and 3) != 2)) {
                    val renderer = fragment.renderer
                    val interactor = fragment.interactor
                    val i2 = composer.i(fragment)
                    var o3 = composer.H()
                    if (i2 || o3 == L0.j_2.a) {
                        o3 = FeedItemCallback(fragment, 14)
                        composer.e0(o3)
                    }
                    CommonComposables.ItemList(list, renderer, interactor, o3 as Function2<*, *, *>, composer, 0)
                } else {
                    composer.N()
                }
                Unit
            }
            18 -> {
                val entry = capturedFirst as FeedEntry
                val fragment = capturedSecond as FeedPageFragment
                val composer = p1 as L0.n_2
                val intValue = p2 as Int
                if (composer.K(1 and intValue, (intValue and 3) != 2)) {
                    val z1 = composer.i(entry) or composer.i(fragment)
                    var o3 = composer.H()
                    if (z1 || o3 == L0.j_2.a) {
                        o3 = FeedAction(entry, fragment, 7)
                        composer.e0(o3)
                    }
                    FeedComposables.ActionSheet(o3 as Function0<*>, fragment.uiState, composer, 0)
                } else {
                    composer.N()
                }
                Unit
            }
            19 -> {
                val fragment = capturedFirst as EvtaFenFragment
                val stateFlow = capturedSecond as StateFlow<*>
                val composer = p1 as L0.n_2
                p2 as Int
                fragment.ScreenContent(stateFlow, composer, L0.b_2.v(1))
                Unit
            }
            20 -> {
                val item = capturedFirst as TimelineItem
                val fragment = capturedSecond as TimelineDetailFragment
                val composer = p1 as L0.n_2
                val intValue = p2 as Int
                if (composer.K(1 and intValue, (intValue and 3) != 2)) {
                    val data: TimelineData? = item.data
                    val options = data?.options
                    // Poll options are copied into a new list of Strings, with capacity equal to
                    // the size when options is a Collection and 10 otherwise. Null data or null
                    // options gives an empty list, and any element that is not a String throws
                    // ClassCastException.
                    val list: List<String> = if (options != null) {
                        val list1 = ArrayList<String>(if (options is Collection<*>) options.size else 10)
                        for (str in options) {
                            list1.add(str as String)
                        }
                        list1
                    } else {
                        emptyList()
                    }
                    val data1 = item.data
                    // pollData may be null and is passed on to PollContent as is.
                    val response: PollDataResponse? = data1?.pollData
                    // The vote callback HomeLambda(9, ...) is rebuilt when fragment or item
                    // changes. Case 21 differs only in using SharedPostFragment and id 10.
                    val z2 = composer.i(fragment) or composer.i(item)
                    var o3 = composer.H()
                    if (z2 || o3 == L0.j_2.a) {
                        o3 = HomeLambda(9, fragment, item)
                        composer.e0(o3)
                    }
                    HomeUtils.PollContent(list, response, o3 as Function1<*, *>, composer, 0)
                } else {
                    composer.N()
                }
                Unit
            }
            21 -> {
                val item = capturedFirst as TimelineItem
                val fragment = capturedSecond as SharedPostFragment
                val composer = p1 as L0.n_2
                val intValue = p2 as Int
                if (composer.K(1 and intValue, (intValue and 3) != 2)) {
                    val data: TimelineData? = item.data
                    val options = data?.options
                    val list: List<String> = if (options != null) {
                        val list1 = ArrayList<String>(if (options is Collection<*>) options.size else 10)
                        for (str in options) {
                            list1.add(str as String)
                        }
                        list1
                    } else {
                        emptyList()
                    }
                    val data1 = item.data
                    val response: PollDataResponse? = data1?.pollData
                    val z2 = composer.i(fragment) or composer.i(item)
                    var o3 = composer.H()
                    if (z2 || o3 == L0.j_2.a) {
                        o3 = HomeLambda(10, fragment, item)
                        composer.e0(o3)
                    }
                    HomeUtils.PollContent(list, response, o3 as Function1<*, *>, composer, 0)
                } else {
                    composer.N()
                }
                Unit
            }
            22 -> {
                val list = capturedFirst as List<*>?
                val s = capturedSecond as String?
                val composer = p1 as L0.n_2
                val intValue = p2 as Int
                if (composer.K(1 and intValue, (intValue and 3) != 2)) {
                    // The text is only shown when there are no items and the text is not empty
                    if ((list == null || list.isEmpty()) && s != null && s.length != 0) {
                        // Both branches open with composer.T under a different key and close with
                        // composer.p(false). For list = [] and s = "Hi", the first branch draws s;
                        // for list = [a] or s = "", the second draws nothing.
                        composer.T(-1390877824)
                        J0.d3_2.b(s, null, 0L, 0L, null, null, AppText.size(0), null, 0L, 0, false, 0, 0, null, TextStyles.bodyStyle, composer, 12582912, 1572864, 65406)
                        composer.p(false)
                    } else {
                        composer.T(-1394511334)
                        composer.p(false)
                    }
                } else {
                    composer.N()
                }
                Unit
            }
            else -> {
                // Handles every caseId without its own branch, such as 11, 23 or a negative value;
                // capturedFirst must then be a LaunchpadActivity.
                val activity = capturedFirst as LaunchpadActivity
                val k1 = activity.viewModelLazy
                val u = capturedSecond as L0.U0
                val composer = p1 as L0.n_2
                val intValue = p2 as Int
                if (composer.K(intValue and 1, (intValue and 3) != 2)) {
                    val modifierCompanion = Y0.n_2.a
                    // Full width via layout.c_2.b with 1.0f, then foundation a_2.b with the
                    // resolved id and f1.F_2.a.
                    val modifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f),
                        a.a_2.d(2131100663, composer),
                        f1.F_2.a
                    )
                    val measurePolicy = x0.r_2.a(x0.j_2.c, Y0.d_2.o0, composer, 0)
                    val keyHash = composer.P
                    val localMap: L0.k0_2 = composer.m()
                    val materialized = Y0.a_2.c(composer, modifier)
                    val factory = x1.j_2.b
                    // Column node: create or reuse it, then set its policy, locals and modifier
                    composer.X()
                    // composer.O chooses between composer.l(factory) and composer.h0(). The same
                    // flag later forces the keyHash write.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.r(composer, measurePolicy, x1.j_2.f)
                    L0.b_2.r(composer, localMap, x1.j_2.e)
                    val setKeyHash = x1.j_2.g
                    // keyHash is written through P2.a_2.s when composer.O is set or when the value
                    // from composer.H differs from it; an equal stored value skips the write.
                    if (composer.O || composer.H() != keyHash) {
                        P2.a_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    L0.b_2.r(composer, materialized, x1.j_2.d)
                    // The title comes from the LaunchpadListTranslationsUiModel held in u, and b1
                    // is always true when passed to TopBar.
                    val a4 = (u.value as LaunchpadListTranslationsUiModel).title
                    val b1 = true
                    val i4 = composer.i(activity)
                    var o3 = composer.H()
                    // The three LaunchpadDependencyGetter callbacks (ids 0, 1 and 2) and
                    // LaunchpadLambda(activity, 1) are each rebuilt when composer.i(activity)
                    // reports a change or their slot holds L0.j_2.a.
                    if (i4 || o3 == L0.j_2.a) {
                        o3 = LaunchpadDependencyGetter(activity, 0)
                        composer.e0(o3)
                    }
                    val onBack = o3 as Function0<*>
                    var o4 = composer.H()
                    // io.ktor.util.c_2(20) is stored only on the sentinel and is never rebuilt,
                    // since it takes nothing from activity.
                    if (o4 == L0.j_2.a) {
                        o4 = io.ktor.util.c_2(20)
                        composer.e0(o4)
                    }
                    CommonComposables.TopBar(modifierCompanion, a4, null, b1, onBack, o4 as Function0<*>, composer, 199686, 4)
                    // k1.value is read twice, once for the view model passed in and once for its
                    // listState; both reads go through the same lazy.
                    val value = k1.value as LaunchpadViewModel
                    val flow: MutableStateFlow<*> = (k1.value as LaunchpadViewModel).listState
                    val i5 = composer.i(activity)
                    var o5 = composer.H()
                    if (i5 || o5 == L0.j_2.a) {
                        o5 = LaunchpadDependencyGetter(activity, 1)
                        composer.e0(o5)
                    }
                    val onAction = o5 as Function0<*>
                    val i6 = composer.i(activity)
                    var o6 = composer.H()
                    if (i6 || o6 == L0.j_2.a) {
                        o6 = LaunchpadLambda(activity, 1)
                        composer.e0(o6)
                    }
                    val function = o6 as Function2<*, *, *>
                    val i8 = composer.i(activity)
                    var o7 = composer.H()
                    if (i8 || o7 == L0.j_2.a) {
                        o7 = LaunchpadDependencyGetter(activity, 2)
                        composer.e0(o7)
                    }
                    LaunchpadContent.Launchpad(value, onAction, flow, function, o7 as Function0<*>, composer, 6)
                    // composer.p(true) comes after Launchpad, so TopBar and Launchpad are both
                    // emitted after the node setup that began with composer.X.
                    composer.p(true)
                } else {
                    composer.N()
                }
                Unit
            }
        }
    }
}
