package app.callbacks

import android.view.MenuItem

/**
 * The set-up step that the chat menus hand to each item they add (the R8-merged lambda class of
 * LambdaDispatcher3, whose kind 21 takes the menu item as it is).
 */
class MenuItemCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        item as MenuItem
        return Unit
    }
}
