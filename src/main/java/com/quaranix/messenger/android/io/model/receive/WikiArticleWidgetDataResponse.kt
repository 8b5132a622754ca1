/*
 * Serializable article payload, also java.io.Serializable, with every field optional, which is
 * converted into a WikiArticleWidget tied to a widget id the caller passes in.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import app.model2.ArticleTarget

import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget

import kotlinx.serialization.Serializable

@Keep @Serializable
data class WikiArticleWidgetDataResponse(
    val id: String? = "",
    val title:String? = null,
    val senderName:String? = null,
    val created:Long? = null,
    val modified:Long? = null,
    val updated:Long? = null,
    val articleTarget: ArticleTarget? = null,
    val belroRel: ArticleTarget? = null
) : java.io.Serializable {
    /**
     * The first constructor argument comes from articleTarget.params.id, not from id; if
     * articleTarget, its params or that id is null, the !! throws NullPointerException.
     */
    fun toWikiArticleWidget(widgetId: String): WikiArticleWidget {
        return WikiArticleWidget(
            articleTarget?.params?.id!!,
            widgetId,
            title,
            senderName,
            created,
            modified,
            updated,
            articleTarget,
            belroRel
        )
    }
}
