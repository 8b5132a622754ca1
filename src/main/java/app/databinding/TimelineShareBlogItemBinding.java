/*
 * Binds a shared-blog timeline item made of four included bindings plus a header view and a date
 * text. This binding evaluates no expressions of its own; its work is keeping the includes in
 * step. invalidateAll, setLifecycleOwner and executeBindings are passed on to each include, and
 * hasPendingBindings reports pending work in this binding or in any include. onFieldChange records
 * in mDirtyFlags which include changed. create maps the views before it registers the includes as
 * contained bindings.
 */
package app.databinding;

import com.google.android.flexbox.FlexboxLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.quaranix.messenger.android.views.TimelineHeaderView;

/**
 * Binding of layout adapter_item_timeline_share_blog (a shared blog post in the timeline): four
 * included layouts, the header view and the date, forwarding every lifecycle step to the includes.
 */
public final class TimelineShareBlogItemBinding extends AdapterItemTimelineShareBlogBinding {
  /**
   * Declares which slots hold included layouts rather than plain views, so that mapBindings stores
   * a binding object in those slots.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * The header and the date are the only id-tagged views, at slots 6 and 7; slots 0 and 1 are the
   * root and the parent of the includes.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public TimelineShareBlogItemBinding(DataBindingComponent bindingComponent, View root,
      NewsItemBinding headerModel, TimelineHeaderView headerView, ViewTimelineStickyHeaderBinding titleSection,
      TextView dateView, CommentsCountBinding footerSection, ReactionsBinding actionsSection) {
    super(bindingComponent, root, headerModel, headerView, titleSection, dateView, footerSection, actionsSection);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 4 sits just above the include bits 0 to 3 that onFieldChange sets, so it marks a
        // full invalidate rather than a single include change.
        mDirtyFlags = 0x10L;
    }
    // The includes keep their own dirty state, so each one is invalidated for the pass that
    // executeBindings forwards to it.
    titleSection.invalidateAll();
    headerModel.invalidateAll();
    footerSection.invalidateAll();
    actionsSection.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The includes are checked outside the lock, and || stops at the first one that has pending
    // work.
    return titleSection.hasPendingBindings() || headerModel.hasPendingBindings()
        || footerSection.hasPendingBindings() || actionsSection.hasPendingBindings();
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // All five bindings share one lifecycle owner.
    titleSection.setLifecycleOwner(lifecycleOwner);
    headerModel.setLifecycleOwner(lifecycleOwner);
    footerSection.setLifecycleOwner(lifecycleOwner);
    actionsSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each include has its own dirty bit (slots 0 to 3); only a whole-include change (field 0) counts.
    if (localFieldId < 0 || localFieldId > 3 || fieldId != 0) {
      return false;
    }
    synchronized(this) {
        // Example: a change from slot 2 ORs in 1L << 2 = 0x4 and leaves any other pending bits in
        // place.
        mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the includes run, so a change that arrives during their pass
        // sets a fresh bit and leads to another rebind.
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleSection);
    executeBindingsOn(headerModel);
    executeBindingsOn(footerSection);
    executeBindingsOn(actionsSection);
  }

  static {
      sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The four includes attach under view 1, in slots 2 to 5.
        sIncludes.setIncludes(1,
            new String[] {"view_timeline_sticky_header", "adapter_item_news_content", "view_reactions_comments_count", "view_timeline_social_components"},
            new int[] {2,3,4,5},
            new int[] {app.R.layout.view_timeline_sticky_header,app.R.layout.adapter_item_news_content,app.R.layout.view_reactions_comments_count,app.R.layout.view_timeline_social_components});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(app.R.id.header_view, 6);
      sViewsWithIds.put(app.R.id.date_view, 7);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable of this layout is set through a BR id.
    return false;
  }

  /**
   * Builds the binding of layout adapter_item_timeline_share_blog from its inflated root; the
   * data-binding mapper calls this once the root's tag matched.
   */
  public static TimelineShareBlogItemBinding create(DataBindingComponent bindingComponent, View view) {
    final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
    // The includes come from slots 2 to 5 in sIncludes order (sticky header, news content,
    // comments count, social components), and the header and date views from slots 6 and 7.
    final TimelineShareBlogItemBinding result = new TimelineShareBlogItemBinding(bindingComponent, view, (NewsItemBinding) bindings[3], (TimelineHeaderView) bindings[6], (ViewTimelineStickyHeaderBinding) bindings[2], (TextView) bindings[7], (CommentsCountBinding) bindings[4], (ReactionsBinding) bindings[5]);
    // -1 marks every bit dirty until invalidateAll sets the flags to 0x10.
    result.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((FlexboxLayout) bindings[1]).setTag(null);
    // Each include that was found is registered as a contained binding of this one; a null slot is
    // skipped.
    for (int i = 2; i <= 5; i++) {
      if (bindings[i] != null) {
        result.setContainedBinding((ViewDataBinding) bindings[i]);
      }
    }
    // The root's binding tag is set before invalidateAll, so the item is fully registered when its
    // first rebind is requested.
    result.setRootTag(view);
    result.invalidateAll();
    return result;
  }
}
