package app.insets

import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/** The insets as a platform object again after a pass through WindowInsetsCompat. */
fun WindowInsets.toWindowInsets(): WindowInsets =
    WindowInsetsCompat.toWindowInsetsCompat(this).toWindowInsets() ?: this
