/*
 * Exposes the generated bind function for the home feeds layout as a function value.
 */
package app.news

import android.view.View
import app.databinding.FragmentHomeFeedsBinding

internal val bindingFactory: (View) -> FragmentHomeFeedsBinding = FragmentHomeFeedsBinding::bind
