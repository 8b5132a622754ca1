package app.timeline.details

import android.view.View
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import app.wiki.WikiArticleViewHolder

// Shared click listener; the id selects which owner/payload pair is handled (the ids that no file
// creates stand in MergedItemClickListener).
class ItemClickListener(
    private val id: Int,
    public val owner: Any,
    private val payload: Any,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    // Each id expects a fixed owner and payload type; a mismatched pair fails with a
    // ClassCastException on click.
    when (id) {
      6 -> {
        val fragment = owner as WikiArticleViewHolder
        val wikiArticle = payload as WikiArticle
        fragment.listener.onArticleLoaded(wikiArticle)
      }
    }
  }
}
