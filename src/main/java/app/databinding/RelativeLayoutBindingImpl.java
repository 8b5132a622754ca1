package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import databinding.DataBindingComponent;

/**
 * Implementation for relative_layout, with no bound expressions.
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
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // No fields are observed, so no change is ever reported.
    return false;}

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;}
  }
}
