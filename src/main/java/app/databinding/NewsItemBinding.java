/*
 * Abstract data binding for layout adapter_item_news_content. It exposes a root ConstraintLayout,
 * an avatar, four texts and a footer with an image and a caption. Two fields and one getter give
 * second names to views already held: pageAvatarImage is imageView, pageAvatarReplacementInitial
 * is captionText, and getPreviewImage returns avatarView. NewsItemDetailBinding is the concrete
 * subclass that maps the views by id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public abstract class NewsItemBinding extends ViewDataBinding {
	public final ConstraintLayout rootLayout;

	public final ImageView avatarView;

	public final TextView nameText;

	public final TextView timeText;

	public final TextView firstText;

	public final TextView secondText;

	public final ConstraintLayout footerLayout;

	public final ImageView imageView;

	public final TextView captionText;

	/** The footer's image and caption under the names that the news row reads: the page avatar and its initial. */
	public final ImageView pageAvatarImage;

	public final TextView pageAvatarReplacementInitial;

	public NewsItemBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout,
			ImageView avatarView, TextView nameText, TextView timeText, TextView firstText,
			TextView secondText, ConstraintLayout footerLayout, ImageView imageView,
			TextView captionText) {
		// 0 local observed fields: nothing in this layout is watched.
		super(_bindingComponent, _root, 0);
		this.rootLayout = rootLayout;
		this.avatarView = avatarView;
		this.nameText = nameText;
		this.timeText = timeText;
		this.firstText = firstText;
		this.secondText = secondText;
		this.footerLayout = footerLayout;
		this.imageView = imageView;
		this.captionText = captionText;
		// The aliases are set here rather than in subclasses, so every subclass gets both names
		// for the same view objects.
		this.pageAvatarImage = imageView;
		this.pageAvatarReplacementInitial = captionText;
	}

	public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Inflates the layout with no binding component and casts the result to this abstract
		// type.
		return (NewsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_news_content, root, attachToRoot, null);
	}

	public static NewsItemBinding bind(View view) {
		// Binds a tree of this layout that is already inflated.
		return (NewsItemBinding)ViewDataBinding.bind(null, view, R.layout.adapter_item_news_content);
	}

	/** The article's teaser image, under the name that the timeline rows read. */
	public ImageView getPreviewImage() {
		// Same view as avatarView; in NewsItemDetailBinding that is slot 1, id image_view_5.
		return avatarView;
	}
}
