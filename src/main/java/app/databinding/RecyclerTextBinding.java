package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding for the recycler_text layout; concrete subclasses fill in the dirty-flag logic.
 */
public abstract class RecyclerTextBinding extends F2.i_2 {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleView;

  public RecyclerTextBinding(F2.c_2 _bindingComponent, View _root,
      RecyclerView recyclerView, MaterialTextView titleView) {
    // Passes 0 as the first super argument, as the other bindings here with no observed fields do.
    super(0, _root, _bindingComponent);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the shared mapper so it is initialized
    DataBinderMapperImpl mapper = F2.d_2.a;
    // Both factories pass a null component, so the cast relies on layout recycler_text mapping to
    // this class.
    return (RecyclerTextBinding) F2.i_2.L(inflater, app.R.layout.recycler_text, root, attachToRoot, null);
  }

  public static RecyclerTextBinding bind(@NonNull View view) {
    // touches the shared mapper so it is initialized
    DataBinderMapperImpl mapper = F2.d_2.a;
    return (RecyclerTextBinding) F2.i_2.G(app.R.layout.recycler_text, view, null);
  }
}
