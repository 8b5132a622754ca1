/*
 * Shows a string from the view model: mode 0 sets the header title, and other modes pass it to
 * ChatNavigator.showMessage.
 */
package app.likes

import app.loader2.ChatNavigator

class TextUpdateListener(val owner:ReactionsFragment,val mode:Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = value as String?
        when (mode) {
            0 -> owner.getBinding().titleView.setText(text)
            else -> ChatNavigator.showMessage(owner, text!!)
        }
    }
}
