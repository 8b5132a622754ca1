package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Abstract data-binding base whose only field is one nested binding; the 1 passed to the
 * superclass matches that single observed child.
 */
public abstract class IncludedFrameBinding extends F2.i_2 {
	public final TimelineHeaderBinding4 includedBinding;

	public IncludedFrameBinding(F2.c_2 _bindingComponent, View _root,
			TimelineHeaderBinding4 includedBinding) {
		super(1, _root, _bindingComponent);
		this.includedBinding = includedBinding;
	}

	public static IncludedFrameBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		// The layout resource is passed to the shared inflate helper; the result is cast, so the
		// layout must map to this type.
		return (IncludedFrameBinding)F2.i_2.L(inflater, 2131558630, root, attachToRoot, null);
	}

	public static IncludedFrameBinding bind(View view) {
		DataBinderMapperImpl mapper = F2.d_2.a;
		return (IncludedFrameBinding)F2.i_2.G(2131558630, view, null);
	}
}
