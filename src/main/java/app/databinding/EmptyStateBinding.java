/*
 * Base data binding for a layout with a title, a count text and a list that supports an empty
 * state; it observes two LiveData values, one per local field id. Each setter swaps the
 * registration for its id, stores the value and invalidates, so the subclass rebinds with the new
 * source.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

public abstract class EmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final RecyclerViewSupportingEmptyState recyclerView;

  public LiveData mViewModel;

  public LiveData mLifecycleOwner;

  @NonNull
  public final MaterialTextView titleText;

  public EmptyStateBinding(DataBindingComponent bindingComponent, View root,
      @NonNull RecyclerViewSupportingEmptyState recyclerView, @NonNull MaterialTextView countText,
      @NonNull MaterialTextView titleText) {
    // The 2 reserves local field ids 0 and 1, which setTitle and setEmptyText use respectively.
    super(bindingComponent, root, 2);
    this.countText = countText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setLifecycleOwner(@Nullable MutableLiveData lifecycleOwner);

  /** The title, shown in the title text. */
  public androidx.lifecycle.LiveData getTitle() {
    return this.mViewModel;
  }

  public void setTitle(androidx.lifecycle.LiveData title) {
    // This replaces whatever LiveData was registered under id 0, so later changes to the new one
    // mark the binding dirty. The field is written afterwards, and invalidateAll then schedules a
    // rebind.
    updateLiveDataRegistration(0, title);
    this.mViewModel = title;
    invalidateAll();
  }

  /** The text shown in the count text while the list is empty. */
  public androidx.lifecycle.LiveData getEmptyText() {
    return this.mLifecycleOwner;
  }

  public void setEmptyText(androidx.lifecycle.LiveData emptyText) {
    // Same steps under local field id 1; the value is kept in mLifecycleOwner, which getEmptyText
    // returns.
    updateLiveDataRegistration(1, emptyText);
    this.mLifecycleOwner = emptyText;
    invalidateAll();
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Referencing the mapper first makes sure the binding registry is ready.
    // The inflate path creates the concrete subclass for this layout id.
    return (EmptyStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_latest_files, parent, attachToParent, null);
  }

  /**
   * Binds a view already inflated from this layout; a view from any other layout fails the cast.
   */
  @NonNull
  public static EmptyStateBinding bind(@NonNull View view) {
    return (EmptyStateBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_latest_files);
  }
}
