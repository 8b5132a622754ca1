/*
 * Implements a two-argument callback in which id picks one of seventeen branches and info carries
 * the captured object that the branch casts to its own type. Image branches (2, 12, 13, 14, 19)
 * pass a list and an index to a picker's showImages. Content branches (4, 5, 8, 9, 10, 11, 15, 16,
 * 17) cast the first argument to L0.n_2 and the second to Int. The rest (1, 7, 18) forward to a
 * collector, a view model or a header builder. Only id and info are kept, so one instance always
 * runs the same branch.
 */
package app.onboarding

import J0.M0_2
import J0.d3_2
import J0.e3_2
import J0.f3_2
import L0.U0
import StateCallbacks
import analytics.TranslationRepository
import analytics.TranslationRepository as TranslationRepositoryImpl
import android.app.DatePickerDialog
import android.os.Build
import app.callbacks.DatePickerCallbacks
import app.dispatch3.DispatchingLambda
import app.callbacks.EventDetailsAction
import app.channel.attachments.ImageListHolder
import app.compat.BundleHelper
import app.event.details.EventDetailFragment
import app.event.details.EventDetailsCallback
import app.event.details.EventDetailsScreen
import app.event.details.EventListViewModel
import app.kudos.PollContent
import app.kudos.TimelineCreateViewModel
import app.model2.Event
import app.photo.detail.ImagePicker
import reportuser.ReportUserState
import app.search2.ClearSearchAction
import app.search2.SearchFragment
import app.search2.SearchResultsHandler
import app.belrorel.ContactContent
import app.belrorel.ContactState
import app.timeline2.TimelineDetailsHolder
import app.timeline2.TimelineItemViewHolder
import app.ui.ImageListScreen
import com.quaranix.messenger.android.io.model.EventStatus
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt
import x0.b0_2


/**
 * Two-argument callback whose behaviour is selected by [id]; [info] holds the captured value.
 */
