/*
 * Abstract binding for the blog article widget item: ten final views set once in the constructor
 * and one observed LiveData held in boundLifecycle. setEmptyText() registers that LiveData as
 * local field 0, stores it and requests a full pass; the getters expose the same views under the
 * names their readers use, with three of them returning the same card layout. bind() and inflate()
 * go through ViewDataBinding for layout adapter_item_widget_blog_article.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public abstract class PostMetaBinding extends ViewDataBinding {
    /**
     * Written by setEmptyText(), which also registers it for change notifications.
     */
    public androidx.lifecycle.LiveData boundLifecycle;
    public final MaterialTextView footerText;
    public final MaterialTextView titleText;
    public final ConstraintLayout footerLayout;
    public final AppCompatImageView iconImage;
    public final MaterialTextView countText;
    public final MaterialTextView statusText;
    public final ConstraintLayout cardLayout;
    public final MaterialTextView subtitleText;
    public final MaterialTextView detailText;
    public final MaterialTextView timeText;

    public PostMetaBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, ConstraintLayout constraintLayout2, MaterialTextView materialTextView7) {
        // The 1 reserves one observed local field, the slot that setEmptyText() registers its
        // LiveData in.
        super(dataBindingComponent, view, 1);
        // Parameter order differs from field order: the first text view argument becomes titleText
        // and the second constraint layout becomes footerLayout.
        this.iconImage = appCompatImageView;
        this.cardLayout = constraintLayout;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.countText = materialTextView3;
        this.detailText = materialTextView4;
        this.timeText = materialTextView5;
        this.statusText = materialTextView6;
        this.footerLayout = constraintLayout2;
        this.footerText = materialTextView7;
    }

    // The latest blog article widget (WidgetHostFragment) reads the views under these names.
    public ConstraintLayout getArticleContainer() { return cardLayout; }
    public ConstraintLayout getArticleOpenLayout() { return cardLayout; }
    /** The card, whose context colours the article's origin link (DispatchingLambda kind 17). */
    public ConstraintLayout getContainer() { return cardLayout; }
    /**
     * The footer layout doubles as the empty-article view.
     */
    public ConstraintLayout getEmptyArticle() { return footerLayout; }
    public AppCompatImageView getArticleThumbnail() { return iconImage; }
    public MaterialTextView getArticleDomain() { return titleText; }
    public MaterialTextView getArticleOpenText() { return subtitleText; }
    public MaterialTextView getArticleTime() { return countText; }
    public MaterialTextView getArticleTitle() { return detailText; }
    public MaterialTextView getArticleType() { return timeText; }
    public MaterialTextView getArticleUnreadComments() { return statusText; }

    /** The text shown when there is no article (footerText), observed while the binding lives. */
    public androidx.lifecycle.LiveData getEmptyText() { return boundLifecycle; }

    public void setEmptyText(androidx.lifecycle.LiveData text) {
        // Registering at slot 0 drops any earlier LiveData there and observes the new one; with
        // null, the earlier one is dropped and nothing is observed.
        updateLiveDataRegistration(0, text);
        this.boundLifecycle = text;
        // Marks the binding dirty and requests a pass.
        invalidateAll();
    }

    public static PostMetaBinding bind(View view) {
        return (PostMetaBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_blog_article);
    }

    public static PostMetaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (PostMetaBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_widget_blog_article, viewGroup, z, null);
    }
}
