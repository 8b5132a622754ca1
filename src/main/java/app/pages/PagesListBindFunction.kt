/*
 * Exposes the view binder for FragmentPagesListBinding as a function value.
 */
package app.pages

import android.view.View
import app.databinding.FragmentPagesListBinding

class PagesListBindFunction {
    companion object {
        val BIND: (View) -> FragmentPagesListBinding = FragmentPagesListBinding::bind
    }
}
