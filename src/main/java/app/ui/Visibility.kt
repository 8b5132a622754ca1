package app.ui

import android.view.View

/** Visible for a non-empty text (a story post's title, whose caption and time show with it), else gone. */
val String.visibilityFromCanEdit: Int get() = if (isNotEmpty()) View.VISIBLE else View.GONE