/**
 * Kinds of UiLambda, an R8-merged lambda class, that no file of the tree creates (1, 2, 4, 5, 7 to 19:
 * a kotlinx.coroutines flow internal, image pickers, Compose content and icons on minified runtime names,
 * an event list action, a Ktor header builder). They go back into UiLambda as a creating site or their
 * owners come in (kind 6, EventListActivity's content, stands in UiLambda).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class MergedUiLambda : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector, read on each invoke.
     */
    @JvmField
    val id: Int

    /**
     * Captured object; its runtime type must match what the branch chosen by id casts it to.
     */
    @JvmField
    val info: Any?

    constructor(ignored: Int, id: Int, info: Any?) {
        // The leading Int is discarded; only id and info are kept, just as with the two-argument
        // constructor.
        this.id = id
        this.info = info
    }

    /**
     * Same fields as the three-argument constructor, with info given first.
     */
    constructor(info: Any?, id: Int) {
        this.id = id
        this.info = info
    }

    /**
     * Dispatches on id; every branch except 1 returns Unit; other kinds throw. Each branch casts info, p1 and p2 to
     * the types it expects, so a UiLambda built with a mismatched id and info fails with
     * ClassCastException on the first call rather than at construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.id) {
            // The value of this call becomes the lambda's result, because the branch returns
            // before the Unit at the end.
            1 -> return SafeCollector_commonKt.a(this.info as SafeCollector<*>, p1 as Int, p2 as Rd.k)
            2 -> {
                val adapter = this.info as ImageListHolder
                val list = p1 as List<*>
                val index = p2 as Int
                // showImages takes the index first and the list second, the reverse of the order
                // in which they arrive here.
                adapter.imagePicker.showImages(index, list)
            }
            4 -> {
                val stateHolder = this.info as U0<*>
                val composer = p1 as L0.n_2
                val changed = p2 as Int
                // K receives the low bit of changed and whether its two low bits differ from 2.
                // For example, changed = 2 gives (0, false) and changed = 3 gives (1, true). When
                // K returns false, the branch only calls N.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    // Passes the name of the held ReportUserState's uiModel to d3_2.b, using the
                    // style read through composer.k(f3_2.b). A held value of another type throws
                    // ClassCastException here.
                    d3_2.b(
                        (stateHolder.value as ReportUserState).uiModel.name, null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, (composer.k(f3_2.b) as e3_2).j, composer, 0, 0, 65534
                    )
                } else {
                    composer.N()
                }
            }
            5 -> {
                val fragment = this.info as EventDetailFragment
                val locals = p1 as L0.n_2
                val localChanged = p2 as Int
                if (locals.K(localChanged and 1, (localChanged and 3) != 2)) {
                    val event: Event?
                    if (Build.VERSION.SDK_INT >= 33) {
                        val bundle = fragment.L
                        event = if (bundle != null) {
                            BundleHelper.getSerializableEventDetails(bundle) as Event?
                        } else {
                            null
                        }
                    } else {
                        val bundle = fragment.L
                        val serializable = bundle?.getSerializable("event_details")
                        event = serializable as Event?
                    }
                    // Without an event, only T(1032050602) is called and no screen is built. Both
                    // paths then end at locals.p(false).
                    if (event == null) {
                        locals.T(1032050602)
                    } else {
                        locals.T(1032050603)
                        val viewmodel = fragment.viewModel
                        // The event and then its participants, by event.id, are loaded on every
                        // pass that reaches this branch, not only the first.
                        viewmodel.loadEvent(event)
                        val viewmodel2 = fragment.viewModel
                        val request = event.id
                        viewmodel2.loadParticipants(request)
                        val changedBack = locals.i(fragment)
                        var onBack = locals.H()
                        // The callback is built and stored with e0 only when i(fragment) is true
                        // or H() returns the L0.j_2.a marker; otherwise the value H() returned is
                        // reused. Each callback below follows this pattern.
                        if (changedBack || onBack === L0.j_2.a) {
                            onBack = EventDetailsCallback(fragment, 0)
                            locals.e0(onBack)
                        }
                        val liveDataState = L0.b_2.e(fragment.viewModel.uiState, locals, 0)
                        val changedAttend = locals.i(fragment)
                        var onAttend = locals.H()
                        if (changedAttend || onAttend === L0.j_2.a) {
                            onAttend = EventDetailsCallback(fragment, 1)
                            locals.e0(onAttend)
                        }
                        val changedDecline = locals.i(fragment)
                        var onDecline = locals.H()
                        if (changedDecline || onDecline === L0.j_2.a) {
                            onDecline = EventDetailsCallback(fragment, 2)
                            locals.e0(onDecline)
                        }
                        // Read directly on each pass rather than kept in a stored slot.
                        val isFeatureEnabled = fragment.viewModel.featureManager.isEnabled()
                        // Both lists are passed with an empty list as the starting value and flag
                        // 48.
                        val adminState = android.support.v4.media.session.b_2.l(
                            fragment.viewModel.adminList, emptyList<Any?>(), locals, 48
                        )
                        val attendingState = android.support.v4.media.session.b_2.l(
                            fragment.viewModel.attendingList, emptyList<Any?>(), locals, 48
                        )
                        val changedLabels = locals.i(fragment)
                        var onLabels = locals.H()
                        if (changedLabels || onLabels === L0.j_2.a) {
                            onLabels = DispatchingLambda(fragment, 11)
                            locals.e0(onLabels)
                        }
                        // onPost also depends on the event, which EventDetailsAction captures
                        // along with the fragment, so it is rebuilt when either check reports
                        // true.
                        val changedPost = locals.i(fragment) or locals.g(event)
                        var onPost = locals.H()
                        if (changedPost || onPost === L0.j_2.a) {
                            onPost = EventDetailsAction(24, fragment, event)
                            locals.e0(onPost)
                        }
                        EventDetailsScreen(
                            event, onBack as () -> Unit, liveDataState, onAttend as () -> Unit,
                            onDecline as () -> Unit, isFeatureEnabled, adminState, attendingState,
                            onLabels as (Any?) -> Unit, onPost as (Any?) -> Unit, locals, 0
                        )
                    }
                    locals.p(false)
                } else {
                    locals.N()
                }
            }
            7 -> {
                val viewmodel = this.info as EventListViewModel
                val status = p1 as EventStatus
                val event = p2 as Event?
                if (event != null) {
                    viewmodel.updateStatus(event, status)
                }
            }
            8 -> {
                val fragment = this.info as SearchFragment
                val locals = p1 as L0.n_2
                val localChanged = p2 as Int
                if (locals.K(localChanged and 1, (localChanged and 3) != 2)) {
                    val queryFlow = fragment.viewModel.query
                    // The query flow's current value, d(), is passed along with the flow to build
                    // the snapshot.
                    val querySnapshot = android.support.v4.media.session.b_2.l(queryFlow, queryFlow.d(), locals, 0)
                    val imageUrlFormatter = fragment.imageUrlFormatter
                    // items and selected are read as values right away, so this pass sees the
                    // lists as they are now.
                    val items = L0.b_2.e(fragment.viewModel.items, locals, 0).value as List<*>
                    val selected = L0.b_2.e(fragment.viewModel.selected, locals, 0).value as List<*>
                    // Five callbacks share the build-or-reuse pattern. ClearSearchAction kinds 0,
                    // 1, 2 and SearchResultsHandler kinds 0, 1 each go to a fixed argument
                    // position of v_2.d, so swapping kinds swaps behaviours.
                    val deleteChanged = locals.i(fragment)
                    var onDelete = locals.H()
                    if (deleteChanged || onDelete === L0.j_2.a) {
                        onDelete = ClearSearchAction(fragment, 0)
                        locals.e0(onDelete)
                    }
                    val searchChanged = locals.i(fragment)
                    var onSearch = locals.H()
                    if (searchChanged || onSearch === L0.j_2.a) {
                        onSearch = SearchResultsHandler(fragment, 0)
                        locals.e0(onSearch)
                    }
                    val closeChanged = locals.i(fragment)
                    var onClose = locals.H()
                    if (closeChanged || onClose === L0.j_2.a) {
                        onClose = ClearSearchAction(fragment, 1)
                        locals.e0(onClose)
                    }
                    val queryChanged = locals.i(fragment)
                    var onQuery = locals.H()
                    if (queryChanged || onQuery === L0.j_2.a) {
                        onQuery = SearchResultsHandler(fragment, 1)
                        locals.e0(onQuery)
                    }
                    val openChanged = locals.i(fragment)
                    var onOpen = locals.H()
                    if (openChanged || onOpen === L0.j_2.a) {
                        onOpen = ClearSearchAction(fragment, 2)
                        locals.e0(onOpen)
                    }
                    kotlin.jvm.internal.v_2.d(
                        items, onDelete as () -> Unit, onSearch as (Any?) -> Unit, selected, onClose as () -> Unit,
                        onQuery as (Any?) -> Unit, onOpen as () -> Unit, imageUrlFormatter, querySnapshot, locals, 0
                    )
                } else {
                    locals.N()
                }
            }
            9 -> {
                val content = this.info as T0.c_2
                val composer = p1 as L0.n_2
                val salt = p2 as Int
                // Same bit test as kind 4. For example, salt = 1 passes (1, true) and the held
                // content runs with 0.
                if (composer.K(salt and 1, (salt and 3) != 2)) {
                    content.invoke(composer, 0)
                } else {
                    composer.N()
                }
            }
            10 -> {
                val capturedViewModel = this.info as TimelineCreateViewModel
                val composer = p1 as L0.n_2
                // The flags are cast but otherwise unused; PollContent receives L0.b_2.v(1)
                // instead, and kind 11 does the same for ContactContent.
                p2 as Int
                PollContent(capturedViewModel, composer, L0.b_2.v(1))
            }
            11 -> {
                val contactStateHolder = this.info as ContactState
                val composer = p1 as L0.n_2
                p2 as Int
                ContactContent(contactStateHolder, composer, L0.b_2.v(1))
            }
            12 -> {
                val adapter = this.info as ImagePicker
                val list = p1 as List<*>
                val index = p2 as Int
                adapter.showImages(index, list)
            }
            13 -> {
                val capturedViewHolder = this.info as TimelineItemViewHolder
                val list = p1 as List<*>
                val index = p2 as Int
                capturedViewHolder.imagePicker.showImages(index, list)
            }
            14 -> {
                val capturedViewHolder = this.info as TimelineDetailsHolder
                val list = p1 as List<*>
                val index = p2 as Int
                capturedViewHolder.imagePicker.showImages(index, list)
            }
            15 -> {
                val capturedViewModel = this.info as TranslationRepository
                val scope = p1 as L0.n_2
                val int = p2 as Int
                if (scope.K(int and 1, (int and 3) != 2)) {
                    // 8f serves both as the padding passed to a_2.i and as the width of the spacer
                    // after the icon.
                    val boxAlignment = Y0.d_2.Z
                    val safePadding = x0.j_2.d
                    val spacing = 8f
                    val modifier = androidx.compose.foundation.layout.a_2.i(Y0.n_2.a, spacing)
                    val measureBlocks = b0_2.a(safePadding, boxAlignment, scope, 54)
                    val stateIndex = scope.P
                    val capturedComposer = scope.m()
                    val from = Y0.a_2.c(scope, modifier)
                    val factory = x1.j_2.b
                    // After X(), l(factory) is called when scope.O is true and h0() otherwise.
                    // Three r calls then pass measureBlocks, capturedComposer and from with keys
                    // f, e and d of x1.j_2.
                    scope.X()
                    if (scope.O) {
                        scope.l(factory)
                    } else {
                        scope.h0()
                    }
                    L0.b_2.r(scope, measureBlocks, x1.j_2.f)
                    L0.b_2.r(scope, capturedComposer, x1.j_2.e)
                    val keyHashSetter = x1.j_2.g
                    // s runs with stateIndex only when O is true or the value stored in H()
                    // differs from stateIndex.
                    if (scope.O || scope.H() != stateIndex) {
                        P2.a_2.s(stateIndex, scope, stateIndex, keyHashSetter)
                    }
                    L0.b_2.r(scope, from, x1.j_2.d)
                    val icon = android.support.v4.media.session.b_2.p(2131231278, scope, 6)
                    val focusedBrushA = f1.q_2.b
                    M0_2.a(
                        icon, "Poll Icon", androidx.compose.foundation.layout.c_2.g(Y0.n_2.a, 24f), focusedBrushA, scope,
                        3504, 0
                    )
                    x0.b_2.c(scope, androidx.compose.foundation.layout.c_2.j(Y0.n_2.a, spacing))
                    // TranslationRepositoryImpl is an import alias of TranslationRepository, so
                    // this cast always succeeds once the first cast has.
                    val any = (capturedViewModel as TranslationRepositoryImpl).getString(2131952780)
                    val composedStyle = (scope.k(f3_2.b) as e3_2).i
                    // The values 15, 20 and 400 go through J2.a_2.o and M1.t_2 before I1.L_2.a
                    // combines them with composedStyle.
                    val stateD = J2.a_2.o(15)
                    val stateCValue = J2.a_2.o(20)
                    val stateBValue = M1.t_2(400)
                    d3_2.b(
                        any, null, focusedBrushA, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        I1.L_2.a(
                            composedStyle, a.a_2.d(2131099752, scope), stateD, stateBValue, 0L, stateCValue, null,
                            16646136
                        ),
                        scope, 384, 0, 65530
                    )
                    // This branch ends with p(true), where kind 5 calls p(false).
                    scope.p(true)
                } else {
                    scope.N()
                }
            }
            16 -> {
                val safeDialog = this.info as DatePickerDialog
                val scope = p1 as L0.n_2
                val int = p2 as Int
                if (scope.K(int and 1, (int and 3) != 2)) {
                    val icon = android.support.v4.media.session.b_2.p(2131230921, scope, 6)
                    val modifier = androidx.compose.foundation.layout.c_2.g(Y0.n_2.a, 24f)
                    // The click callback depends on the dialog: DatePickerCallbacks kind 28 is
                    // rebuilt around safeDialog when i(safeDialog) is true or the slot holds the
                    // marker.
                    val stateIndex = scope.i(safeDialog)
                    var focused = scope.H()
                    if (stateIndex || focused === L0.j_2.a) {
                        focused = DatePickerCallbacks(safeDialog, 28)
                        scope.e0(focused)
                    }
                    M0_2.a(
                        icon, "Select Date",
                        androidx.compose.foundation.a_2.e(modifier, false, null, focused as () -> Unit, 7),
                        0L, scope, 48, 8
                    )
                } else {
                    scope.N()
                }
            }
            17 -> {
                val stateHolder = this.info as L0.X_2<*>
                val composer = p1 as L0.n_2
                val changed = p2 as Int
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val icon = android.support.v4.media.session.b_2.p(2131231037, composer, 6)
                    // Unlike the branches above, there is no dependency check here: StateCallbacks
                    // kind 4 is built only when the slot holds the L0.j_2.a marker.
                    var clickState = composer.H()
                    if (clickState === L0.j_2.a) {
                        clickState = StateCallbacks(stateHolder, 4)
                        composer.e0(clickState)
                    }
                    M0_2.a(
                        icon, "Expand",
                        androidx.compose.foundation.a_2.e(Y0.n_2.a, false, null, clickState as () -> Unit, 7),
                        0L, composer, 48, 8
                    )
                } else {
                    composer.N()
                }
            }
            18 -> {
                val builder = this.info as xc.L_2
                val key = p1 as String
                val value = p2 as List<String>
                // Adds every string of the list under key through the builder's i field.
                builder.i.appendAll(key, value)
            }
            19 -> {
                val capturedImageList = this.info as ImageListScreen
                val list = p1 as List<*>
                val index = p2 as Int
                capturedImageList.imagePicker.showImages(index, list)
            }
            else -> throw IllegalArgumentException("MergedUiLambda kind $id")
        }
        // Every branch reaches this point except 1, which returned earlier, and unknown ids, which
        // threw.
        return Unit
    }
}
