package markdown.spans

import contacts.ContactsInteractor
import spanviews.StyledSpanView
import spanviews.TextSpanView
import wiki.WikiRepository
import render.SpanFactory
import android.content.Context

/**
 * The kind value picks the view to build. Kinds 0 and 1 both build TextSpanView, with the second
 * argument swapped to 1 and 0.
 */
class SpanFactoryPlugin(
    val context: Context,
    val kind: Int
) : SpanFactory {

    override fun create(contactsInteractor: ContactsInteractor, wikiRepository: WikiRepository): Any? {
        return when (kind) {
            0 -> {
                TextSpanView(context, 1)
            }
            1 -> {
                TextSpanView(context, 0)
            }
            2 -> {
                StyledSpanView(context)
            }
            else -> {
                StyledSpanView(context)
            }
        }
    }
}
