package app.ui.menu

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import com.quaranix.messenger.android.R

/**
 * Adds the search action to a toolbar menu, always shown as an icon; a tap runs [onClick].
 */
fun Menu.addSearchItem(context: Context, onClick: () -> Unit): MenuItem =
    add(Menu.NONE, R.id.menu_search, Menu.NONE, context.getString(R.string.search)).apply {
        setIcon(R.drawable.ic_search)
        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        setOnMenuItemClickListener {
            onClick()
            true
        }
    }

/**
 * Adds the confirm action to a toolbar menu, hidden until the screen shows it; a tap runs [onClick].
 */
fun Menu.addConfirmItem(onClick: () -> Unit): MenuItem =
    add(Menu.NONE, R.id.menu_confirm, Menu.NONE, R.string.confirm).apply {
        setIcon(R.drawable.ico_check)
        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        isVisible = false
        setOnMenuItemClickListener {
            onClick()
            true
        }
    }
