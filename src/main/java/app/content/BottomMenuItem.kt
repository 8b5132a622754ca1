/*
 * Pairs a tab with its drawable and description; content holds its fragment, null until set.
 */
package app.content

import androidx.annotation.DrawableRes
import app.deeplink.ScopedFragment
import home.SyncDirection

data class BottomMenuItem(
    val tab: SyncDirection,
    @DrawableRes val drawableId: Int,
    val contentDescription: String = "",
) {

    var content: ScopedFragment? = null

}
