package widgets

import android.graphics.Typeface
import android.widget.TextView

/** The bold face of this text view's typeface, for counters and badges. */
fun TextView.loadTypeface(): Typeface = Typeface.create(typeface, Typeface.BOLD)
