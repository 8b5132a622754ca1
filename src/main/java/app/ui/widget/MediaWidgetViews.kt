package app.ui.widget

import android.widget.ImageView
import android.widget.TextView
import app.databinding.AdapterItemWidgetMediaBinding
import com.google.android.material.textview.MaterialTextView

// The names under which MediaWidgetViewHolder reads the views of the media widget (AdapterItemWidgetMediaBinding).
internal val AdapterItemWidgetMediaBinding.location: MaterialTextView get() = subtitle
internal val AdapterItemWidgetMediaBinding.locationIcon: ImageView get() = avatar
internal val AdapterItemWidgetMediaBinding.description: MaterialTextView get() = footer
internal val AdapterItemWidgetMediaBinding.previewImages: TextView get() = counter
