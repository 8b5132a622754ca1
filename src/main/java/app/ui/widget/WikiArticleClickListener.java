/*
 * Click handler for a wiki-article widget: kind 0 opens the article itself, and any other kind
 * opens the profile from the widget's belroRel target. Each path walks a chain of nullable values
 * and does nothing if a link in the chain is missing.
 */
package app.ui.widget;

import android.view.View;

import app.deeplink.ActivityNavigator;
import app.model2.ArticleParams;
import app.model2.ArticleTarget;
import app.model2.ContactSummary;

import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget;

public final class WikiArticleClickListener implements View.OnClickListener {
    public final ListWidgetBinder host;
    public final int kind;
    public final WikiArticleWidget widget;

    public WikiArticleClickListener(WikiArticleWidget widget, ListWidgetBinder host, int i) {
        this.kind = i;
        this.widget = widget;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                {
                    WikiArticleWidget article = this.widget;
                    ArticleTarget articleTarget = article.getArticleTarget();
                    // Needs the target, its params, an app id and a sender id; a null at any point
                    // stops the click silently.
                    if (articleTarget != null) {
                        ArticleParams params = articleTarget.getParams();
                        if (params != null) {
                            String appId = params.getAppId();
                            if (appId != null) {
                                String senderId = params.getSenderId();
                                if (senderId != null) {
                                    // The article id is passed as read, without a null check.
                                    this.host.navigator.openWikiArticle(article.getArticleId(), appId, senderId);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    WikiArticleWidget article = this.widget;
                    ArticleTarget belroRel = article.getBelroRel();
                    // Unlike the blog widget listener, belroRel itself is null-checked here.
                    if (belroRel != null) {
                        ArticleParams params = belroRel.getParams();
                        if (params != null) {
                            String id = params.getId();
                            if (id != null) {
                                String slug = params.getSlug();
                                if (slug != null) {
                                    // getBelroRel is read a second time for the name, so it must
                                    // return the same non-null target as before; the contact is
                                    // copied from ContactSummary.EMPTY with the id, slug and name.
                                    this.host.navigator.openSender(ContactSummary.copyWith(ContactSummary.EMPTY, id, slug, article.getBelroRel().getName(), 1532));
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}
