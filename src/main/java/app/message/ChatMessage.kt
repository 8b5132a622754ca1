package app.message

import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/** The sub-articles of a wiki article, as its screen lists them below it ([reactions], in their order). */
class ChatMessage(val reactions: List<WikiArticle>)
