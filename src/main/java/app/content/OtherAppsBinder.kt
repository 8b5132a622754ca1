/*
 * Keeps the view binding's bind function as a value to apply to inflated views.
 */
package app.content

import app.databinding.ActivityOtherAppsBinding

object OtherAppsBinder {
    val bindFunction = ActivityOtherAppsBinding::bind
}
