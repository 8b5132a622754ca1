/*
 * Abstract data binding for layout fragment_contact_details that exposes a NestedScrollView and a
 * LinearLayout. inflate and bind go through the data-binding library, which supplies the concrete
 * subclass for the layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import com.quaranix.messenger.android.R;

public abstract class NestedScrollBinding extends ViewDataBinding {
	public final NestedScrollView scrollView;

	public final LinearLayout contentLayout;

	public NestedScrollBinding(DataBindingComponent _bindingComponent, View _root,
			NestedScrollView scrollView, LinearLayout contentLayout) {
		// 0 local observed fields: no field in this layout is watched.
		super(_bindingComponent, _root, 0);
		this.scrollView = scrollView;
		this.contentLayout = contentLayout;
	}

	public static NestedScrollBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Inflates the layout with no binding component and casts the result to this abstract
		// type.
		return (NestedScrollBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_details, root, attachToRoot, null);
	}

	public static NestedScrollBinding bind(View view) {
		// Binds an existing tree of this layout instead of inflating a new one.
		return (NestedScrollBinding)ViewDataBinding.bind(null, view, R.layout.fragment_contact_details);
	}
}
