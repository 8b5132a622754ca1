package app.news

import android.view.View
import androidx.lifecycle.Observer
import app.databinding.FullScreenBinding

/** Applies the article screen's loading state to [binding]: kind 1 shows the overlay while the article's widgets load. */
class DetailBindingHandler(private val binding: FullScreenBinding, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 1) binding.overlayFrame.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
