package app.home.ui

import android.graphics.RectF
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.util.Linkify
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastForEach
import card.CardContainer
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.PollDataResponse
import com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import event.HomeEvent
import eventcard.EventCardContent
import imageurl.ImageUrlFormatter
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.http.parsing.Grammar
import io.ktor.util.appendAll
import io.ktor.utils.io.writer
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.io.Sink
import kotlinx.io.Source
import kotlinx.io.bytestring.ByteString
import kotlinx.io.bytestring.decodeToString
import kotlinx.io.readByteString
import kotlinx.io.readString
import link.ClickHandler
import linkify.LinkClickListener
import linkify.LinkTouchListener
import app.chat.ui.MentionMatchFilter
import linkify.TextLinks
import model.response.BlogArticleItem
import model.response.EventItem
import model.FileEntryItem
import model.HomeSection
import model.response.PageItem
import model.response.TimelineItem
import model.TimelineSource
import model.response.UserItem
import model.response.WikiArticleItem
import model.response.WorkspaceItem
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jsoup.nodes.TextNode
import placeholder.ShimmerPlaceholder
import placeholder.placeholderItem
import app.globalsearch.model.AppSearchItem
import app.globalsearch.model.AvatarSearchItem
import search.ChannelItem
import app.globalsearch.model.ExcerptSearchItem
import search.FileItem
import model.response.FormFieldBase
import app.globalsearch.model.ItemUiModel
import app.globalsearch.model.SearchItem
import app.globalsearch.model.SearchType
import section.SectionHeader
import dashboard.SectionUiState
import state.UiTranslations
import theme.AppTypography
import widget.EmptyStateCard
import widget.InvitesBanner

object HomeUtils {

    /**
     * Reads the array as x,y pairs and returns their bounding box, rounding each coordinate to one
     * decimal first. For example, 3.14 becomes round(31.4) = 31, then 3.1. A trailing unpaired
     * value is ignored because the loop reads index i-1 and i only while i is inside the array.
     */
    fun boundsOf(fs: FloatArray): RectF {
        // The box starts inverted, with left/top at +infinity and right/bottom at -infinity, so
        // the first pair sets all four sides.
        val r = RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
        run {
            var i = 1
            while (i < fs.size) {
                val x = Math.round(fs[i - 1] * 10) / 10f
                val y = Math.round(fs[i]     * 10) / 10f
                if (x < r.left)   r.left   = x
                if (y < r.top)    r.top    = y
                if (x > r.right)  r.right  = x
                if (y > r.bottom) r.bottom = y
                i += 2
            }
        }
        // With at least one pair, left <= right already holds. For an empty array, sort swaps the
        // infinities, so the result spans from -infinity to +infinity on both axes.
        r.sort()
        return r
    }

    @Composable
    fun EventCardItem(
        event: HomeEvent,
        index: Int,
        imageLoader: p5.i_2,
        imageUrlFormatter: ImageUrlFormatter,
        onItemClicked: (HomeEvent, Int) -> Unit,
    ) {
        // Fixed 255x170 dp card. The click callback, index, loader and formatter are passed
        // through unchanged to the card content.
        CardContainer(modifier = Modifier.padding(0.dp).width(255.dp).height(170.dp)) {
            EventCardContent(onItemClicked, event, index, imageLoader, imageUrlFormatter)
        }
    }

