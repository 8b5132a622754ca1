/*
 * Receives a loaded wiki article through its single callback method.
 */
package app.wiki;

import com.quaranix.messenger.android.io.persistence.data.WikiArticle;

public interface ArticleCallback {
    void onArticleLoaded(WikiArticle article);
}
