/*
 * Ties three included layouts together. sIncludes tells mapBindings which layouts are included
 * under the FlexboxLayout at slot 1, and create attaches the resulting child bindings as contained
 * ones. invalidateAll and executeBindings cascade to each child, and hasPendingBindings reports
 * true if this binding or any child is dirty. Bits 1, 2 and 4 mark child changes and 8 a full
 * invalidation, but executeBindings only clears them before rebinding every child.
 */
package app.databinding;

import com.google.android.flexbox.FlexboxLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.BR;
import app.R;

import androidx.databinding.DataBindingComponent;


public final class TimelinePostBindingImpl extends TimelinePostBinding {

  public static final IncludedLayouts sIncludes;

  static {
    // Five slots; setIncludes(1, ...) places the three included layouts, by layout name and
    // resource id, into slots 2, 3 and 4 under the view at slot 1.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(1,
      new String[]{"view_timeline_shared_post", "view_reactions_comments_count", "view_timeline_social_components"},
      new int[]{2,3,4},new int[]{R.layout.view_timeline_shared_post,R.layout.view_reactions_comments_count,R.layout.view_timeline_social_components});
  }

  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;}
    // Children are rebound in a fixed order: shared post, comments count, then social components.
    executeBindingsOn(this.timelineSharedPost);
    executeBindingsOn(this.reactionsCommentsCount);
    executeBindingsOn(this.timelineSocialComponents);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;}}
    // A child that still has work keeps this binding pending, so checking the parent covers the
    // included layouts too.
    if(this.timelineSharedPost.hasPendingBindings()) {
      return true;}
    if(this.reactionsCommentsCount.hasPendingBindings()) {
      return true;}
    if(this.timelineSocialComponents.hasPendingBindings()) {
      return true;}
    return false;}

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 8 is the full-invalidation bit; each child is invalidated too and schedules its own
      // rebind.
      dirtyFlags = 8L;}
    this.timelineSharedPost.invalidateAll();
    this.reactionsCommentsCount.invalidateAll();
    this.timelineSocialComponents.invalidateAll();
    requestRebind();}

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 2 are the included bindings held as local fields; bits 1, 2 and 4 record which
    // child reported a whole-object change.
    switch(localFieldId) {
      case 0: return onChangeTimelineSharedPost((ViewTimelineSharedPostBinding) object,fieldId);
      case 1: return onChangeReactionsCommentsCount((CommentsCountBinding) object,fieldId);
      case 2: return onChangeTimelineSocialComponents((ReactionsBinding) object,fieldId);}
    return false;}

  private boolean onChangeTimelineSharedPost(final ViewTimelineSharedPostBinding TimelineSharedPost,
      final int fieldId) {
    if(fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L;}
      return true;}
    return false;}

  private boolean onChangeReactionsCommentsCount(final CommentsCountBinding ReactionsCommentsCount,
      final int fieldId) {
    if(fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 2L;}
      return true;}
    return false;}

  private boolean onChangeTimelineSocialComponents(final ReactionsBinding TimelineSocialComponents,
      final int fieldId) {
    if(fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 4L;}
      return true;}
    return false;}

  public TimelinePostBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
      final CommentsCountBinding reactionsCommentsCount,
      final ViewTimelineSharedPostBinding timelineSharedPost,
      final ReactionsBinding timelineSocialComponents) {
    super(_bindingComponent, _root, reactionsCommentsCount, timelineSharedPost, timelineSocialComponents);}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable of this layout is set through a BR id.
    return false;
  }

  /**
   * Builds the binding of layout adapter_item_timeline_share_post from its inflated root; the data-binding mapper
   * calls this once the root's tag matched.
   */
  public static TimelinePostBindingImpl create(DataBindingComponent bindingComponent, View view) {
    // No id table is passed: slots 0 and 1 hold the root and the FlexboxLayout, and slots 2 to 4
    // are filled with the included bindings described in sIncludes.
    final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, null);
    final TimelinePostBindingImpl result = new TimelinePostBindingImpl(bindingComponent, view, (CommentsCountBinding) bindings[3], (ViewTimelineSharedPostBinding) bindings[2], (ReactionsBinding) bindings[4]);
    result.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((FlexboxLayout) bindings[1]).setTag(null);
    // An include absent from the inflated view leaves its slot null and is skipped; each present
    // child is attached to this binding as a contained binding.
    if (bindings[3] != null) {
      result.setContainedBinding((ViewDataBinding) bindings[3]);
    }
    if (bindings[2] != null) {
      result.setContainedBinding((ViewDataBinding) bindings[2]);
    }
    if (bindings[4] != null) {
      result.setContainedBinding((ViewDataBinding) bindings[4]);
    }
    // The binding is stored on the root before the first full invalidation, which also reaches the
    // contained children.
    result.setRootTag(view);
    result.invalidateAll();
    return result;
  }
}
