package app.ui.widget;

import android.view.View;

import app.deeplink.ActivityNavigator;
import app.model2.ArticleParams;
import app.model2.ArticleTarget;
import app.model2.LinksWidget;
import app.model2.News;
import app.model2.ContactSummary;

public final class WidgetButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final WidgetBinder host;
    public final LinksWidget binding;

    public WidgetButtonClickListener(WidgetBinder host, LinksWidget widget, int i) {
        this.kind = i;
        this.host = host;
        this.binding = widget;
    }

    public WidgetButtonClickListener(LinksWidget widget, WidgetBinder host, int i) {
        this.kind = i;
        this.binding = widget;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                {
                    ArticleTarget belroRel = this.binding.belroRel;
                    ArticleParams params = belroRel.params;
                    if (params != null) {
                        String id = params.id;
                        if (id != null) {
                            String slug = params.slug;
                            if (slug != null) {
                                ((ActivityNavigator) this.host.navigator).openSender(ContactSummary.copyWith(ContactSummary.EMPTY, id, slug, belroRel.name, 1532));
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    LinksWidget widget;
                    ArticleParams articleParams;
                    ArticleParams senderParams;
                    ActivityNavigator.openNews$default((ActivityNavigator) this.host.navigator,
                            new News((widget = this.binding).id, (articleParams = widget.articleTarget.params) != null ? articleParams.id : null,
                            (senderParams = widget.belroRel.params) != null ? senderParams.id : null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, false, null, null, false, null, null, null, null, 0, null,
                            false, null, false, false, false, null, null, null, -8, 127), null, null, false, 14);
                    return;
                }
            case 2:
                {
                    LinksWidget widget;
                    ArticleParams articleParams;
                    ArticleParams senderParams;
                    ActivityNavigator.openNews$default((ActivityNavigator) this.host.navigator,
                            new News((widget = this.binding).id, (articleParams = widget.articleTarget.params) != null ? articleParams.id : null,
                            (senderParams = widget.belroRel.params) != null ? senderParams.id : null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, false, null, null, false, null, null, null, null, 0, null,
                            false, null, false, false, false, null, null, null, -8, 127), null, null, false, 14);
                    return;
                }
            default:
                {
                    ArticleTarget belroRel = this.binding.belroRel;
                    ArticleParams params = belroRel.params;
                    if (params != null) {
                        String id = params.id;
                        if (id != null) {
                            String slug = params.slug;
                            if (slug != null) {
                                ((ActivityNavigator) this.host.navigator).openSender(ContactSummary.copyWith(ContactSummary.EMPTY, id, slug, belroRel.name, 1532));
                            }
                        }
                    }
                    return;
                }
        }
    }
}
