/*
 * Click listener for the article's social buttons. kind 0 toggles the current user's like on the
 * shown blog article through the view model, and any other kind calls the navigator's
 * openShareItem for that article. Both branches read the article from the fragment's newsItemState
 * at click time, not at construction.
 */
package app.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.NewsItem;
import app.deeplink.ActivityNavigator;
import app.model2.News;
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import com.quaranix.messenger.android.views.SocialComponents2;

public final class SocialClickListener implements View.OnClickListener {
    public final int kind;
    public final SocialComponents2 components;
    public final NewsDetailFragment fragment;

    public SocialClickListener(final SocialComponents2 components, final NewsDetailFragment fragment, int kind) {
        this.kind = kind;
        this.components = components;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                // Toggles the like on the shown article.
                it.performHapticFeedback(3);
                TextView likeButton = this.components.getBinding().likesView;
                NewsDetailFragment fragment = this.fragment;
                // If no item or no news is loaded, the tap does nothing.
                NewsItem newsItem = fragment.newsItemState;
                if (newsItem != null) {
                    News news = newsItem.getNews();
                    if (news != null) {
                        NewsDetailViewModel viewModel = fragment.getViewModel();
                        TargetTypeEnum targetType = TargetTypeEnum.BLOG_ARTICLE;
                        NewsItem currentItem = fragment.newsItemState;
                        News currentNews;
                        String newsId;
                        if (currentItem != null && (currentNews = currentItem.getNews()) != null) {
                            newsId = currentNews.getId();
                        } else {
                            newsId = null;
                        }
                        // A missing id becomes "" so updateReaction always receives a non-null
                        // target id.
                        String targetId = newsId == null ? "" : newsId;
                        String userId = fragment.getSharedPrefsStorage().getUserId();
                        // The flag passed on is the opposite of the current like state. With no
                        // like count yet, or likedBySender false, it is true (like); with
                        // likedBySender true, it is false (unlike).
                        LikeCountResponse likeCount = fragment.getViewModel().getLikeCount().getValue();
                        viewModel.updateReaction(
                                targetType,
                                targetId,
                                userId,
                                likeCount == null || !likeCount.getLikedBySender(), null, news);
                    }
                }
                return;
            }
            default: {
                // Opens the article target through the navigator.
                TextView shareButton = this.components.getBinding().sharesView;
                NewsDetailFragment fragment = this.fragment;
                ActivityNavigator navigator = fragment.getNavigator();
                NewsItem newsItem = fragment.newsItemState;
                // With no item loaded, a null id is passed along with the BLOG_ARTICLE type value.
                navigator.openShareItem(newsItem != null ? newsItem.getNews().getId() : null, TargetTypeEnum.BLOG_ARTICLE.getValue());
                return;
            }
        }
    }
}
