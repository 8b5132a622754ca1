package app.widget.model

import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget

/** Content of a single wiki article widget: the stored article, or null when it is gone. */
data class WikiArticleWidgetUiModel(
    val article: WikiArticleWidget?
) : WidgetContent()
