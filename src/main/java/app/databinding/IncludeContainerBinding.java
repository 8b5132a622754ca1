/*
 * View binding for a layout whose one required child is an included timeline item. bind() looks
 * that child up and wraps it in its own binding; inflate() inflates the layout and then binds it.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class IncludeContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TimelineItemBinding header;

  public IncludeContainerBinding(ConstraintLayout rootView,
      TimelineItemBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static IncludeContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so bind() always sees the new root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_timeline_details_shared_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131363563;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      TimelineItemBinding headerBinding = TimelineItemBinding.bind(header);

      return new IncludeContainerBinding((ConstraintLayout) rootView, headerBinding);
    }
    // Reached only when the lookup failed; the message names the missing view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
