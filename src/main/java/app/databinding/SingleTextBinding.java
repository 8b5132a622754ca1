/*
 * Abstract data binding for layout view_tag that exposes a single TextView. SingleTextFieldBinding
 * is the concrete subclass; inflate and bind go through the data-binding library.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class SingleTextBinding extends ViewDataBinding {
	public final TextView textView;

	public SingleTextBinding(DataBindingComponent _bindingComponent, View _root, TextView textView) {
		// 0 local observed fields: nothing is watched.
		super(_bindingComponent, _root, 0);
		this.textView = textView;
	}

	public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Inflates with no binding component and casts the result to this abstract type.
		return (SingleTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_tag, root, attachToRoot, null);
	}

	public static SingleTextBinding bind(View view) {
		return (SingleTextBinding)ViewDataBinding.bind(null, view, R.layout.view_tag);
	}
}
