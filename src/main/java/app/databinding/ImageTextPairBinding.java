package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract binding for an icon with a title and subtitle text, with no observed children.
 */
public abstract class ImageTextPairBinding extends F2.i_2 {
	public final TextView titleText;

	public final TextView subtitleText;

	public final ImageView iconView;

	public ImageTextPairBinding(F2.c_2 _bindingComponent, View _root, ImageView iconView,
			TextView titleText, TextView subtitleText) {
		// The constructor takes the image first, unlike the field order declared above.
		super(0, _root, _bindingComponent);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.iconView = iconView;
	}

	public static ImageTextPairBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		// Result is cast to this type, so the layout must be mapped to this binding.
		return (ImageTextPairBinding)F2.i_2.L(inflater, 2131558487, root, attachToRoot, null);
	}

	public static ImageTextPairBinding bind(View view) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		return (ImageTextPairBinding)F2.i_2.G(2131558487, view, null);
	}
}
