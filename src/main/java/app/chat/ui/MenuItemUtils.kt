/*
 * Adds menu items whose order comes from one shared counter, so items sort in creation order; the
 * colored variant tints the whole title with a foreground span.
 */
package app.chat.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import java.util.concurrent.atomic.AtomicInteger

// Shared counter that gives each added item the next menu order.
val itemIds: Lazy<AtomicInteger> = lazy { AtomicInteger() }

fun Menu.addMenuItem(id: Int, title: Int, init: (MenuItem) -> Unit): MenuItem {
    // getAndIncrement returns the old value, so the first item added gets order 0.
    val item = add(Menu.NONE, id, itemIds.value.getAndIncrement(), title)
    init(item)
    return item
}

fun Menu.addDefaultMenuItem(id: Int, title: Int) {
    addMenuItem(id, title) { }
}

fun Menu.addColoredMenuItem(id: Int, title: String, color: Int) {
    val init: (MenuItem) -> Unit = { }
    val order = itemIds.value.getAndIncrement()
    val spannable = SpannableString(title)
    // The span runs from 0 to the title length, tinting every character.
    spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    val item = add(Menu.NONE, id, order, spannable)
    init(item)
}
