/*
 * View binding for a linear layout with two required text views. inflate creates the layout
 * without attaching it, adds it to parent if asked, and then binds the layout root. bind stops at
 * the first missing child and throws a NullPointerException that names that child's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quaranix.messenger.android.R;

public final class PairTextBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final TextView first;

  public final TextView second;

  public PairTextBinding(
      final LinearLayout rootView,
      final TextView first,
      final TextView second) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static PairTextBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so bind always gets the layout root
    // itself and not the parent.
    final View root = inflater.inflate(R.layout.pair_text_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PairTextBinding bind(final View rootView) {
    int id;
    // id records which lookup is running, so breaking out of the block reports exactly the view
    // that was not found.
    missingId: {
      id = 2131363295;
      final TextView first = (TextView) ViewBindings.findChildViewById(rootView, 2131363295);
      if (first == null) {
        break missingId;
      }

      id = 2131363296;
      final TextView second = (TextView) ViewBindings.findChildViewById(rootView, 2131363296);
      if (second == null) {
        break missingId;
      }

      return new PairTextBinding((LinearLayout) rootView, first, second);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
