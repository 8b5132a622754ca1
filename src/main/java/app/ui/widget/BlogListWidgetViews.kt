package app.ui.widget

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerTextBinding
import com.google.android.material.textview.MaterialTextView

// The names under which WidgetHostFragment reads the views of the latest blog articles widget (RecyclerTextBinding).
internal val RecyclerTextBinding.recyclerListView: RecyclerView get() = recyclerView
internal val RecyclerTextBinding.titleText: MaterialTextView get() = titleView
