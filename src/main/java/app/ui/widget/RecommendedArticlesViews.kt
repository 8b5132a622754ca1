package app.ui.widget

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListFragmentBinding
import com.google.android.material.textview.MaterialTextView

// The names under which WidgetViewHolder reads the views of the recommended articles widget (ListFragmentBinding).
internal val ListFragmentBinding.recommendedBlogWidgetRecyclerView: RecyclerView get() = listView
internal val ListFragmentBinding.noArticleText: MaterialTextView get() = emptyView
