package app.databinding;

import com.quaranix.messenger.android.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding for the recycler_text layout; concrete subclasses fill in the dirty-flag logic.
 */
public abstract class RecyclerTextBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleView;

  public RecyclerTextBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView, MaterialTextView titleView) {
    // Passes 0 as the first super argument, as the other bindings here with no observed fields do.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the shared mapper so it is initialized
    // Both factories pass a null component, so the cast relies on layout recycler_text mapping to
    // this class.
    return (RecyclerTextBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.recycler_text, root, attachToRoot, null);
  }

  public static RecyclerTextBinding bind(@NonNull View view) {
    // touches the shared mapper so it is initialized
    return (RecyclerTextBinding) ViewDataBinding.bind(null, view, app.R.layout.recycler_text);
  }
}