    @Composable
    fun PollOptions(options: List<String>, response: PollDataResponse?, onOptionSelected: (Int) -> Unit) {
        // Percentages are keyed by the option index as a string, for example "0", "1". A null
        // response means no percentages and no vote.
        val votePercentages = response?.votePercentages ?: emptyMap()
        // Having voted is judged only by a non-null current user index, not by the answers map.
        val hasVoted = response?.currentUserIndex != null
        response?.answers?.isEmpty()
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            // At most eight options are shown
            options.take(8).forEachIndexed { index, option ->
                val currentUserIndex = response?.currentUserIndex
                val isSelected = currentUserIndex != null && index == currentUserIndex
                // An option also counts as highlighted when its index appears as a key in the
                // answers map, even if the user did not pick it.
                val isAnswered = response?.answers?.keys?.contains(index.toString()) == true
                val isHighlighted = isSelected || isAnswered
                // Holds the measured pixel height of this option's box. It is 0 until the first
                // layout pass reports the size, and the update triggers a recomposition.
                val optionHeight = remember { mutableIntStateOf(0) }
                // For example, "42.5%" becomes 42.5, then 0.425 as a width fraction. A missing or
                // unparsable value gives 0, and values over 100 are clamped to 1.
                val progress = ((votePercentages[index.toString()]?.replace("%", "")?.toFloatOrNull() ?: 0f) / 100f)
                    .coerceIn(0f, 1f)
                val borderColor = if (isSelected) {
                    colorResource(R.color.color181).copy(alpha = 0.15f)
                } else {
                    colorResource(2131100527)
                }
                val textColor = if (hasVoted) colorResource(2131099702) else colorResource(2131099819)
                val textStyle = if (isSelected) {
                    AppTypography.emphasisStyle.copy(fontSize = 17.sp, fontWeight = M1.t_2.X)
                } else {
                    AppTypography.regularStyle.copy(fontSize = 17.sp)
                }
                val progressColor = if (isSelected) {
                    colorResource(R.color.color181).copy(alpha = 0.15f)
                } else if (isAnswered) {
                    colorResource(2131100527)
                } else {
                    colorResource(2131100663)
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(2131100663))
                        .border(if (isHighlighted) 2.dp else 1.dp, borderColor, RoundedCornerShape(8.dp))
                        .onGloballyPositioned { optionHeight.intValue = it.size.height }
                ) {
                    // Vote share bar behind the option row
                    if (hasVoted) {
                        // The min height reuses the measured row height so the bar covers the
                        // whole option box, not just its own empty content.
                        Box(
                            modifier = Modifier
                                .heightIn(min = with(LocalDensity.current) { optionHeight.intValue.toDp() })
                                .fillMaxWidth(progress)
                                .background(progressColor, RoundedCornerShape(0.dp))
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onOptionSelected(index) }
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(if (isSelected) 2131230880 else 2131230881),
                            contentDescription = if (isSelected) "Selected Poll Option" else "Unselected Poll Option",
                            modifier = Modifier.size(24.dp),
                        )
                        Text(
                            text = option,
                            modifier = Modifier.weight(1f).padding(start = 16.dp),
                            color = textColor,
                            style = textStyle,
                        )
                        // Before voting, a single space is shown instead of a percentage. After
                        // voting, a missing entry shows "0.0%".
                        Text(
                            text = if (hasVoted) votePercentages[index.toString()] ?: "0.0%" else " ",
                            modifier = Modifier.padding(start = 16.dp),
                            color = textColor,
                            style = textStyle,
                        )
                    }
                }
                // minOf(options.size, 8) - 1 is the index of the last option actually shown. Every
                // option before it gets a 16 dp gap, and the last one gets 8 dp.
                Spacer(modifier = Modifier.height(if (index < minOf(options.size, 8) - 1) 16.dp else 8.dp))
            }
            // totalVotes is only read when hasVoted is true, which implies the response is
            // non-null.
            Text(
                text = if (hasVoted) "${response?.totalVotes} votes" else "0 votes",
                modifier = Modifier.align(Alignment.End).padding(end = 8.dp),
                style = AppTypography.emphasisStyle.copy(fontSize = 15.sp),
            )
        }
    }

    @Composable
    fun EventsHomeSection(
        uiTranslationsState: StateFlow<UiTranslations>,
        homeSection: HomeSection,
        sectionUiState: StateFlow<SectionUiState<List<HomeEvent>?>>,
        invitedEventsData: StateFlow<SectionUiState<List<Any>?>>,
        imageUrlFormatter: () -> ImageUrlFormatter,
        onItemClicked: ((HomeEvent, Int) -> Unit)?,
        imageLoader: () -> p5.i_2,
        onViewAllClicked: () -> Unit,
        onInvitesButtonClicked: () -> Unit,
    ) {
        // All three flows are collected here, so any emission recomposes the whole section.
        val sectionState by sectionUiState.collectAsState()
        val uiTranslations by uiTranslationsState.collectAsState()
        val invitedEvents by invitedEventsData.collectAsState()
        // Only the events flow's loading flag gates the shimmer. The invites flow can still be
        // loading while events are shown.
        if (sectionState.isLoading) {
            ShimmerPlaceholder(Modifier.fillMaxWidth().height(317.dp), placeholderItem(255, 245))
        } else {
            Column(modifier = Modifier.padding(top = 16.dp)) {
                val events = sectionState.data
                val invites = invitedEvents.data
                SectionHeader(uiTranslations.viewAllLabel, homeSection.title, true, onViewAllClicked)
                // With events present, invites only add a banner above the row. Without events,
                // invites decide which empty card is shown and where its button leads.
                if (!events.isNullOrEmpty()) {
                    if (!invites.isNullOrEmpty()) {
                        InvitesBanner(
                            2131230919,
                            uiTranslations.invitesBannerTitle,
                            uiTranslations.invitesBannerButton,
                            { onInvitesButtonClicked() },
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The loader and formatter factories are invoked once per composed card. A
                        // null onItemClicked makes card clicks do nothing.
                        itemsIndexed(events) { index, event ->
                            EventCardItem(event, index, imageLoader(), imageUrlFormatter()) { clickedEvent, clickedIndex ->
                                onItemClicked?.invoke(clickedEvent, clickedIndex)
                            }
                        }
                    }
                } else {
                    if (!invites.isNullOrEmpty()) {
                        EmptyStateCard(
                            2131230919,
                            uiTranslations.invitesEmptyTitle,
                            uiTranslations.invitesEmptyDescription,
                            uiTranslations.invitesEmptyButton,
                            { onInvitesButtonClicked() },
                        )
                    } else {
                        // With neither events nor invites, the empty card's button reuses the
                        // view-all action.
                        EmptyStateCard(
                            2131230919,
                            uiTranslations.noEventsTitle,
                            uiTranslations.noEventsDescription,
                            uiTranslations.noEventsButton,
                            { onViewAllClicked() },
                        )
                    }
                }
            }
        }
    }

    fun parseUrl(urlString: String): Url = xc.M_2.b(URLBuilder(), urlString).b()

    /**
     * Only reads from the given builder; the result is built from a new builder filled by
     * copyUrlInto.
     */
    fun buildUrl(builder: URLBuilder): Url = URLBuilder().apply { copyUrlInto(this, builder) }.b()

    /**
     * Skips Main-pass events until one arrives where every change passes the r1.n_2.a check.
     * Events that fail the check are dropped, not queued.
     */
    suspend fun AwaitPointerEventScope.awaitMatchingEvent(): PointerEvent {
        var event: PointerEvent
        do {
            event = awaitPointerEvent(PointerEventPass.Main)
        } while (!event.changes.fastAll { r1.n_2.a(it) })
        return event
    }

    /**
     * Counts consecutive clicks, then may start a selection at the click position and follow the
     * drag. clicksCounter carries the previous click and the count between calls, so the same
     * instance must be passed for every down event.
     */
    suspend fun AwaitPointerEventScope.mouseSelection(observer: Eh.b_2, clicksCounter: A0.b0_2, down: PointerEvent) {
        val viewConfiguration = clicksCounter.D as androidx.compose.ui.platform.ViewConfiguration
        val previousClick = clicksCounter.I as androidx.compose.ui.input.pointer.PointerInputChange?
        val newClick = down.changes[0]
        // A click continues the sequence only if it lands within the double-tap timeout and within
        // the slop distance of the previous click. Otherwise the count restarts at 1.
        if (previousClick != null && newClick.uptimeMillis - previousClick.uptimeMillis < viewConfiguration.doubleTapTimeoutMillis) {
            val slop = if (previousClick.type == PointerType.Mouse) {
                viewConfiguration.touchSlop * u0.B_2.a
            } else {
                viewConfiguration.touchSlop
            }
            if ((previousClick.position - newClick.position).getDistance() < slop) {
                clicksCounter.i_3++
            } else {
                clicksCounter.i_3 = 1
            }
        } else {
            clicksCounter.i_3 = 1
        }
        // The current click is stored before selection is attempted, so it is counted even when
        // selection does not start.
        clicksCounter.I = newClick

        val change = down.changes[0]
        // Click count picks how far the selection extends
        val adjustment = when (clicksCounter.i_3) {
            1 -> I0.q_2.d
            2 -> I0.q_2.e
            else -> I0.q_2.f
        }
        val position = change.position
        val manager = observer.i as I0.X_2
        val started: Boolean
        val layout: E0.l0_2?
        if (manager.i() && manager.k().a.i.length != 0 && manager.d.also { layout = it } != null && layout?.d() != null) {
            val feedback = manager.l
            if (feedback != null) {
                d1.r_2.b(feedback)
            }
            manager.o = position
            manager.t = -1
            manager.f(true)
            observer.n(manager.k(), manager.o, true, adjustment)
            started = true
        } else {
            started = false
        }
        if (!started) return

        val consumeUp = Ref.BooleanRef()
        // Up changes are consumed after a finished drag only for multi-click adjustments. A
        // single-click selection leaves them for other handlers.
        consumeUp.element = adjustment != I0.q_2.d
        val dragCompleted = drag(change.id, E0.m_2(6, observer, adjustment, consumeUp))
        if (dragCompleted && consumeUp.element) {
            currentEvent.changes.fastForEach {
                if (r1.n_2.b(it)) {
                    it.consume()
                }
            }
        }
    }

    /**
     * Starts a selection after a long-press that stayed within the touch slop of the initial down,
     * then follows the drag. The observer gets a completion call (a) after a finished drag and
     * onCancel after an interrupted one.
     */
    suspend fun AwaitPointerEventScope.touchSelection(observer: E0.A0_2, down: PointerEvent) {
        try {
            val firstDown = down.changes.first()
            // A null result means the press was released or cancelled before the long-press
            // timeout, so no selection starts.
            val longPress = awaitLongPressOrCancellation(firstDown.id) ?: return
            val position = longPress.position
            val slop = if (firstDown.type == PointerType.Mouse) {
                viewConfiguration.touchSlop * u0.B_2.a
            } else {
                viewConfiguration.touchSlop
            }
            // If the pointer moved at least the slop distance before the long-press fired, the
            // gesture is treated as a scroll or move, not a selection.
            if ((firstDown.position - position).getDistance() >= slop) return
            observer.c(position)
            val dragCompleted = drag(longPress.id, E0.s0_2(observer, 1))
            if (dragCompleted) {
                currentEvent.changes.fastForEach {
                    if (r1.n_2.b(it)) {
                        it.consume()
                    }
                }
                observer.a()
            } else {
                observer.onCancel()
            }
        } catch (e: CancellationException) {
            observer.onCancel()
            throw e
        }
    }

    /**
     * A null handler yields null instead of a proxy. Proxy.newProxyInstance throws
     * IllegalArgumentException if type is not an interface or is not visible from HomeUtils' class
     * loader.
     */
    fun newProxy(type: Class<*>, handler: InvocationHandler?): Any? {
        if (handler == null) return null
        return type.cast(Proxy.newProxyInstance(HomeUtils::class.java.classLoader, arrayOf(type), handler))
    }

    @Composable
    fun collectIsPressedState(interactionSource: InteractionSource): State<Boolean> {
        val isPressed = remember { mutableStateOf(false) }
        // Keyed on the source: a new source restarts collection with an empty press list.
        LaunchedEffect(interactionSource) {
            val presses = mutableListOf<PressInteraction.Press>()
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> presses.add(interaction)
                    is PressInteraction.Release -> presses.remove(interaction.press)
                    is PressInteraction.Cancel -> presses.remove(interaction.press)
                }
                // Reassigned after every interaction, including types other than press, release or
                // cancel, which leave the list unchanged.
                isPressed.value = presses.isNotEmpty()
            }
        }
        return isPressed
    }

    fun toOutgoingContent(content: OutgoingContent, callContext: CoroutineContext): RequestBody {
        return when (content) {
            is OutgoingContent.ByteArrayContent -> {
                val bytes = content.bytes()
                // toMediaTypeOrNull gives null for an unparsable content type, and the body is
                // then sent without a media type.
                bytes.toRequestBody(content.contentType.toString().toMediaTypeOrNull(), 0, bytes.size)
            }
            is OutgoingContent.ReadChannelContent -> sc.q_2(content.contentLength) { content.readFrom() }
            is OutgoingContent.WriteChannelContent -> sc.q_2(null) {
                GlobalScope.writer(callContext) { content.writeTo(channel) }.channel
            }
            is OutgoingContent.NoContent -> ByteArray(0).toRequestBody(null, 0, 0)
            is OutgoingContent.ContentWrapper -> toOutgoingContent(content.delegate(), callContext)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only the decoder's charset is used; the decoder object itself is never called.
     */
    fun decodeToString(decoder: CharsetDecoder, input: Source): String {
        // The initial capacity is the buffered byte count, capped at Int.MAX_VALUE so the toInt
        // conversion cannot overflow.
        val builder = StringBuilder(minOf(Int.MAX_VALUE.toLong(), input.buffer.size).toInt())
        if (decoder.charset() == Charsets.UTF_8) {
            builder.append(input.readString())
        } else {
            // Non-UTF-8 input is read whole as bytes and then decoded in one pass with the
            // charset.
            Kc.a_2.b(input)
            val bytes: ByteString = input.readByteString()
            builder.append(bytes.decodeToString(decoder.charset()))
        }
        return builder.toString()
    }

    /**
     * Encodes the range in chunks, writing each returned byte array to the sink before moving
     * start forward.
     */
    fun encodeTo(encoder: CharsetEncoder, destination: Sink, input: CharSequence, fromIndex: Int, toIndex: Int) {
        var start = fromIndex
        while (start < toIndex) {
            val bytes = La.u0_2.s(encoder, input, start, toIndex)
            destination.write(bytes)
            val length = bytes.size
            check(length >= 0)
            start += length
        }
    }

    /**
     * Both-null returns true through the identity check. A null a with non-null b returns false
     * without calling equals.
     */
    fun equalsNullable(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)

    /**
     * Maps the two flags like a bit set, with bold as 1 and italic as 2. For example, bold plus
     * italic gives 3, and neither gives 0.
     */
    fun resolveVoteState(fontWeight: M1.t_2, fontStyle: Int): Int {
        // Bold means the weight compares equal to or above M1.t_2.K.
        val isBold = fontWeight.a(M1.t_2.K) >= 0
        val isItalic = fontStyle == 1
        return when {
            isItalic && isBold -> 3
            isBold             -> 1
            isItalic           -> 2
            else               -> 0
        }
    }

    /**
     * For example, path "a/b" with query "x=1" gives "/a/b?x=1". An empty path and query with the
     * url.K flag set gives just "?".
     */
    fun toPathAndQuery(url: Url): String = buildString {
        val path  = url.a()
        val query = url.Y.value as String
        val trailingQuery = url.K
        // A blank but non-empty path, such as " ", is appended as is without a leading slash.
        if (path.isNotBlank() && !path.startsWith("/")) append('/')
        append(path)
        if (query.isNotEmpty() || trailingQuery) append("?")
        append(query)
    }

    fun setHtmlWithLinks(
        view: TextView,
        html: String,
        mentionIds: List<String>?,
        linkMessageClickedHandler: () -> ClickHandler,
    ) {
        val root = mh.c_2.C(html)

        // Both span lists are collected before any edits, so replacing hashtag spans cannot hide
        // mention spans from the search.
        val hashtagSpans = root.select("span").filter { it.hasAttr("data-hashtag") }
        val mentionSpans = root.select("span").filter { it.hasAttr("data-mention") }

        // Mention spans keep their tag, and their inner HTML is replaced by the data-mention
        // value. That value is parsed as HTML, not set as literal text.
        mentionSpans.forEach { span ->
            span.html(span.attr("data-mention"))
        }

        // Hashtag spans are removed entirely and replaced by their data-hashtag value as plain
        // text.
        hashtagSpans.forEach { span ->
            span.replaceWith(TextNode(span.attr("data-hashtag")))
        }

        val clickHandler = linkMessageClickedHandler()
        Pf.b_2.b(-2, view).a = LinkClickListener(clickHandler, 0)
        view.setOnTouchListener(LinkTouchListener(view, 0))
        // The legacy mode is applied to the edited HTML, not the original string.
        view.text = Html.fromHtml(root.html(), Html.FROM_HTML_MODE_LEGACY)

        if (mentionIds != null) {
            Linkify.addLinks(
                view,
                Pattern.compile("(?<![-0-9a-zA-Z])@([-0-9a-zA-Z]+-[-0-9a-zA-Z]+)"),
                "contact://",
                MentionMatchFilter(mentionIds),
                null
            )
        }
        // Runs even when mentionIds is null, after the Linkify pass.
        TextLinks.applyMentionLinks(view, mentionIds)

        val spannable = view.text as Spannable
        view.setLinkTextColor(view.context.getColor(R.color.color181))
        // Styles the link spans on the same Spannable, which is then assigned back so the view
        // shows the styled text.
        TextLinks.styleLinks(spannable)
        view.text = spannable
    }

    /**
     * fastAll returns true for an event with no changes.
     */
    fun isMouseEvent(event: PointerEvent): Boolean = event.changes.fastAll { it.type == PointerType.Mouse }

    fun joinGrammar(c: Grammar, grammar: Grammar): Cc.d_2 = Cc.d_2(listOf(c, grammar))

    /**
     * The literal is first wrapped as a grammar, then paired with c the same way as
     * wrapGrammarPair.
     */
    fun joinGrammarLiteral(c: Grammar, value: String): Cc.g_2 = wrapGrammarPair(c, Cc.h_2(value))

    fun wrapGrammarPair(c: Grammar, grammar: Grammar): Cc.g_2 = Cc.g_2(listOf(c, grammar))

    /**
     * Resolves each column position by name once, then reads every row. id and seq are narrowed to
     * Int, and the list is returned in the element type's natural order.
     */
    fun readIndexEntries(statement: I4.c_2): List<E4.h_2> {
        val col0 = La.u0_2.o(statement, "id");   val col1 = La.u0_2.o(statement, "seq")
        val col2 = La.u0_2.o(statement, "from"); val col3 = La.u0_2.o(statement, "to")
        val list = ArrayList<E4.h_2>()

        while (statement.j0()) {
            val id1 = statement.getLong(col0).toInt()
            val id2 = statement.getLong(col1).toInt()
            val from = statement.Z(col2)
            val to   = statement.Z(col3)
            list.add(E4.h_2(from, to, id1, id2))
        }

        return list.sorted()
    }

    fun readIndexInfo(connection: I4.a_2, name: String, unique: Boolean): E4.k? {
        connection.m0("PRAGMA index_xinfo(`$name`)").use { statement ->
            val cseqno = La.u0_2.o(statement, "seqno")
            val ccid   = La.u0_2.o(statement, "cid")
            val cname  = La.u0_2.o(statement, "name")
            val cdesc  = La.u0_2.o(statement, "desc")
            // Infix or binds tighter than !=, so this reads (flag or flag) != 0, which is true
            // when any of the four columns is missing.
            if ((if (cseqno == -1 || ccid == -1 || cname == -1) 1 else 0) or
                (if (cdesc == -1                                  ) 1 else 0) != 0)
                return null

            val nameByPosition = LinkedHashMap<Int, String>()
            val ascByPosition  = LinkedHashMap<Int, String>()
            while (statement.j0()) {
                if (statement.getLong(ccid).toInt() < 0) continue          // rowid, not a real column
                val position  = statement.getLong(cseqno).toInt()
                nameByPosition[position] = statement.Z(cname)
                val direction = when {
                    // A positive desc value gives "DESC"; zero gives "ASC".
                    statement.getLong(cdesc) > 0L -> "DESC"
                    else -> "ASC"
                }
                ascByPosition[position] = direction
            }

            return E4.k(
                name,
                unique,
                nameByPosition.entries
                    .sortedWith(compareBy { it.key })
                    .map { it.value }
                    .toList(),
                ascByPosition.entries
                    .sortedWith(compareBy { it.key })
                    .map { it.value }
                    .toList()
            )
        }
    }

    /**
     * Skips setText when the shown text already has the same characters, so existing spans and
     * cursor state are not reset for identical content.
     */
    fun setTextIfChanged(view: TextView, text: String?) {
        val current = view.text
        // A null text over an already empty view also counts as unchanged.
        if (text === current || (text == null && current.length == 0)) return
        if ((text as CharSequence?) is Spanned) {
            if (text == current) return
        } else if ((text == null) == (current == null)) {
            if (text == null) return
            // Comparing characters one by one lets a String match a different CharSequence type,
            // such as a SpannableString, with the same content, where equals would report false.
            // For example, "abc" over a span-styled "abc" returns without setting.
            if (text.length == current.length) {
                var index = 0
                while (index < text.length) {
                    if (text[index] != current[index]) break
                    index++
                }
                if (index >= text.length) return
            }
        }
        view.text = text
    }

    /**
     * Copies every field from url into target. Parameters go into a new container so the two
     * builders do not share it.
     */
    fun copyUrlInto(target: URLBuilder, url: URLBuilder) {
        target.d = url.d
        target.e(url.a)
        target.f(url.c)
        target.d(url.h)
        target.e = url.e
        target.f = url.f
        val parameters = I.q_2.e()
        parameters.appendAll(url.i)
        target.i = parameters
        // Field j is derived from the new parameters container, not copied from url.
        target.j = B.i_2(parameters)
        target.g = url.g
        target.b = url.b
    }

}
