package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.R;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the app bar layout. Nothing is bound by expression, so executeBindings only clears
 * the flags.
 */
public final class AppBarBindingImpl extends AppBarBindingBase {
  /**
   * Maps view ids to slots in the bindings array. Slot 0 is the root, so the ids take slots 1 to
   * 3.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts as all bits set, so the binding reports pending work before its first pass.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar,1);
    sViewsWithIds.put(R.id.toolbar,2);
    sViewsWithIds.put(R.id.toolbar_layout,3);}

  public AppBarBindingImpl(final View _root) {
    // 4 slots: the root plus the three ids in sViewsWithIds.
    this(_root, mapBindings(null, _root, 4, null, sViewsWithIds));}

  // the views are mapped first so the toolbar can be handed to the base constructor
  private AppBarBindingImpl(final View _root, final Object[] bindings) {
    super(null, _root, (Toolbar) bindings[2]);
    final AppBarLayout appbar = (AppBarLayout) bindings[1];
    final FrameLayout toolbarLayout = (FrameLayout) bindings[3];
    final CoordinatorLayout mboundView0 = (CoordinatorLayout) bindings[0];

    // Clearing the tag on the root stops later lookups from treating it as an unbound view.
    mboundView0.setTag(null);
    bindRoot(_root);
    // Marks everything dirty so the first frame runs a binding pass.
    invalidateAll();}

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
      dirtyFlags = 0;}
  }
}
