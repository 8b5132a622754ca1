/*
 * Turns a view into its toolbar-and-list binding for SearchFilterFragment's viewBinding delegate.
 */
package search

import android.view.View
import app.databinding.ToolbarRecyclerBinding as FragmentSearchFilterBinding

object FilterBindingFunction : (View) -> FragmentSearchFilterBinding by FragmentSearchFilterBinding::bind
