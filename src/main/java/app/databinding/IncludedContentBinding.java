package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract binding whose only field is a nested post binding, observed as one child.
 */
public abstract class IncludedContentBinding extends F2.i_2 {
	public final TimelinePostBinding5 includedBinding;

	public IncludedContentBinding(F2.c_2 _bindingComponent, View _root,
			TimelinePostBinding5 includedBinding) {
		// The 1 matches the single included binding that the superclass watches.
		super(1, _root, _bindingComponent);
		this.includedBinding = includedBinding;
	}

	public static IncludedContentBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		// The result is cast, so this layout must map to this binding type.
		return (IncludedContentBinding)F2.i_2.L(inflater, 2131558631, root, attachToRoot, null);
	}

	public static IncludedContentBinding bind(View view) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		return (IncludedContentBinding)F2.i_2.G(2131558631, view, null);
	}
}
