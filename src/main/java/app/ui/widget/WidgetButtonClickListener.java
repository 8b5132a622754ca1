/*
 * Click handler for a latest-blog-article widget, where the int kind picks the action: kinds 1 and
 * 2 open the article, while 0 and any other value open the profile built from the belroRel target.
 * Both constructors store the same three values and differ only in parameter order. Navigation
 * goes through the host fragment's navigator, cast to ActivityNavigator.
 */
package app.ui.widget;

import android.view.View;

import app.deeplink.ActivityNavigator;
import app.model2.ArticleParams;
import app.model2.ArticleTarget;
import app.model2.LatestBlogArticle;
import app.model2.News;
import app.model2.ContactSummary;

public final class WidgetButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final WidgetHostFragment host;
    public final LatestBlogArticle binding;

    public WidgetButtonClickListener(WidgetHostFragment host, LatestBlogArticle widget, int i) {
        this.kind = i;
        this.host = host;
        this.binding = widget;
    }

    public WidgetButtonClickListener(LatestBlogArticle widget, WidgetHostFragment host, int i) {
        this.kind = i;
        this.binding = widget;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Only 1 and 2 open the article; any other kind, including negatives, behaves like 0.
        switch (this.kind) {
            case 0:
                {
                    ArticleTarget belroRel = this.binding.getBelroRel();
                    ArticleParams params = belroRel.getParams();
                    // The profile opens only when params, id and slug are all present; otherwise
                    // the click is ignored.
                    if (params != null) {
                        String id = params.getId();
                        if (id != null) {
                            String slug = params.getSlug();
                            // The contact is copied from ContactSummary.EMPTY with the id, the
                            // slug and the target's name filled in.
                            if (slug != null) {
                                ((ActivityNavigator) this.host.getNavigator()).openSender(ContactSummary.copyWith(ContactSummary.EMPTY, id, slug, belroRel.getName(), 1532));
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    // News.ofIds receives the article id, the article target's param id and the
                    // belroRel param id; null params give a null id in that slot, and the article
                    // still opens.
                    LatestBlogArticle widget;
                    ArticleParams articleParams;
                    ArticleParams senderParams;
                    ((ActivityNavigator) this.host.getNavigator()).openBlogArticle(
                            News.ofIds((widget = this.binding).getArticleId(), (articleParams = widget.getArticleTarget().getParams()) != null ? articleParams.getId() : null,
                            (senderParams = widget.getBelroRel().getParams()) != null ? senderParams.getId() : null), false, null, false);
                    return;
                }
            case 2:
                {
                    // Repeats kind 1 step for step, so both kinds open the same article with the
                    // same arguments.
                    LatestBlogArticle widget;
                    ArticleParams articleParams;
                    ArticleParams senderParams;
                    ((ActivityNavigator) this.host.getNavigator()).openBlogArticle(
                            News.ofIds((widget = this.binding).getArticleId(), (articleParams = widget.getArticleTarget().getParams()) != null ? articleParams.getId() : null,
                            (senderParams = widget.getBelroRel().getParams()) != null ? senderParams.getId() : null), false, null, false);
                    return;
                }
            // Repeats the kind 0 profile path, so unknown kinds also open the sender profile.
            default:
                {
                    ArticleTarget belroRel = this.binding.getBelroRel();
                    ArticleParams params = belroRel.getParams();
                    if (params != null) {
                        String id = params.getId();
                        if (id != null) {
                            String slug = params.getSlug();
                            if (slug != null) {
                                ((ActivityNavigator) this.host.getNavigator()).openSender(ContactSummary.copyWith(ContactSummary.EMPTY, id, slug, belroRel.getName(), 1532));
                            }
                        }
                    }
                    return;
                }
        }
    }
}
