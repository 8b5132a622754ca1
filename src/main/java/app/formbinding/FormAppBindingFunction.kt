/*
 * Wraps the generated binding's bind so that it can be passed around as a function from a View to
 * its binding.
 */
package app.formbinding

import android.view.View
import app.databinding.ComposeScrollBinding as FragmentFormAppBinding

object FormAppBindingFunction: (View) -> FragmentFormAppBinding by FragmentFormAppBinding::bind
