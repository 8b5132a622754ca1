package app.messenger.serializers

import com.quaranix.messenger.android.io.model.receive.BlogArticleTranslationResponse
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Creates, on first use of the lazy that holds it, the child serializer that a model's companion
 * keeps by number. News (24) keeps the one of its translation lists.
 */
class LazyInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        24 -> ListSerializer(BlogArticleTranslationResponse.serializer().nullable)
        else -> throw IllegalArgumentException("No child serializer number $kind")
    }
}
