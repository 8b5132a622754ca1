/*
 * Exposes the view binder for ActivityPageSubscriptionBinding as a function value.
 */
package app.pages

import android.view.View
import app.databinding.ActivityPageSubscriptionBinding

class PageSubscriptionBindFunction {
    companion object {
        val BIND: (View) -> ActivityPageSubscriptionBinding = ActivityPageSubscriptionBinding::bind
    }
}
