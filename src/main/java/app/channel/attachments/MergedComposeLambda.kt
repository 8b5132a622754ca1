/*
 * Holds one class, MergedComposeLambda, whose invoke picks a body by caseId and runs it with the
 * three values stored at construction plus the two invoke arguments. Most bodies cast p1 to L0.n_2
 * and p2 to Int, pass the stored values to a function such as an image grid, poll options, the
 * dashboard widgets, kudos content or a timeline item, and return Unit. The gated bodies first
 * call n.K with bits of p2, and when it returns false they call only n.N. The others call their
 * function directly. Handlers passed down are taken from n.H and rebuilt only when n.i returns
 * true or n.H returned L0.j_2.a. The only state is the four constructor values, all vals, so one
 * instance can be invoked any number of times.
 */
package app.channel.attachments

import android.text.SpannableStringBuilder
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.lambdas.ButtonAnimator
import app.lambdas.ImageSourceLambda
import app.event.detail.ImageGalleryKt
import app.form.ui.FormAppComposablesKt
import app.kudos.KudosViewModel
import app.home.ui.HomeUtils
import app.home.widgets.HomeWidgets
import app.belrorel.SenderSelectViewModel
import app.chat.TimelineUIListItem
import app.model2.TimelineItem
import app.model2.PluginWidgetSettings
import app.model2.ImageSource
import app.timeline2.TimelineItemViewHolder
import app.timeline2.TimelineDetailsHolder
import app.timeline.details.BaseTimelineDetailsFragment
import app.timeline.details.SharedPostFragment
import app.timeline.details.TimelineItemWithMentions
import app.shareitem.ShareItemUiModel
import app.ui.widget.MediaWidgetViewHolder
import app.ui.widget.WidgetHostFragment
import app.ui.widget.PluginHeightUpdate
import app.ui.widget.InitPluginCoroutine
import app.widget.model.PluginWidgetUiModel
import app.datastore.ChangedRowsCounter
import app.datastore.AppText
import analytics.CacheListener
import app.pages.PagesWidgets
import app.communities.CommunitiesWidget
import app.home.lambda.ChartEntry
import app.animation.AnimationJob
import app.executors.AppBarScaffold
import app.theme.ComposeFactories
import app.header.InfoHeader
import dashboard.DashboardFragment
import dashboard.HomeTranslationsUiModel
import dashboard.DashboardNavigation
import dashboard.DashboardRefreshHandler
import dashboard.DashboardItemClickHandler
import model.response.DashboardOrderResponseItem
import model.response.KudosCategory
import com.quaranix.messenger.android.io.model.receive.PollDataResponse
import com.quaranix.messenger.android.feature.widgets.viewholders.PostMessageResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Shared lambda for several call sites; [caseId] selects the body.
 */
/**
 * Kinds of ComposeLambda, an R8-merged lambda class, that no file of the tree creates (0 to 3 and 5 to 15:
 * Compose content of image galleries, polls, home, dashboard, kudos and widget screens on minified runtime
 * names). They go back into ComposeLambda as a creating site comes in.
 */
