package app.chat.ui

import android.view.Menu
import android.view.MenuItem

/** The menu helpers of MenuItemUtils.kt as the chat menus call them, with the menu as first argument. */
object MenuItemUtils {
    @JvmStatic
    fun addMenuItem(menu: Menu, id: Int, title: Int, init: (MenuItem) -> Any?): MenuItem =
        menu.addMenuItem(id, title) { init(it) }

    @JvmStatic
    fun addDefaultMenuItem(menu: Menu, id: Int, title: Int) = menu.addDefaultMenuItem(id, title)

    @JvmStatic
    fun addColoredMenuItem(menu: Menu, id: Int, title: String, color: Int) = menu.addColoredMenuItem(id, title, color)
}
