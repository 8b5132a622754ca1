package app.ui.widget

import android.widget.ImageView
import android.widget.TextView
import app.databinding.TimelinePostBinding4
import com.google.android.material.textview.MaterialTextView

// The names under which MediaWidgetViewHolder reads the views of the media widget (TimelinePostBinding4).
internal val TimelinePostBinding4.location: MaterialTextView get() = subtitle
internal val TimelinePostBinding4.locationIcon: ImageView get() = avatar
internal val TimelinePostBinding4.description: MaterialTextView get() = footer
internal val TimelinePostBinding4.previewImages: TextView get() = counter
