package chat.holder

import android.view.View
import app.globalsearch.model.SearchItem
import v4.ItemViewHolder

/**
 * Base for every search-result row; each subclass decides which SearchItem types it renders.
 */
abstract class BaseViewHolder(val view: View) : ItemViewHolder(view) {

    abstract fun bind(uiModel: SearchItem)
}
