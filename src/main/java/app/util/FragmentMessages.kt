package app.util

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] (an error event's text) as a short toast over the fragment's screen. */
fun Fragment.trigger(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
