/*
 * Binding for a timeline card layout that adds no expressions of its own and instead composes four
 * included bindings. create maps seven slots, wires the includes in as contained bindings and
 * invalidates everything. Invalidation, pending-binding checks, the lifecycle owner and execution
 * all fan out to the four children. A change reported by a child sets a dirty bit, and
 * executeBindings then runs all four children.
 */
package app.databinding;

import com.google.android.flexbox.FlexboxLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class TimelineCardBinding extends CardContentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public TimelineCardBinding(DataBindingComponent bindingComponent, View root, CardView cardView,
      ViewTimelineStickyHeaderBinding contentBinding, CommentsCountBinding footerBinding,
      ViewTimelinePostBinding headerBinding, ReactionsBinding actionBinding) {
    super(bindingComponent, root, cardView, contentBinding, footerBinding, headerBinding, actionBinding);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 is this card's own bit, while 0x1 to 0x8 belong to the children's change notices;
        // each child is invalidated too, so a full rebind refreshes all of them.
        mDirtyFlags = 0x10L;
    }
    contentBinding.invalidateAll();
    footerBinding.invalidateAll();
    headerBinding.invalidateAll();
    actionBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Children are checked after the card's own flags and in a fixed order, and the first one with
    // pending work ends the check.
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (actionBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarding the owner lets LiveData expressions inside the included layouts observe with the
    // same lifecycle as this card.
    super.setLifecycleOwner(lifecycleOwner);
    contentBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    actionBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local ids are 0 content, 1 footer, 2 action and 3 header, which is not the constructor's
    // order, where header comes before action. For example, a change in the reactions binding
    // arrives as id 2 and sets 0x4.
    switch (localFieldId) {
      case 0 :
        return onChangeContentBinding((app.databinding.ViewTimelineStickyHeaderBinding) object, fieldId);
      case 1 :
        return onChangeFooterBinding((app.databinding.CommentsCountBinding) object, fieldId);
      case 2 :
        return onChangeActionBinding((app.databinding.ReactionsBinding) object, fieldId);
      case 3 :
        return onChangeHeaderBinding((app.databinding.ViewTimelinePostBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentBinding(app.databinding.ViewTimelineStickyHeaderBinding ContentBinding,
      int fieldId) {
    // Only field id 0 counts as a change; any other id returns false and leaves the flags as they
    // were.
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeFooterBinding(app.databinding.CommentsCountBinding FooterBinding,
      int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeActionBinding(app.databinding.ReactionsBinding ActionBinding,
      int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHeaderBinding(app.databinding.ViewTimelinePostBinding HeaderBinding,
      int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The flags are cleared before the children run, so a change raised while they execute sets a
    // new bit for the next pass; all four children run whichever bit was set.
    executeBindingsOn(contentBinding);
    executeBindingsOn(footerBinding);
    executeBindingsOn(headerBinding);
    executeBindingsOn(actionBinding);
  }

  static {
      // The seven slots are 0 for the root ConstraintLayout, 1 for the FlexboxLayout holding the
      // four includes at slots 2 to 5, and 6 for the card found by id headerContainer.
      sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_timeline_sticky_header", "view_timeline_post", "view_reactions_comments_count", "view_timeline_social_components"},
            new int[] {2,3,4,5},
            new int[] {app.R.layout.view_timeline_sticky_header,app.R.layout.view_timeline_post,app.R.layout.view_reactions_comments_count,app.R.layout.view_timeline_social_components});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(app.R.id.headerContainer, 6);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable of this layout is set through a BR id.
    return false;
  }

  /**
   * Builds the binding of layout adapter_item_timeline from its inflated root; the data-binding mapper
   * calls this once the root's tag matched.
   */
  public static TimelineCardBinding create(DataBindingComponent bindingComponent, View view) {
    final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
    // The slots map to roles as follows: 2 sticky header as content, 4 comments count as footer, 3
    // post as header and 5 social components as action.
    final TimelineCardBinding result = new TimelineCardBinding(bindingComponent, view, (CardView) bindings[6], (ViewTimelineStickyHeaderBinding) bindings[2], (CommentsCountBinding) bindings[4], (ViewTimelinePostBinding) bindings[3], (ReactionsBinding) bindings[5]);
    result.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((FlexboxLayout) bindings[1]).setTag(null);
    // Each include is registered as contained only when mapBindings produced it, so that the
    // child's rebind requests go through this card.
    if (bindings[2] != null) {
      result.setContainedBinding((ViewDataBinding) bindings[2]);
    }
    if (bindings[4] != null) {
      result.setContainedBinding((ViewDataBinding) bindings[4]);
    }
    if (bindings[3] != null) {
      result.setContainedBinding((ViewDataBinding) bindings[3]);
    }
    if (bindings[5] != null) {
      result.setContainedBinding((ViewDataBinding) bindings[5]);
    }
    result.setRootTag(view);
    // Replaces the -1 with 0x10, invalidates each child and requests the first rebind.
    result.invalidateAll();
    return result;
  }
}
