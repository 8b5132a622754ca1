package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract binding for a nested scroll view wrapping a linear content layout.
 */
public abstract class NestedScrollBinding extends F2.i_2 {
	public final NestedScrollView scrollView;

	public final LinearLayout contentLayout;

	public NestedScrollBinding(F2.c_2 _bindingComponent, View _root,
			NestedScrollView scrollView, LinearLayout contentLayout) {
		// Zero observed children, so only the two views are held.
		super(0, _root, _bindingComponent);
		this.scrollView = scrollView;
		this.contentLayout = contentLayout;
	}

	public static NestedScrollBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		// The cast relies on this layout resource mapping to this binding type.
		return (NestedScrollBinding)F2.i_2.L(inflater, 2131558600, root, attachToRoot, null);
	}

	public static NestedScrollBinding bind(View view) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		return (NestedScrollBinding)F2.i_2.G(2131558600, view, null);
	}
}
