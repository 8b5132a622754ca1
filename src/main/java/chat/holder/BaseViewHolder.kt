/*
 * Common base for search result row holders, each of which fills its views from one SearchItem in
 * bind.
 */
package chat.holder

import android.view.View
import app.globalsearch.model.SearchItem
import androidx.recyclerview.widget.RecyclerView.ViewHolder

abstract class BaseViewHolder(val view: View) : ViewHolder(view) {

    abstract fun bind(uiModel: SearchItem)
}
