package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.S_2;
import androidx.lifecycle.j_2;

import app.binding.DataBindingComponent;
import app.binding.DataBindingUtil;
import app.binding.ViewDataBinding;

import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for a list that shows an empty state. It holds the view model and lifecycle owner
 * for subclasses.
 */
public abstract class EmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final RecyclerViewSupportingEmptyState recyclerView;

  public j_2 mViewModel;

  public S_2 mLifecycleOwner;

  @NonNull
  public final MaterialTextView titleText;

  public EmptyStateBinding(DataBindingComponent bindingComponent, View root,
      @NonNull RecyclerViewSupportingEmptyState recyclerView, @NonNull MaterialTextView countText,
      @NonNull MaterialTextView titleText) {
    // Two local fields are observed, so the subclass tracks two observable slots.
    super(2, root, bindingComponent);
    this.countText = countText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * The subclass must register the lifecycle owner so that observed data updates only while that
   * owner is active.
   */
  public abstract void setLifecycleOwner(@Nullable S_2 lifecycleOwner);

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Referencing the mapper first makes sure the binding registry is ready.
    DataBinderMapperImpl mapper = DataBindingUtil.a;
    // The inflate path creates the concrete subclass for this layout id.
    return (EmptyStateBinding) ViewDataBinding.L(inflater, 2131558537, parent, attachToParent, null);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.a;
    // Binds an already inflated view. The view must come from this layout, or the cast fails.
    return (EmptyStateBinding) ViewDataBinding.G(2131558537, view, null);
  }
}
