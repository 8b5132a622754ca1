/*
 * Concrete binding for the image-list layout, which has no bound expressions. create maps the
 * views, builds the binding and marks it invalid. After that, the dirty-flag methods only set and
 * clear one bit.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import androidx.databinding.DataBindingComponent;

public final class ImageListBindingImpl extends ImageListBinding {
  /**
   * Gives each listed view id a slot from 1 to 5 in the mapBindings array; slot 0 is the root
   * LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Zero until create sets it to -1; invalidateAll then narrows it to 1, and executeBindings
   * clears it.
   */
  public long dirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar,1);
    sViewsWithIds.put(R.id.image_list,2);
    sViewsWithIds.put(R.id.image_messages,3);
    sViewsWithIds.put(R.id.images_container,4);
    sViewsWithIds.put(R.id.image_posts,5);}

  public ImageListBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
      final AppCompatImageView avatar, final RecyclerView imageList) {
    super(_bindingComponent, _root, avatar, imageList);}

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;}}
    return false;}

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;}
    requestRebind();}

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;}

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // No expressions exist, so a rebind just clears the flag.
      dirtyFlags = 0;}
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable of this layout is set through a BR id.
    return false;
  }

  /**
   * Builds the binding of layout bottom_sheet_target_post_list from its inflated root; the data-binding mapper
   * calls this once the root's tag matched.
   */
  public static ImageListBindingImpl create(DataBindingComponent bindingComponent, View view) {
    // Six slots: the root plus the five ids in sViewsWithIds.
    Object[] views = mapBindings(bindingComponent, view, 6, null, sViewsWithIds);
    ImageListBindingImpl binding = new ImageListBindingImpl(bindingComponent, view, (AppCompatImageView) views[3], (RecyclerView) views[5]);
    binding.dirtyFlags = -1L;
    ((LinearLayout) views[0]).setTag(null);
    // setRootTag stores this binding on the root so later bind calls on it can find it.
    // invalidateAll comes last so the first pass is scheduled only on a fully built binding.
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
