/*
 * Runs one of several callbacks, chosen by [type]. Each kind reads its inputs from the four stored
 * fields and from the invoke argument p. Kinds 2 to 4 add lazy list items, 8 stores a page of
 * comments, 9 looks up a message id for trimming, 10 navigates, 13 sets a compose item's content,
 * and any other kind builds a link message view. Kind 9 and the default kind return a value; the
 * rest return Unit. Which field holds which input depends on the kind, so a creator must fill the
 * fields in the order that kind's branch casts them.
 */
package app.activity.injection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.chat.AvatarClickHandler
import app.chat.GifPreviewHandler
import app.chat.views.GifMessageView
import app.chat.views.LinkMessageView
import app.comments.CommentStore
import app.compose.CallbackItemContent
import app.compose.ItemContent
import app.compose.ItemContentType
import app.timeline.ContentBlock
import app.data.MessageQueries
import app.databinding.ComposeItemBinding
import app.databinding.MessageLinkBinding
import app.files.NoContentType
import app.callbacks.LinkClickListener as LinkClickHandler
import app.images.AvatarImageLoader
import app.lists.ContentTypeSelector
import app.model.MessageWindow
import app.persistence.MessageDao
import kotlin.jvm.internal.Ref

/**
 * Kinds of ActionRunner, an R8-merged (Any?) -> Any? lambda, whose classes no file of the tree holds
 * and which no built file creates (2-4: lazy list items, 8: a comment page's insert (MergedDaoTask),
 * 9: the message window's trim query, 10: a navigator's navigate, 13: a compose item, any other: a link message view). They go back into
 * ActionRunner as a creating site comes in.
 */
class MergedActionRunner(
    @JvmField val context: Any?,
    @JvmField val extra: Any?,
    @JvmField val target: Any?,
    @JvmField val items: Any?,
    @JvmField val type: Int
) : (Any?) -> Any? {

    /**
     * Places the inputs where kind 9 reads them: the queries go into items, the table name into
     * extra and the id column into target. The parameter order here therefore differs from the
     * order of the fields.
     */
    constructor(
        window: MessageWindow,
        queries: MessageQueries,
        targetTable: String,
        idColumn: String
    ) : this(window, targetTable, idColumn, queries, 9)

    override fun invoke(p: Any?): Any? {
        when (type) {
            2 -> {
                val state = items as List<*>
                val scope = p as LazyListScope
                // The list's size becomes the item count and no key function is passed (null), so
                // items are identified by position. Kinds 2, 3 and 4 differ only in the
                // content-type and content objects they build from the same list and fields.
                val count = state.size
                val contentType = ItemContentType(4, state)
                val content = ItemContent(state, context, extra, target, 0)
                scope.items(count, null, contentType, composableLambdaInstance(-1091073711, true, content))
            }
            3 -> {
                val state = items as List<*>
                val scope = p as LazyListScope
                val count = state.size
                val contentType = ItemContentType(5, state)
                val content = CallbackItemContent(state, state, context, extra, target)
                scope.items(count, null, contentType, composableLambdaInstance(-1091073711, true, content))
            }
            4 -> {
                val state = items as List<*>
                val scope = p as LazyListScope
                val count = state.size
                // Unlike kinds 2 and 3, kind 4 picks content types through ContentTypeSelector
                // with NoContentType, and builds ItemContent with 1 instead of 0 as its last
                // argument.
                val contentType = ContentTypeSelector(NoContentType.INSTANCE, state, 1)
                val content = ItemContent(state, context, extra, target, 1)
                scope.items(count, null, contentType, composableLambdaInstance(-632812321, true, content))
            }
            8 -> {
                val store = context as CommentStore
                val comments = extra as ArrayList<*>
                val senders = target as ArrayList<*>
                val attachments = items as LinkedHashMap<*, *>

                // Senders are inserted first, then comments, then each attachment list in the map;
                // a key whose list is null is skipped. For example, a page whose attachments sit
                // under 2 keys makes four insert calls.
                store.senderDao.insertAll(senders)
                store.commentDao.insertAll(comments)
                for (key in attachments.keys) {
                    (attachments[key] as List<*>?)?.let {
                        store.attachmentDao.insertAll(it)
                    }
                }
            }
            9 -> {
                val trimRequest = context as MessageWindow
                val source = items as MessageQueries
                val targetTable = extra as String
                val idColumn = target as String
                val maxRows = p as Long

                val count = trimRequest.size
                return if (count == 0L) {
                    Xc.h_2.g("")
                } else {
                    // n is the smaller of the window size and maxRows, and the id is read at
                    // offset n - 1. With 120 messages and maxRows 100 the offset is 99; with 40
                    // messages it is 39.
                    val n = if (count > maxRows) maxRows else trimRequest.size
                    val oldest = n - 1L
                    (source.dao as MessageDao).loadMessageId(oldest, targetTable, idColumn)
                }
            }
            10 -> {
                val navigated = context as Ref.BooleanRef
                val navigator = extra as p4.e_2
                val screen = target as m4.s_2
                val args = items as Bundle?
                val listener = p as m4.e_2
                // The shared flag is set before the navigator is called, so whoever holds this Ref
                // sees it true even if navigate throws.
                navigated.element = true
                navigator.a(screen, args, listener, emptyList())
            }
            13 -> {
                val binding = context as ComposeItemBinding
                val content = ContentBlock(extra, target, items, p, 8)
                binding.composeView.setContent(composableLambdaInstance(71807402, true, content))
            }
            else -> {
                val avatarHandler = context as AvatarClickHandler
                val linkHandler = extra as LinkClickHandler
                val ctx = target as Context
                val imageLoader = items as AvatarImageLoader
                val linkView = LinkMessageView(ctx, avatarHandler::onAvatarClicked, linkHandler::onLinkClicked, imageLoader)
                // The link layout is inflated straight into the view's message bubble (attach is
                // true). The binding is then stored on the view, and the link text starts empty.
                val contentBinding = MessageLinkBinding.inflate(LayoutInflater.from(ctx), linkView.messageBubble, true)
                linkView.contentBinding = contentBinding
                linkView.linkText = ""
                return linkView
            }
        }
        // Kinds 2, 3, 4, 8, 10 and 13 end here and give Unit.
        return Unit
    }
}
