/*
 * Applies an observed value as the title of a tab fragment.
 */
package app.content

import app.deeplink.ScopedFragment

class TabTitleUpdater(val index: Int, val tab: ScopedFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val title = value as String?
        when (index) {
            0 -> {
                (tab as CommentItem).updateTitle(
                    title!!
                )
            }

            1 -> {
                (tab as CommentItem).updateTitle(
                    title!!
                )
            }

            2 -> {
                (tab as CommentItem).updateTitle(
                    title!!
                )
            }

            else -> {
                (tab as CommentItem).updateTitle(
                    title!!
                )
            }
        }
    }
}
