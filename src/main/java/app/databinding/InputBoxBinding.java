/*
 * View binding for a ConstraintLayout root holding an included label row, an InputBox and a list.
 * inflate inflates the layout, attaches it if asked and hands its root to bind. bind finds the
 * three children in turn and throws a NullPointerException naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.InputBox;

public final class InputBoxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LabelRowBinding includedBinding;

  @NonNull
  public final InputBox inputBox;

  @NonNull
  public final RecyclerView recyclerView;

  public InputBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelRowBinding includedBinding, @NonNull InputBox inputBox,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.inputBox = inputBox;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hilt_base_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup, so the exception below names the view that was
      // missing.
      id = 2131362146;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // The included row is found by this id and its root is bound through LabelRowBinding.
      LabelRowBinding binding_includedBinding = LabelRowBinding.bind(includedBinding);

      id = R.id.input_box;
      InputBox inputBox = (InputBox) ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }
      // The root is cast only after input_box was found; a root of another type fails here with a
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.recycler_view_6;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new InputBoxBinding(root, binding_includedBinding, inputBox,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