class MergedComposeLambda(
    val caseId: Int,
    val firstArg: Any,
    val secondArg: Any,
    val thirdArg: Any,
) : (Any?, Any?) -> Any {

    // The first value is ignored.
    constructor(ignored: Int, caseId: Int, firstArg: Any, secondArg: Any, thirdArg: Any) :
        this(caseId, firstArg, secondArg, thirdArg)

    /**
     * Each branch casts firstArg, secondArg and thirdArg to the types its case expects, and p1 and
     * p2 to the host object and an Int (two Floats for case 9). A mismatch throws
     * ClassCastException before any drawing call runs. Every branch returns Unit, so the Any
     * return type only satisfies the function type.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any {
        // Case 4 has no branch of its own. caseId 4, like 15 or any other unlisted value, falls to
        // the last else branch, which needs three strings.
        when (caseId) {
            // Shows a single ImageSource as a one-item image grid. The loader comes from the
            // ImageListHolder and the URL formatter from the ImageItemHolder.
            0 -> {
                val p0 = firstArg as ImageSource
                val h = secondArg as ImageListHolder
                val j = thirdArg as ImageItemHolder
                val n = p1 as L0.n_2
                val intValue = p2 as Int
                // The gate passes two values taken from p2: its low bit, and whether its low two
                // bits differ from 2. For p2 = 2 that gives 0 and false, for p2 = 3 it gives 1 and
                // true, and for p2 = 0 it gives 0 and true. Only when n.K returns true is the grid
                // drawn.
                if (n.K(intValue and 1, (intValue and 3) != 2)) {
                    val list = listOf(p0)
                    val y0 = h.imageLoader
                    val d = j.imageUrlFormatter
                    // n.i(j) is called on every gated pass. A new ButtonAnimator(j, 2) is built
                    // only when it returns true or n.H returned L0.j_2.a. In any other pass the
                    // object n.H returned is passed on unchanged.
                    val i2 = n.i(j)
                    var o4 = n.H()
                    if (i2 || o4 == L0.j_2.a) {
                        o4 = ButtonAnimator(j, 2)
                        n.e0(o4)
                    }
                    // The handler is cast to a two-argument function, so whatever n.H returned
                    // must have that type or the cast throws here.
                    ImageGalleryKt.showImageGrid(list, y0, d, o4 as (Any?, Any?) -> Unit, n, 0)
                } else {
                    n.N()
                }
                return Unit
            }
            // Draws the poll options with no gate. p2 is only type-checked, and the Int passed on
            // is what L0.b_2.v(1) returns, not p2 itself.
            1 -> {
                val list = firstArg as List<*>
                val response = secondArg as PollDataResponse
                val k1 = thirdArg as be.k
                val n = p1 as L0.n_2
                p2 as Int
                HomeUtils.PollOptions(list, response, k1, n, L0.b_2.v(1))
                return Unit
            }
            // Has the same shape as case 1, here for the chip section of the sender selection. The
            // two be.a_2 values are passed on in the order they were stored.
            2 -> {
                val c = firstArg as SenderSelectViewModel
                val a = secondArg as be.a_2
                val a1 = thirdArg as be.a_2
                val n = p1 as L0.n_2
                p2 as Int
                HomeWidgets.ChipSection(c, a, a1, n, L0.b_2.v(1))
                return Unit
            }
            // Works like case 0 but for a media widget holder. The ArrayList in firstArg is what
            // the grid shows, while thirdArg only goes into the click handler, so the two lists
            // can differ.
            3 -> {
                val list = firstArg as ArrayList<*>
                val l1 = secondArg as MediaWidgetViewHolder
                val list1 = thirdArg as ArrayList<*>
                val n = p1 as L0.n_2
                val intValue = p2 as Int
                if (n.K(intValue and 1, (intValue and 3) != 2)) {
                    val i = l1.coilImageLoader
                    val d = l1.imageUrlFormatter
                    // Uses or rather than ||, so n.i runs on both l1 and list1 in every gated
                    // pass, even when the first call already returned true. A new
                    // ImageSourceLambda(10, l1, list1) is made when either call is true or n.H
                    // returned L0.j_2.a.
                    val z1 = n.i(l1) or n.i(list1)
                    var o4 = n.H()
                    if (z1 || o4 == L0.j_2.a) {
                        o4 = ImageSourceLambda(10, l1, list1)
                        n.e0(o4)
                    }
                    ImageGalleryKt.showImageGrid(list, i, d, o4 as (Any?, Any?) -> Unit, n, 0)
                } else {
                    n.N()
                }
                return Unit
            }
            // Draws the dashboard: an optional title, then one widget for each visible entry of
            // the order list in u, in list order. m supplies the view model's flows and every
            // handler. u1 supplies the Boolean that only the launchpad receives.
            5 -> {
                val m = firstArg as DashboardFragment
                val u = secondArg as L0.U0
                val u1 = thirdArg as L0.U0
                val n = p1 as L0.n_2
                val intValue = p2 as Int
                if (n.K(intValue and 1, (intValue and 3) != 2)) {
                    val c1 = androidx.compose.foundation.layout.c_2.c
                    // policy, k0 and q are all computed before n.X. i2 is read from n.P before n.X
                    // as well, because it is compared with n.H further down.
                    val policy = x0.r_2.a(x0.j_2.c, Y0.d_2.o0, n, 0)
                    val i2 = n.P
                    val k0 = n.m()
                    val q = Y0.a_2.c(n, c1)
                    val factory = x1.j_2.b
                    n.X()
                    if (n.O) {
                        n.l(factory)
                    } else {
                        n.h0()
                    }
                    // The policy, k0 and the modifier q are each passed to L0.b_2.r with their own
                    // x1.j_2 value, in this order, with q last.
                    L0.b_2.r(n, policy, x1.j_2.f)
                    L0.b_2.r(n, k0, x1.j_2.e)
                    val g2 = x1.j_2.g
                    // P2.a_2.s runs only when n.O is true or n.H differs from the i2 read above.
                    if (n.O || n.H() != i2) {
                        P2.a_2.s(i2, n, i2, g2)
                    }
                    L0.b_2.r(n, q, x1.j_2.d)
                    // The title is drawn only when navArgs.mode is not exactly "TIMELINE". The
                    // comparison is case-sensitive, so a mode of "timeline" still shows the title.
                    // The text is the title of the HomeTranslationsUiModel read from
                    // translationsState through L0.b_2.e.
                    if (m.navArgs.mode != "TIMELINE") {
                        n.T(-296467982)
                        AppText.Text((L0.b_2.e(m.viewModel.translationsState, n, 0).value as HomeTranslationsUiModel).title, n, 0)
                    } else {
                        n.T(-302445743)
                    }
                    // On every path each n.T call is paired with exactly one n.p(false): the two
                    // title branches here, the two list branches at the end of the list, and
                    // inside the loop both the per-entry call and each widget branch.
                    n.p(false)
                    // An empty order list skips the loop but still runs its own n.T/n.p pair.
                    // u.value must be a Collection, or this cast throws.
                    if (!(u.value as Collection<*>).isEmpty()) {
                        n.T(-296053791)
                        // The cast to Iterable of DashboardOrderResponseItem is unchecked. An
                        // element of another type throws only when item.visible is read. Entries
                        // are drawn in the order of u.value, so a type that appears twice is drawn
                        // twice.
                        for (item in u.value as Iterable<DashboardOrderResponseItem>) {
                            // An entry with visible set to false draws nothing. A visible entry
                            // whose type matches none of the eight strings below also draws
                            // nothing. Both paths use the same n.T constant.
                            if (item.visible) {
                                n.T(-376569229)
                                // Types are matched as exact strings, so "News" or a type with a
                                // trailing space falls to the else branch.
                                when (item.type) {
                                    "time-off" -> {
                                        n.T(-370384326)
                                        // The time-off widget needs no handlers. It gets the
                                        // translations, the entry and the time-off state straight
                                        // from the view model.
                                        ChangedRowsCounter.TimeOffWidget(m.viewModel.translationsState, item, m.viewModel.timeOffState, n, 0)
                                        n.p(false)
                                    }
                                    "upcoming-events" -> {
                                        // Builds five handlers in the same way, with n.i(m) called
                                        // once for each. DashboardNavigation is made with 8, 9, 11
                                        // and 12 for the four be.a_2 slots, and
                                        // DashboardItemClickHandler with 4 for the two-argument
                                        // slot. The card receives translations, the entry, the
                                        // events and their status first, then the handlers in the
                                        // order a, function, a1, a3 and o9.
                                        n.T(-371359338)
                                        val flow = m.viewModel.translationsState
                                        val flow1 = m.viewModel.upcomingEventsState
                                        val flow2 = m.viewModel.upcomingEventsStatus
                                        val i3 = n.i(m)
                                        var o4 = n.H()
                                        if (i3 || o4 == L0.j_2.a) {
                                            o4 = DashboardNavigation(m, 8)
                                            n.e0(o4)
                                        }
                                        val a = o4 as be.a_2
                                        val i4 = n.i(m)
                                        var o5 = n.H()
                                        if (i4 || o5 == L0.j_2.a) {
                                            o5 = DashboardItemClickHandler(m, 4)
                                            n.e0(o5)
                                        }
                                        val function = o5 as (Any?, Any?) -> Unit
                                        val i5 = n.i(m)
                                        var o6 = n.H()
                                        if (i5 || o6 == L0.j_2.a) {
                                            o6 = DashboardNavigation(m, 9)
                                            n.e0(o6)
                                        }
                                        val a1 = o6 as be.a_2
                                        val i6 = n.i(m)
                                        var o7 = n.H()
                                        if (i6 || o7 == L0.j_2.a) {
                                            o7 = DashboardNavigation(m, 11)
                                            n.e0(o7)
                                        }
                                        val a3 = o7 as be.a_2
                                        val i7 = n.i(m)
                                        var o9 = n.H()
                                        if (i7 || o9 == L0.j_2.a) {
                                            o9 = DashboardNavigation(m, 12)
                                            n.e0(o9)
                                        }
                                        HomeUtils.EventCard(flow, item, flow1, flow2, a, function, a1, a3, o9 as be.a_2, n, 0)
                                        n.p(false)
                                    }
                                    "my-pages" -> {
                                        // Builds six handlers: DashboardNavigation with 20 and 21,
                                        // DashboardItemClickHandler with 7, DashboardNavigation
                                        // with 0 and 1, and DashboardRefreshHandler with 0, which
                                        // is cast to be.k. translationsState goes after all of
                                        // them, just before n.
                                        n.T(-374532405)
                                        val flow = m.viewModel.myPagesState
                                        val i3 = n.i(m)
                                        var o4 = n.H()
                                        if (i3 || o4 == L0.j_2.a) {
                                            o4 = DashboardNavigation(m, 20)
                                            n.e0(o4)
                                        }
                                        val a = o4 as be.a_2
                                        val i4 = n.i(m)
                                        var o5 = n.H()
                                        if (i4 || o5 == L0.j_2.a) {
                                            o5 = DashboardNavigation(m, 21)
                                            n.e0(o5)
                                        }
                                        val a1 = o5 as be.a_2
                                        val i5 = n.i(m)
                                        var o6 = n.H()
                                        if (i5 || o6 == L0.j_2.a) {
                                            o6 = DashboardItemClickHandler(m, 7)
                                            n.e0(o6)
                                        }
                                        val function = o6 as (Any?, Any?) -> Unit
                                        val i6 = n.i(m)
                                        var o7 = n.H()
                                        if (i6 || o7 == L0.j_2.a) {
                                            o7 = DashboardNavigation(m, 0)
                                            n.e0(o7)
                                        }
                                        val a3 = o7 as be.a_2
                                        val i7 = n.i(m)
                                        var o9 = n.H()
                                        if (i7 || o9 == L0.j_2.a) {
                                            o9 = DashboardNavigation(m, 1)
                                            n.e0(o9)
                                        }
                                        val a4 = o9 as be.a_2
                                        val i8 = n.i(m)
                                        var o10 = n.H()
                                        if (i8 || o10 == L0.j_2.a) {
                                            o10 = DashboardRefreshHandler(m, 0)
                                            n.e0(o10)
                                        }
                                        PagesWidgets.MyPages(item, flow, a, a1, function, a3, a4, o10 as be.k, m.viewModel.translationsState, n, 0)
                                        n.p(false)
                                    }
                                    "launchpad" -> {
                                        // u1.value is cast to Boolean only here. A u1 holding
                                        // anything else throws only when a visible launchpad entry
                                        // is present. The view model itself goes in as b, after
                                        // the four handlers.
                                        n.T(-376663376)
                                        val b = m.viewModel
                                        val booleanValue = u1.value as Boolean
                                        val i3 = n.i(m)
                                        var o4 = n.H()
                                        if (i3 || o4 == L0.j_2.a) {
                                            o4 = DashboardNavigation(m, 18)
                                            n.e0(o4)
                                        }
                                        val a = o4 as be.a_2
                                        val i4 = n.i(m)
                                        var o5 = n.H()
                                        if (i4 || o5 == L0.j_2.a) {
                                            o5 = DashboardItemClickHandler(m, 1)
                                            n.e0(o5)
                                        }
                                        val function = o5 as (Any?, Any?) -> Unit
                                        val i5 = n.i(m)
                                        var o6 = n.H()
                                        if (i5 || o6 == L0.j_2.a) {
                                            o6 = DashboardNavigation(m, 10)
                                            n.e0(o6)
                                        }
                                        val a1 = o6 as be.a_2
                                        val i6 = n.i(m)
                                        var o7 = n.H()
                                        if (i6 || o7 == L0.j_2.a) {
                                            o7 = DashboardNavigation(m, 13)
                                            n.e0(o7)
                                        }
                                        HomeWidgets.Launchpad(a, function, a1, o7 as be.a_2, b, booleanValue, n, 0)
                                        n.p(false)
                                    }
                                    "trending-articles" -> {
                                        // Uses the same J2.a_2.c call as news and recent content.
                                        // Here the translations come first and the articles third,
                                        // null fills the sixth slot, and the two trailing Ints are
                                        // 0 and 32.
                                        n.T(-372901092)
                                        val flow = m.viewModel.trendingArticlesState
                                        val flow1 = m.viewModel.translationsState
                                        val i3 = n.i(m)
                                        var o4 = n.H()
                                        if (i3 || o4 == L0.j_2.a) {
                                            o4 = DashboardNavigation(m, 4)
                                            n.e0(o4)
                                        }
                                        val a = o4 as be.a_2
                                        val i4 = n.i(m)
                                        var o5 = n.H()
                                        if (i4 || o5 == L0.j_2.a) {
                                            o5 = DashboardNavigation(m, 5)
                                            n.e0(o5)
                                        }
                                        val a1 = o5 as be.a_2
                                        val i5 = n.i(m)
                                        var o6 = n.H()
                                        if (i5 || o6 == L0.j_2.a) {
                                            o6 = DashboardItemClickHandler(m, 2)
                                            n.e0(o6)
                                        }
                                        J2.a_2.c(flow1, item, flow, a, a1, null, o6 as (Any?, Any?) -> Unit, n, 0, 32)
                                        n.p(false)
                                    }
                                    "news" -> {
                                        // Unlike the other two J2.a_2.c calls, news fills both the
                                        // sixth and the seventh slot, with function and a
                                        // CacheListener, and passes the Ints 1572864 and 0.
                                        n.T(-372167167)
                                        val flow = m.viewModel.translationsState
                                        val flow1 = m.viewModel.newsState
                                        val i3 = n.i(m)
                                        var o4 = n.H()
                                        if (i3 || o4 == L0.j_2.a) {
                                            o4 = DashboardNavigation(m, 6)
                                            n.e0(o4)
                                        }
                                        val a = o4 as be.a_2
                                        val i4 = n.i(m)
                                        var o5 = n.H()
                                        if (i4 || o5 == L0.j_2.a) {
                                            o5 = DashboardNavigation(m, 7)
                                            n.e0(o5)
                                        }
                                        val a1 = o5 as be.a_2
                                        val i5 = n.i(m)
                                        var o6 = n.H()
                                        if (i5 || o6 == L0.j_2.a) {
                                            o6 = DashboardItemClickHandler(m, 3)
                                            n.e0(o6)
                                        }
                                        val function = o6 as (Any?, Any?) -> Unit
                                        // The CacheListener(17) does not take m, so no n.i check
                                        // guards it. It is built only when n.H returned L0.j_2.a.
                                        var o7 = n.H()
                                        if (o7 == L0.j_2.a) {
                                            o7 = CacheListener(17)
                                            n.e0(o7)
                                        }
                                        J2.a_2.c(flow, item, flow1, a, a1, function, o7 as (Any?, Any?) -> Unit, n, 1572864, 0)
                                        n.p(false)
                                    }
                                    "recent-content" -> {
                                        // Has the same call shape as trending articles.
                                        // recentContentState goes third, and
                                        // DashboardItemClickHandler with 0 goes in the seventh
                                        // slot.
                                        n.T(-373591307)
                                        val flow = m.viewModel.translationsState
                                        val recentContent = m.viewModel.recentContentState
                                        val i3 = n.i(m)
                                        var o4 = n.H()
                                        if (i3 || o4 == L0.j_2.a) {
                                            o4 = DashboardNavigation(m, 2)
                                            n.e0(o4)
                                        }
                                        val a = o4 as be.a_2
                                        val i4 = n.i(m)
                                        var o5 = n.H()
                                        if (i4 || o5 == L0.j_2.a) {
                                            o5 = DashboardNavigation(m, 3)
                                            n.e0(o5)
                                        }
                                        val a1 = o5 as be.a_2
                                        val i5 = n.i(m)
                                        var o6 = n.H()
                                        if (i5 || o6 == L0.j_2.a) {
                                            o6 = DashboardItemClickHandler(m, 0)
                                            n.e0(o6)
                                        }
                                        J2.a_2.c(flow, item, recentContent, a, a1, null, o6 as (Any?, Any?) -> Unit, n, 0, 32)
                                        n.p(false)
                                    }
                                    "my-communities" -> {
                                        // The largest set of handlers: seven, built in the same
                                        // n.i(m)/n.H pattern. They include DashboardRefreshHandler
                                        // with 2 as be.k. The entry goes first, then the
                                        // communities and their status, the handlers, and the
                                        // translations last.
                                        n.T(-375741033)
                                        val communities = m.viewModel.myCommunitiesState
                                        val communitiesStatus = m.viewModel.myCommunitiesStatus
                                        val flow = m.viewModel.translationsState
                                        val i3 = n.i(m)
                                        var o4 = n.H()
                                        if (i3 || o4 == L0.j_2.a) {
                                            o4 = DashboardNavigation(m, 14)
                                            n.e0(o4)
                                        }
                                        val a = o4 as be.a_2
                                        val i4 = n.i(m)
                                        var o5 = n.H()
                                        if (i4 || o5 == L0.j_2.a) {
                                            o5 = DashboardNavigation(m, 15)
                                            n.e0(o5)
                                        }
                                        val a1 = o5 as be.a_2
                                        val i5 = n.i(m)
                                        var o6 = n.H()
                                        if (i5 || o6 == L0.j_2.a) {
                                            o6 = DashboardItemClickHandler(m, 5)
                                            n.e0(o6)
                                        }
                                        val function = o6 as (Any?, Any?) -> Unit
                                        val i6 = n.i(m)
                                        var o7 = n.H()
                                        if (i6 || o7 == L0.j_2.a) {
                                            o7 = DashboardNavigation(m, 16)
                                            n.e0(o7)
                                        }
                                        val a3 = o7 as be.a_2
                                        val i7 = n.i(m)
                                        var o9 = n.H()
                                        if (i7 || o9 == L0.j_2.a) {
                                            o9 = DashboardNavigation(m, 17)
                                            n.e0(o9)
                                        }
                                        val a4 = o9 as be.a_2
                                        val i8 = n.i(m)
                                        var o10 = n.H()
                                        if (i8 || o10 == L0.j_2.a) {
                                            o10 = DashboardRefreshHandler(m, 2)
                                            n.e0(o10)
                                        }
                                        val k1 = o10 as be.k
                                        val i9 = n.i(m)
                                        var o11 = n.H()
                                        if (i9 || o11 == L0.j_2.a) {
                                            o11 = DashboardNavigation(m, 19)
                                            n.e0(o11)
                                        }
                                        CommunitiesWidget.MyCommunities(item, communities, communitiesStatus, a, a1, function, a3, a4, k1, o11 as be.a_2, flow, n, 0)
                                        n.p(false)
                                    }
                                    else -> {
                                        // An unknown type only runs an n.T/n.p pair, with the same
                                        // constant used for a hidden entry.
                                        n.T(-383045904)
                                        n.p(false)
                                    }
                                }
                            } else {
                                n.T(-383045904)
                            }
                            n.p(false)
                        }
                    } else {
                        n.T(-302445743)
                    }
                    n.p(false)
                    // n.p(true) comes once, after every n.p(false) of the column has run.
                    n.p(true)
                } else {
                    n.N()
                }
                return Unit
            }
            // Calls the same TimeOffWidget as the time-off entry of case 5, but with stored
            // arguments instead of the view model's flows. p2 is only type-checked.
            6 -> {
                val flow = firstArg as StateFlow<*>
                val n = secondArg as DashboardOrderResponseItem
                val flow1 = thirdArg as StateFlow<*>
                val n1 = p1 as L0.n_2
                p2 as Int
                ChangedRowsCounter.TimeOffWidget(flow, n, flow1, n1, L0.b_2.v(1))
                return Unit
            }
            // Shows kudos content for two KudosCategory values, which are passed on in stored
            // order.
            7 -> {
                val v = firstArg as KudosViewModel
                val j1 = secondArg as KudosCategory
                val j11 = thirdArg as KudosCategory
                val n = p1 as L0.n_2
                p2 as Int
                FormAppComposablesKt.KudosContent(v, j1, j11, n, L0.b_2.v(1))
                return Unit
            }
            // The scaffold gets L0.b_2.v(385), where the other ungated cases pass v(1). p2 is
            // cast, but its value is not used.
            8 -> {
                val e = firstArg as ChartEntry
                val c = secondArg as V0.c_2
                val c1 = thirdArg as T0.c_2
                val n = p1 as L0.n_2
                p2 as Int
                AppBarScaffold.Scaffold(e, c, c1, n, L0.b_2.v(385))
                return Unit
            }
            // The only case with Float arguments. p1 goes to AnimationJob, while p2 is cast to
            // Float and then dropped, and no L0.n_2 is involved. launch does not wait for the job,
            // so invoke returns Unit while the job may still be running in the scope.
            9 -> {
                val scope = firstArg as CoroutineScope
                val d0 = secondArg as r0.d0_2
                val e = thirdArg as ChartEntry
                val floatValue = p1 as Float
                p2 as Float
                scope.launch(block = AnimationJob(floatValue, d0, e, null))
                return Unit
            }
            // Wraps a timeline row in AppTheme. n.R receives a constant and t1.id before the theme
            // call, and n.p(false) follows it. The themed content comes from ImageSourceLambda(16)
            // built with the list item and the view holder.
            10 -> {
                val t1 = firstArg as TimelineItem
                val l1 = secondArg as TimelineUIListItem
                val t = thirdArg as TimelineItemViewHolder
                val n = p1 as L0.n_2
                val intValue = p2 as Int
                if (n.K(intValue and 1, (intValue and 3) != 2)) {
                    n.R(-31305812, t1.id)
                    ComposeFactories.AppTheme(false, T0.h_2.d(2006368125, ImageSourceLambda(16, l1, t), n), n, 48)
                    n.p(false)
                } else {
                    n.N()
                }
                return Unit
            }
            // Does the same as case 10 for the detail holder, with its own constants and
            // ImageSourceLambda(18).
            11 -> {
                val t1 = firstArg as TimelineItem
                val l1 = secondArg as TimelineUIListItem
                val w = thirdArg as TimelineDetailsHolder
                val n = p1 as L0.n_2
                val intValue = p2 as Int
                if (n.K(intValue and 1, (intValue and 3) != 2)) {
                    n.R(-1785185341, t1.id)
                    ComposeFactories.AppTheme(false, T0.h_2.d(1501738708, ImageSourceLambda(18, l1, w), n), n, 48)
                    n.p(false)
                } else {
                    n.N()
                }
                return Unit
            }
            // Draws a timeline item's content through the fragment, then sets its share text. When
            // receivers exist, the text is markdown: an author shown as Author, an action text
            // "gave kudos to" and receiver names "Reader" give "**Author** gave kudos to Reader",
            // which markdownFormatter then formats.
            12 -> {
                val s = firstArg as BaseTimelineDetailsFragment
                val t1 = secondArg as TimelineItem
                val t = thirdArg as TimelineItemWithMentions
                val n = p1 as L0.n_2
                val intValue = p2 as Int
                if (n.K(intValue and 1, (intValue and 3) != 2)) {
                    s.TimelineItemContent(t1, t.mentions, false, null, n, 3456)
                    val list = t1.receivers
                    var builder: SpannableStringBuilder? = null
                    if (list != null) {
                        val displayName = t1.author.getDisplayName()
                        val e0 = s.translationsRepository
                        val q1 = t1.content
                        // If the content, its kudos or the category id is missing, the category id
                        // is null, and kudosActionText receives that null as it is.
                        val y = q1?.kudos
                        val a3 = y?.categoryId
                        val actionText = FormAppComposablesKt.kudosActionText(e0, a3)
                        val s1 = FormAppComposablesKt.receiverNames(list)
                        val s2 = "**$displayName** $actionText $s1"
                        builder = s.markdownFormatter.format(s2)
                    }
                    // updateShareText runs on every gated pass, whether or not receivers exist.
                    // Its last argument is true here and in case 13.
                    s.updateShareText(builder.toString(), t1, t.mentions, true)
                } else {
                    n.N()
                }
                return Unit
            }
            // Runs the same steps as case 12 for a shared post, through SharedPostContent and
            // updateSharedPostText.
            13 -> {
                val i = firstArg as SharedPostFragment
                val t1 = secondArg as TimelineItem
                val t = thirdArg as TimelineItemWithMentions
                val n = p1 as L0.n_2
                val intValue = p2 as Int
                if (n.K(intValue and 1, (intValue and 3) != 2)) {
                    i.SharedPostContent(t1, t.mentions, false, null, n, 3456)
                    val list = t1.receivers
                    var builder: SpannableStringBuilder? = null
                    if (list != null) {
                        val displayName = t1.author.getDisplayName()
                        val e0 = i.translationsRepository
                        val q1 = t1.content
                        val y = q1?.kudos
                        val a3 = y?.categoryId
                        val actionText = FormAppComposablesKt.kudosActionText(e0, a3)
                        val s1 = FormAppComposablesKt.receiverNames(list)
                        val s2 = "**$displayName** $actionText $s1"
                        builder = i.markdownFormatter.format(s2)
                    }
                    i.updateSharedPostText(builder.toString(), t1, t.mentions, true)
                } else {
                    n.N()
                }
                return Unit
            }
            // Shows a share item row. The model, a String and a be.k go on together with
            // L0.b_2.v(1).
            14 -> {
                val g = firstArg as ShareItemUiModel
                val s = secondArg as String
                val k1 = thirdArg as be.k
                val n = p1 as L0.n_2
                p2 as Int
                com.bumptech.glide.d_2.b(g, s, k1, n, L0.b_2.v(1))
                return Unit
            }
            else -> {
                // The last branch covers caseId 15, 4 and any value not matched above. It needs
                // three strings: the first two go to the header, and the third is drawn as text
                // below an image.
                val s = firstArg as String
                val s1 = secondArg as String
                val s2 = thirdArg as String
                val n = p1 as L0.n_2
                val intValue = p2 as Int
                if (n.K(intValue and 1, (intValue and 3) != 2)) {
                    val a3 = Y0.n_2.a
                    val q = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(a3, 1.0f), 16f)
                    // f is 8f and is used twice: in x0.j_2.g for the column's policy, and as the
                    // size in the second x0.b_2.c call. The first x0.b_2.c call uses 4f.
                    val f = 8f
                    val policy = x0.r_2.a(x0.j_2.g(f), Y0.d_2.o0, n, 6)
                    val i2 = n.P
                    val k0 = n.m()
                    val q1 = Y0.a_2.c(n, q)
                    val factory = x1.j_2.b
                    n.X()
                    if (n.O) {
                        n.l(factory)
                    } else {
                        n.h0()
                    }
                    L0.b_2.r(n, policy, x1.j_2.f)
                    L0.b_2.r(n, k0, x1.j_2.e)
                    val g2 = x1.j_2.g
                    if (n.O || n.H() != i2) {
                        P2.a_2.s(i2, n, i2, g2)
                    }
                    L0.b_2.r(n, q1, x1.j_2.d)
                    // The header takes s and s1. J0.j0.c then draws at full width (1.0f) with the
                    // color read into d1, between the 4f and 8f x0.b_2.c calls.
                    InfoHeader.Header(s, s1, n, 0)
                    x0.b_2.c(n, androidx.compose.foundation.layout.c_2.c(a3, 4f))
                    val d1 = a.a_2.d(2131100657, n)
                    J0.j0.c(androidx.compose.foundation.layout.c_2.b(a3, 1.0f), d1, 1f, 0.0f, n, 390, 8)
                    x0.b_2.c(n, androidx.compose.foundation.layout.c_2.c(a3, f))
                    val c = android.support.v4.media.session.b_2.p(2131231522, n, 0)
                    val p0 = Y0.d_2.p0
                    va.q_2.f(c, null, androidx.compose.foundation.layout.c_2.g(HorizontalAlignElement(p0), 50f),
                        null, null, 0.0f, null, n, 48, 120)
                    val element = HorizontalAlignElement(p0)
                    val o4 = J2.a_2.o(15)
                    val t = M1.t_2.D
                    val o5 = J2.a_2.o(20)
                    val d2 = a.a_2.d(2131100658, n)
                    // s2 is the text. Its style I1.L_2 is built from the color d2 and the sizes o4
                    // (15) and o5 (20). Most of the remaining arguments are zeros, nulls and
                    // false.
                    J0.d3_2.b(s2, element, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        I1.L_2(d2, o4, t, null, null, 0L, 3, o5, 16613368), n, 0, 0, 65532)
                    // As in case 5, the branch ends with a single n.p(true) after the image and
                    // the text.
                    n.p(true)
                } else {
                    n.N()
                }
                return Unit
            }
        }
    }
}
