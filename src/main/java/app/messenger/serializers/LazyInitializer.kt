package app.messenger.serializers

import com.quaranix.messenger.android.io.model.receive.BlogArticleTranslationResponse
import app.recycler.DividerDecoration
import app.recycler.EdgeSpacingItemDecoration
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Creates, on first use of the lazy that holds it, the child serializer that a model's companion
 * keeps by number. News (24) keeps the one of its translation lists; the landing page keeps its list
 * decorations (7, 8).
 */
class LazyInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The landing page's list decorations.
        7 -> DividerDecoration()
        8 -> EdgeSpacingItemDecoration()
        24 -> ListSerializer(BlogArticleTranslationResponse.serializer().nullable)
        else -> throw IllegalArgumentException("No child serializer number $kind")
    }
}
