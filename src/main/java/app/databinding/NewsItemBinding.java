package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract binding for a news item: header texts, body texts, a footer with image and caption.
 */
public abstract class NewsItemBinding extends F2.i_2 {
	public final ConstraintLayout rootLayout;

	public final ImageView avatarView;

	public final TextView nameText;

	public final TextView timeText;

	public final TextView firstText;

	public final TextView secondText;

	public final ConstraintLayout footerLayout;

	public final ImageView imageView;

	public final TextView captionText;

	public NewsItemBinding(F2.c_2 _bindingComponent, View _root, ConstraintLayout rootLayout,
			ImageView avatarView, TextView nameText, TextView timeText, TextView firstText,
			TextView secondText, ConstraintLayout footerLayout, ImageView imageView,
			TextView captionText) {
		// No observed children, so change callbacks from fields never arrive.
		super(0, _root, _bindingComponent);
		// Argument order must match the bound-view order used by the concrete subclass.
		this.rootLayout = rootLayout;
		this.avatarView = avatarView;
		this.nameText = nameText;
		this.timeText = timeText;
		this.firstText = firstText;
		this.secondText = secondText;
		this.footerLayout = footerLayout;
		this.imageView = imageView;
		this.captionText = captionText;
	}

	public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		// This same layout is the one included by the wrapper binding at child slot 2.
		return (NewsItemBinding)F2.i_2.L(inflater, 2131558513, root, attachToRoot, null);
	}

	public static NewsItemBinding bind(View view) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		return (NewsItemBinding)F2.i_2.G(2131558513, view, null);
	}
}
