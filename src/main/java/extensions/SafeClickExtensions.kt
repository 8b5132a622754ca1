package extensions

import android.view.View
import app.chat.ui.setOnSafeClickListener

/** Sets [listener] as the view's click listener with the app's guard against quick repeated clicks. */
fun View.setOnSafeClickListener(listener: View.OnClickListener) = setOnSafeClickListener { view: View -> listener.onClick(view) }
