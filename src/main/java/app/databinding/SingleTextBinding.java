package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract binding for a layout containing one text view and no observed children.
 */
public abstract class SingleTextBinding extends F2.i_2 {
	public final TextView textView;

	public SingleTextBinding(F2.c_2 _bindingComponent, View _root, TextView textView) {
		super(0, _root, _bindingComponent);
		this.textView = textView;
	}

	public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		// The cast requires the layout resource to be registered for this binding type.
		return (SingleTextBinding)F2.i_2.L(inflater, 2131558792, root, attachToRoot, null);
	}

	public static SingleTextBinding bind(View view) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		return (SingleTextBinding)F2.i_2.G(2131558792, view, null);
	}
}
