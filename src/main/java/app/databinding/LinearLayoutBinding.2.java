/*
 * View binding for layout_linear, whose whole tree is bound through its root LinearLayout alone:
 * inflate builds the tree and passes its root to bind, which wraps it without looking up any
 * child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LinearLayoutBinding implements U4.a_2 {
  @NonNull
  public final LinearLayout rootView;

  public LinearLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.R.layout.layout_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, and a root of another type fails on the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LinearLayoutBinding((LinearLayout) rootView);
  }
}
