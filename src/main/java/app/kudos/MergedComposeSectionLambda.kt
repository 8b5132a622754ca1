/*
 * Runs one of four jobs on its argument, chosen by the kind fixed at construction: it writes a
 * poll answer's selection to the database, stores timeline posts with their attachments, adds
 * letter-grouped rows to a sender list, or fills a shared post card's praise content and body. All
 * constructors fill the same four untyped fields, and invoke casts them back by kind. A field
 * holding the wrong type for its kind therefore fails only when invoke runs, with a
 * ClassCastException. The general constructor takes any kind; the other two fix kinds 1 and 3.
 */
package app.kudos

import L0.U0
import android.text.SpannableStringBuilder
import model.response.KudosCategory
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity
import app.persistence.DatabaseStatementFunction
import analytics.CacheListener
import java.io.Serializable
import java.util.Locale
import model.TimelineItem
import app.ui.lazylist.ButtonContent
import app.ui.lazylist.ListItemAccessor
import app.belrorel.SenderItem
import app.belrorel.SenderSelectViewModel
import senderlist.ItemComposable
import app.messaging.TimelineItemStore
import target.SelectTargetContent
import app.timeline2.TimelineDetailsHolder
import app.chat.TimelineUIListItem

/**
 * The kinds of ComposeSectionLambda, an R8-merged lambda class, that no file of the tree creates (1: a poll
 * answer's row update, 2: the timeline store's posts and attachments, 3: the sender list's letter groups, 4: the
 * praise part of a shared post, which stands as the function ComposeSectionLambda in TimelinePraiseSection.kt),
 * on minified runtime, Room and list names. They go back into ComposeSectionLambda as a creating site comes in.
 */
class MergedComposeSectionLambda : (Any?) -> Any {
    /**
     * Picks invoke's branch; any value other than 1, 2 or 3 runs the praise branch.
     */
    private val kind: Int
    private val data: Any?
    private val flag: Boolean
    private val payload: Any?
    private val context: Any?

    constructor(data: Any?, payload: Serializable?, context: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.data = data
        this.payload = payload
        this.context = context
        this.flag = flag
    }

    /**
     * Kind 1: flag becomes the answer's selected value, and voteId may be null.
     */
    constructor(voteId: String?, widgetId: String, optionId: String, flag: Boolean) {
        kind = 1
        this.flag = flag
        data = voteId
        payload = widgetId
        context = optionId
    }

    /**
     * Kind 3: every entry must be a SenderItem; handler, flag and viewModel go unchanged to each
     * group's item composable.
     */
    constructor(entries: List<*>, handler: () -> Any?, flag: Boolean, viewModel: SenderSelectViewModel) {
        kind = 3
        data = entries
        payload = handler
        this.flag = flag
        context = viewModel
    }

    override fun invoke(p1: Any?): Any = when (kind) {
        1 -> {
            val voteId = data as String?
            val widgetId = payload as String
            val optionId = context as String
            val db = p1 as I4.a_2
            // The values go to the statement by position: selected as 1 or 0, then the vote id (a
            // null when voteId is null), the widget id and the option id.
            val stmt = db.m0("UPDATE poll_answer SET selected = ?, voteId= ? WHERE widgetId = ? AND optionId =?")
            try {
                stmt.e(1, if (flag) 1L else 0L)
                if (voteId == null) stmt.h(2) else stmt.p(2, voteId)
                stmt.p(3, widgetId)
                stmt.p(4, optionId)
                stmt.j0()
            } finally {
                stmt.close()
            }
            Unit
        }
        2 -> {
            val store = data as TimelineItemStore
            @Suppress("UNCHECKED_CAST")
            val posts = payload as ArrayList<TimelineItem>
            val attachments = context as LinkedHashMap<*, *>
            val db = store.database
            // With flag set, posts take positions counting down from start in reverse order. For
            // example, start 10 with posts [A, B, C] gives C 9, B 8 and A 7. Start falls back to 0
            // when the query returns null.
            val resolved = if (flag) {
                val start = (Eh.l.t(db.database, true, false, DatabaseStatementFunction(12)) as Int?) ?: 0
                posts.reversed().mapIndexed { index, item ->
                    item.copy(position = start - 1 - index)
                }
            } else {
                posts
            }
            db.upsertAll(resolved)
            // Attachments are stored after the posts, one bucket per key, and null buckets are
            // skipped.
            for (ref in attachments.keys) {
                val bucket = attachments[ref] as List<*>?
                if (bucket != null) {
                    store.dao.upsertAll(bucket)
                }
            }
            Unit
        }
        3 -> {
            val entries = data as List<*>
            @Suppress("UNCHECKED_CAST")
            val handler = payload as () -> Any?
            val flagValue = flag
            val viewModel = context as SenderSelectViewModel
            val row = p1 as z0.d_2
            // The insertion-ordered map keeps groups in the order their first member appears. The
            // key is the sender key's first character in upper case, so "anna" and "Alex" share
            // group "A". Senders with a null key share one null group.
            val grouped = LinkedHashMap<String?, MutableList<Any?>>()
            for (obj in entries) {
                val item = obj as SenderItem
                val key = item.sender.key?.let {
                    it.first().toString().uppercase(Locale.ROOT)
                }
                grouped.getOrPut(key) { ArrayList() }.add(item)
            }
            // Each group adds a header built from its letter at the group's index, then its
            // members' count, an accessor over them and their item composable.
            grouped.entries.forEachIndexed { pos, (letter, members) ->
                val header = ButtonContent(letter, 2)
                z0.d_2.a(row, pos, T0.c_2(true, 928652798, header), 2)
                val itemCount = members.size
                val itemGetter = ListItemAccessor(6, members)
                val composable = T0.c_2(
                    true,
                    -1091073711,
                    ItemComposable(members, handler, flagValue, viewModel)
                )
                row.b(itemCount, null, itemGetter, composable)
            }
            Unit
        }
        else -> {
            val holder = data as TimelineDetailsHolder
            val message = payload as TimelineItem
            val category = context as TimelineUIListItem
            // In this branch the argument must be the loaded KudosCategory.
            val priority = p1 as KudosCategory
            val id = message.itemId
            val binding = holder.binding.root.container.view
            val renderer = CacheListener(id, message, holder, category, priority, true, 3)
            val content = T0.c_2(true, -1543634917, renderer)
            binding.setContent(content)
            var body: SpannableStringBuilder? = null
            val praise = message.praisedSenders
            // The body is built only when praised senders exist, as "**author** category names"
            // rendered by markwon; otherwise null goes to setBodyText.
            if (praise != null) {
                val author = message.author.displayName
                val repo = holder.translationsRepository
                val owner = message.data?.primaryOwner
                val categoryText = LikeCountMapper.categoryText(repo, priority)
                val names = LikeCountMapper.joinNames(praise)
                body = holder.markwon.render("**$author** $categoryText $names")
            }
            holder.setBodyText(body, message, category, flag)
            Unit
        }
    }
}
