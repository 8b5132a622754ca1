/*
 * Holds a shared function reference that binds an existing view to the feedback culture cards
 * binding.
 */
package app.lorlavio.ui

import android.view.View
import app.databinding.ActivityFeedbackCultureCardsBinding

class BindingFunction {

    companion object {
        val BIND: (View) -> ActivityFeedbackCultureCardsBinding = ActivityFeedbackCultureCardsBinding::bind
    }

}
