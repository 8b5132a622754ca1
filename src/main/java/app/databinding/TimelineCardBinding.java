package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Binding that owns four included layouts and forwards every lifecycle step to each of them.
 */
public final class TimelineCardBinding extends CardContentBinding {
  public static final k5.m_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public TimelineCardBinding(F2.c_2 bindingComponent, View root, CardView cardView,
      TextBinding contentBinding, CommentsCountBinding footerBinding,
      TimelineStickyHeaderBinding headerBinding, TimelineSocialComponentsBinding actionBinding) {
    super(bindingComponent, root, cardView, contentBinding, footerBinding, headerBinding, actionBinding);
  }

  @Override
  public final void M() {
    synchronized(this) {
        // 0x10 is the full-rebind bit, above the four per-include bits 0x1 to 0x8, so a rebind
        // marks everything dirty.
        mDirtyFlags = 0x10L;
    }
    // Includes are invalidated before scheduling, so their state is dirty when S runs.
    contentBinding.M();
    footerBinding.M();
    headerBinding.M();
    actionBinding.M();
    S();
  }

  @Override
  public final boolean K() {
    // Reports pending work if this binding or any include has unflushed changes; the first dirty
    // one short-circuits.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (contentBinding.K()) {
        return true;
    }
    if (footerBinding.K()) {
        return true;
    }
    if (headerBinding.K()) {
        return true;
    }
    if (actionBinding.K()) {
        return true;
    }
    return false;
  }

  @Override
  public final void T(androidx.lifecycle.D_2 lifecycleOwner) {
    // The owner is set on this binding first, then on each include, so all of them observe with
    // the same owner.
    super.T(lifecycleOwner);
    contentBinding.T(lifecycleOwner);
    footerBinding.T(lifecycleOwner);
    headerBinding.T(lifecycleOwner);
    actionBinding.T(lifecycleOwner);
  }

  @Override
  public final boolean Q(int localFieldId, int fieldId, Object object) {
    // The local field ids are slots, not view order: slot 2 is the action include and slot 3 the
    // header include.
    switch (localFieldId) {
      case 0 :
        return onChangeContentBinding((app.databinding.TextBinding) object, fieldId);
      case 1 :
        return onChangeFooterBinding((app.databinding.CommentsCountBinding) object, fieldId);
      case 2 :
        return onChangeActionBinding((app.databinding.TimelineSocialComponentsBinding) object, fieldId);
      case 3 :
        return onChangeHeaderBinding((app.databinding.TimelineStickyHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContentBinding(app.databinding.TextBinding ContentBinding,
      int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            // Each include has its own bit, so several changes before a flush add up in one pass.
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
  private boolean onChangeActionBinding(app.databinding.TimelineSocialComponentsBinding ActionBinding,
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
  private boolean onChangeHeaderBinding(app.databinding.TimelineStickyHeaderBinding HeaderBinding,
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
  public final void H() {
    synchronized(this) {
        // Flags are cleared under the lock before the includes run, so a change arriving during
        // the flush sets a fresh bit.
        mDirtyFlags = 0;
    }
    contentBinding.I();
    footerBinding.I();
    headerBinding.I();
    actionBinding.I();
  }

  static {
      // The array size of 7 must cover the highest slot used below, which is 6 for
      // headerContainer.
      sIncludes = new k5.m_2(7);
        // The four includes attach under view 1, in slots 2 to 5, and each name lines up with the
        // layout id at the same index.
        sIncludes.S(1, 
            new String[] {"view_timeline_sticky_header", "view_timeline_post", "view_reactions_comments_count", "view_timeline_social_components"},
            new int[] {2,3,4,5},
            new int[] {app.R.layout.view_timeline_sticky_header,app.R.layout.view_timeline_post,app.R.layout.view_reactions_comments_count,app.R.layout.view_timeline_social_components});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(app.R.id.headerContainer, 6);
  }
}
