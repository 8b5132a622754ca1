/*
 * Abstract data binding for layout adapter_item_global_search_event that exposes one image and two
 * texts; ImageTextCounterBinding supplies the generated logic. inflate and bind go through the
 * data-binding library, which picks the concrete class for the layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class ImageTextPairBinding extends ViewDataBinding {
	public final TextView titleText;

	public final TextView subtitleText;

	public final ImageView iconView;

	public ImageTextPairBinding(DataBindingComponent _bindingComponent, View _root, ImageView iconView,
			TextView titleText, TextView subtitleText) {
		// 0 local observed fields: nothing in this layout is watched for changes.
		super(_bindingComponent, _root, 0);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.iconView = iconView;
	}

	public static ImageTextPairBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Inflates the layout with no binding component and casts the library's result to this
		// abstract type.
		return (ImageTextPairBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_global_search_event, root, attachToRoot, null);
	}

	public static ImageTextPairBinding bind(View view) {
		// Binds a tree of this layout that is already inflated, instead of inflating a new one.
		return (ImageTextPairBinding)ViewDataBinding.bind(null, view, R.layout.adapter_item_global_search_event);
	}
}
