package app.chat.ui

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.callbacks.TextCallback
import com.quaranix.messenger.android.R

/**
 * The view helpers that the chat box, widgets and contact search call under this name; where
 * [ViewUtils] does the same work they hand on to it.
 */
object ChatAction {

    @JvmStatic
    fun visibleOrGone(view: View, visible: Boolean) = ViewUtils.setVisible(view, visible)

    /** Shows the text, or hides the view when there is none. */
    @JvmStatic
    fun setTextAndVisibility(view: TextView, text: CharSequence?) {
        view.text = text
        ViewUtils.setVisible(view, !text.isNullOrEmpty())
    }

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) = ViewUtils.setClickListener(view, listener)

    @JvmStatic
    fun setupLinkClicks(textView: TextView, ids: List<*>?, handler: TextCallback?, fallbackView: View?) =
        ViewUtils.linkifyMentions(textView, ids, handler, fallbackView)

    /** Web content of the app's screens runs scripts and keeps DOM storage. */
    @JvmStatic
    fun prepareWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }

    /** The background of the chat box's send button while it is enabled. */
    @JvmStatic
    fun backgroundResource(view: View): Int = R.drawable.chat_send_button_background

    /** Adds the search action with its search view; collapsing it runs [onCollapse]. */
    @JvmStatic
    fun addItem(menu: Menu, context: Context, onCollapse: () -> Unit): MenuItem {
        val item = menu.add(Menu.NONE, R.id.action_search, Menu.NONE, R.string.search)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        item.actionView = SearchView(context)
        item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                onCollapse()
                return true
            }
        })
        return item
    }

    /** Adds the add action; a tap runs [onClick]. */
    @JvmStatic
    fun add(menu: Menu, onClick: () -> Unit): MenuItem {
        val item = menu.add(Menu.NONE, R.id.action_add, Menu.NONE, R.string.add)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setOnMenuItemClickListener {
            onClick()
            true
        }
        return item
    }
}
