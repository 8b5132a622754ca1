package app.lock.password

import android.view.View

/** Gets the option tapped in the complexity sheet; the password screen hands in its click listener. */
typealias ComplexitySelectionListener = View.OnClickListener
