package app.news

import analytics.CacheListener
import analytics.TranslationRepository
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.model2.Sender
import app.timeline2.ClickSender

/** A tap on a comment's author in a screen's list: the screen opens the sender. */
fun ClickSender.onSenderClicked(fragment: Fragment, sender: Sender) = onSenderClicked(sender)

/** The reply label (replyButton false) or the reply count (true) of a comment row. */
fun FeedItemActionListener.onReplyClicked(item: CommentListItem, replyButton: Boolean) =
    if (replyButton) onShowRepliesClick(item) else onReplyClick(item)

/** The plural [id] for [quantity] in the domain's translation, as LiveData that follows updates. */
fun CacheListener.observePlural(formatArgs: Array<out Any?>, id: Int, quantity: Int): LiveData<String> =
    (this as TranslationRepository).observePlural(formatArgs, id, quantity)

