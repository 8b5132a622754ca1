/*
 * View binding for a layout with a swipe-to-refresh list, its container and two texts. bind()
 * looks up the five required children in a fixed order and builds the binding only if all of them
 * exist. inflate() inflates the layout detached, adds it to the parent when asked, then binds it.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;

public final class SwipeListLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout container;

  public final RecyclerViewSupportingEmptyState list;

  public final SwipeRefreshLayout refresh;

  public final TextView title;

  public final TextView subtitle;

  public SwipeListLayoutBinding(ConstraintLayout rootView,
      FrameLayout container, RecyclerViewSupportingEmptyState list,
      SwipeRefreshLayout refresh, TextView title, TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.list = list;
    this.refresh = refresh;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SwipeListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is added by hand
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_hilt_base_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwipeListLayoutBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a miss the break leaves id at the view
    // that was absent. For example, if refresh is missing, the error names refresh even though
    // container and list were found.
    missingId: {
      id = R.id.container_3;
      // The casts throw ClassCastException if the view with this id has another type.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.list_2;
      RecyclerViewSupportingEmptyState list = (RecyclerViewSupportingEmptyState) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new SwipeListLayoutBinding((ConstraintLayout) rootView, container, list, refresh,
          title, subtitle);
    }
    // Reached only through a break; the resource name of the first missing id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
