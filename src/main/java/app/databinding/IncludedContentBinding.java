/*
 * Abstract data binding for layout fragment_timeline_details_shared_wiki whose only exposed member
 * is the binding of an included layout. inflate and bind hand the work to the data-binding
 * library, which creates the concrete subclass for this layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


public abstract class IncludedContentBinding extends ViewDataBinding {
	public final ViewTimelineSharedWikiBinding includedBinding;

	public IncludedContentBinding(DataBindingComponent _bindingComponent, View _root,
			ViewTimelineSharedWikiBinding includedBinding) {
		// Reserves one local observed field, which onFieldChange receives as localFieldId 0.
		super(_bindingComponent, _root, 1);
		this.includedBinding = includedBinding;
	}

	public static IncludedContentBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Inflates the layout with no binding component and casts the library's result.
		return (IncludedContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline_details_shared_wiki, root, attachToRoot, null);
	}

	public static IncludedContentBinding bind(View view) {
		return (IncludedContentBinding)ViewDataBinding.bind(null, view, R.layout.fragment_timeline_details_shared_wiki);
	}
}
