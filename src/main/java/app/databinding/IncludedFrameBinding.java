/*
 * Abstract data binding for layout fragment_timeline_details_shared_post that exposes only the
 * binding of its included view_timeline_shared_post layout. TimelineSharedPostBinding is the
 * concrete subclass; inflate and bind go through the data-binding library.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


public abstract class IncludedFrameBinding extends ViewDataBinding {
	public final ViewTimelineSharedPostBinding includedBinding;

	public IncludedFrameBinding(DataBindingComponent _bindingComponent, View _root,
			ViewTimelineSharedPostBinding includedBinding) {
		// One local observed field; TimelineSharedPostBinding handles it as localFieldId 0, the
		// included binding.
		super(_bindingComponent, _root, 1);
		this.includedBinding = includedBinding;
	}

	public static IncludedFrameBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Inflates the layout with no binding component and casts the result.
		return (IncludedFrameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline_details_shared_post, root, attachToRoot, null);
	}

	public static IncludedFrameBinding bind(View view) {
		return (IncludedFrameBinding)ViewDataBinding.bind(null, view, R.layout.fragment_timeline_details_shared_post);
	}
}
