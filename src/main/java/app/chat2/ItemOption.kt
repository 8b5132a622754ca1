/*
 * Describes one option row: text, icon, text style and Context click callback; the shorter
 * constructor fills in a fixed style.
 */
package app.chat2

import android.content.Context

data class ItemOption(
    val textResource: Int,
    val icon: Int,
    val style: Int,
    val clickCallback: Function1<Context, Unit>
) {
    constructor(textResource: Int, icon: Int, clickCallback: Function1<Context, Unit>) : this(
        textResource,
        icon,
        2132017457,
        clickCallback
    )
}
