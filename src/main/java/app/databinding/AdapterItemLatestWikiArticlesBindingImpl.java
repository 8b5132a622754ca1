/*
 * Binds the latest wiki articles item layout, a ConstraintLayout root with three text views found
 * by id, without variables or observed fields. create maps four slots, hands the views to the
 * superclass by slot, attaches itself to the root and schedules a rebind. invalidateAll sets the
 * single dirty bit, and executeBindings clears it without setting anything on the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public final class AdapterItemLatestWikiArticlesBindingImpl extends ItemTripleTextBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public AdapterItemLatestWikiArticlesBindingImpl(DataBindingComponent bindingComponent, View root,
      MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, firstText, secondText, thirdText, rootLayout);
  }

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow this put order, not the first, second, third order of the ids: third_text is
    // slot 1, first_text slot 2 and second_text slot 3.
    sViewsWithIds.put(R.id.third_text, 1);
    sViewsWithIds.put(R.id.first_text, 2);
    sViewsWithIds.put(R.id.second_text, 3);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
            this.mDirtyFlags = 0l;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1l;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable of this layout is set through a BR id.
    return false;
  }

  /**
   * Builds the binding of layout adapter_item_latest_wiki_articles from its inflated root; the data-binding mapper
   * calls this once the root's tag matched.
   */
  public static AdapterItemLatestWikiArticlesBindingImpl create(DataBindingComponent bindingComponent, View view) {
    // Four slots: the root at 0 plus the three ids registered above.
    final Object[] bindings = mapBindings(bindingComponent, view, 4, null, sViewsWithIds);
    // Reorders slots into constructor order: slot 2 becomes firstText, 3 becomes secondText, 1
    // becomes thirdText and 0 becomes rootLayout.
    final AdapterItemLatestWikiArticlesBindingImpl result = new AdapterItemLatestWikiArticlesBindingImpl(bindingComponent, view, (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1], (ConstraintLayout) bindings[0]);
    result.mDirtyFlags = -1L;
    result.setRootTag(view);
    result.invalidateAll();
    return result;
  }
}
