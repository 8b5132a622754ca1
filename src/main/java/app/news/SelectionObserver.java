/*
 * Joins a sender and an article into one pair on a NewsMediator. Mode 0 receives a ContactSummary,
 * any other mode a BaseResult holding a News; each branch stores its value on the mediator and,
 * once the other value is already stored, sets a Pair of sender and article as the mediator's
 * value and removes the article-detail and navigation-event sources.
 */
package app.news;

import analytics.BaseResult;
import app.model2.News;
import app.model2.ContactSummary;

public final class SelectionObserver implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final NewsMediator owner;

    public SelectionObserver(NewsMediator newsMediator, int i) {
        this.mode = i;
        this.owner = newsMediator;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ContactSummary sender = (ContactSummary) obj;
                // A null sender is ignored and leaves currentDetails as it was.
                if (sender != null) {
                    NewsMediator newsMediator = this.owner;
                    newsMediator.currentDetails = sender;
                    News news = newsMediator.currentArticle;
                    if (news != null) {
                        // Example: the sender arrives first and is only stored; when the article
                        // follows, the default branch finds currentDetails set and emits (sender,
                        // article).
                        newsMediator.setValue(kotlin.TuplesKt.to(sender, news));
                        NewsDetailViewModel newsDetailViewModel = newsMediator.viewModel;
                        // Removing both sources means later values from them no longer reach this
                        // observer.
                        newsMediator.removeSource(newsDetailViewModel.getArticleDetail());
                        newsMediator.removeSource(newsDetailViewModel.getNavigationEvent());
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                BaseResult baseResult = (BaseResult) obj;
                // A null result and a result whose value is null are both skipped.
                if ((baseResult != null ? (News) baseResult.getValue() : null) != null) {
                    News news2 = (News) baseResult.getValue();
                    NewsMediator newsMediator2 = this.owner;
                    newsMediator2.currentArticle = news2;
                    ContactSummary sender2 = newsMediator2.currentDetails;
                    if (sender2 != null) {
                        newsMediator2.setValue(kotlin.TuplesKt.to(sender2, news2));
                        NewsDetailViewModel newsDetailViewModel2 = newsMediator2.viewModel;
                        newsMediator2.removeSource(newsDetailViewModel2.getArticleDetail());
                        newsMediator2.removeSource(newsDetailViewModel2.getNavigationEvent());
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
