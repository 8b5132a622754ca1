package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Implementation for view_row_image_group, with no bound expressions.
 */
public final class RelativeLayoutBindingImpl extends RelativeLayoutBinding {

  public long dirtyFlags;

  public RelativeLayoutBindingImpl(final DataBindingComponent _bindingComponent,
      final View _root, final RelativeLayout rootLayout) {
    super(_bindingComponent,_root,rootLayout);}

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;}}
    return false;}

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // A single bit is enough because there is nothing to bind.
      dirtyFlags = 1;}
    requestRebind();}

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change is ever reported.
    return false;}

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;}
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable of this layout is set through a BR id.
    return false;
  }

  /**
   * Builds the binding of layout view_row_image_group from its inflated root; the data-binding mapper
   * calls this once the root's tag matched.
   */
  public static RelativeLayoutBindingImpl create(DataBindingComponent bindingComponent, View view) {
    RelativeLayout rootLayout = (RelativeLayout) mapBindings(bindingComponent, view, 1, null, null)[0];
    RelativeLayoutBindingImpl binding = new RelativeLayoutBindingImpl(bindingComponent, view, rootLayout);
    binding.dirtyFlags = -1L;
    binding.rootLayout.setTag(null);
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
