/*
 * Turns a view into its search list binding for a viewBinding delegate.
 */
package search

import android.view.View
import app.databinding.SearchListBinding as FragmentSearchBinding

object SearchBindingFunction : (View) -> FragmentSearchBinding by FragmentSearchBinding::bind
