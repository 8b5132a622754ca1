/*
 * Click handler for a wiki article's social bar, with kind selecting the action. Kind 0 gives
 * haptic feedback and, once the host fragment has an article, asks the view model to toggle the
 * user's like; the latest like-count response decides the direction. Any other kind asks the
 * navigator to open sharing for the view model's article id.
 */
package app.wiki;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaranix.messenger.android.io.model.receive.LikeCountResponse;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import com.quaranix.messenger.android.io.persistence.data.WikiArticle;
import com.quaranix.messenger.android.views.SocialComponents2;

import kotlin.reflect.KProperty;

public final class WikiLikeClickListener implements View.OnClickListener {
    public final SocialComponents2 components;
    public final int kind;
    public final WikiDetailFragment host;

    public WikiLikeClickListener(SocialComponents2 socialComponents2, WikiDetailFragment wikiDetailFragment, int i) {
        this.kind = i;
        this.components = socialComponents2;
        this.host = wikiDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        String str = null;
        LikeCountResponse response;
        switch (kind) {
            case 0: {
                KProperty[] properties = WikiDetailFragment.bindingProperties;
                view.performHapticFeedback(3);
                TextView textView = components.getBinding().likesView;
                // Without a loaded article, the click only produces haptic feedback.
                if (host.article != null) {
                    WikiAppViewModel viewModel2 = host.getViewModel();
                    TargetTypeEnum targetTypeEnum2 = TargetTypeEnum.WIKI_ARTICLE;
                    WikiArticle wikiArticle = host.article;
                    if (wikiArticle != null) {
                        str = wikiArticle.getId();
                    }
                    // Falls back to an empty id when the article has no id.
                    if (str == null) {
                        str = "";
                    }
                    String senderIdPref = host.getSharedPrefsStorage().getUserId();
                    // Defaults to liking: with no response yet, or with one where the sender has
                    // not liked, z stays true. Only a response with likedBySender set makes z
                    // false, so that click removes the like.
                    boolean z = true;
                    LikeCountResponse response2 = host.getViewModel().getPageTitleLiveData().getValue();
                    if (response2 != null && response2.getLikedBySender()) {
                        z = false;
                    }
                    // The response is read again to get the reaction; null is passed when no
                    // response exists yet.
                    response = host.getViewModel().getPageTitleLiveData().getValue();
                    viewModel2.sendMessage(targetTypeEnum2, str, senderIdPref, z, null, response != null ? response.getSenderReaction() : null);
                }
                break;
            }
            default: {
                KProperty[] properties = WikiDetailFragment.bindingProperties;
                TextView imageView = components.getBinding().sharesView;
                // Uses the view model's article id and the wiki article target type's value, so
                // this branch does not depend on host.article being set.
                host.getNavigator().openShareItem(host.getViewModel().getWikiArticleId(), TargetTypeEnum.WIKI_ARTICLE.getValue());
                break;
            }
        }
    }
}
