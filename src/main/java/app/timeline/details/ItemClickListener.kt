package app.timeline.details

import android.view.View
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import app.wiki.WikiArticleViewHolder
import app.likes.LikeUIItem
import app.likes.ReactionsAdapter
import app.model2.Contact
import app.model2.Sender
import app.pages.NotificationViewHolder

/**
 * Click listener of wiki article rows (kind 6: the article opens) and of the reactions list's rows,
 * by kind: 9 opens the sender (a page or workspace)
 * of the reaction, 10 the user who reacted; both hand the sender to the list's sender callback.
 * The other kinds of this R8-merged listener stand in MergedItemClickListener.
 */
class ItemClickListener(
    private val id: Int,
    public val owner: Any,
    private val payload: Any,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    if (id == 6) {
      val fragment = owner as WikiArticleViewHolder
      val wikiArticle = payload as WikiArticle
      fragment.listener.onArticleLoaded(wikiArticle)
      return
    }
    val holder = owner as NotificationViewHolder
    val onClickSender = (holder.secondaryDependency as ReactionsAdapter).onClickSender
    when (id) {
      9 -> {
        val like = (payload as LikeUIItem).like
        onClickSender.onSenderClicked(
            Sender(like.senderId, like.senderSlug, like.created, like.modified, like.senderDisplayName,
                like.senderInitials, like.senderColor, like.isPublic, like.imageUrls, like.senderType,
                like.externalWorkspaceMember)
        )
      }
      else -> onClickSender.onSenderClicked((payload as Contact).toContactSummary())
    }
  }
}
