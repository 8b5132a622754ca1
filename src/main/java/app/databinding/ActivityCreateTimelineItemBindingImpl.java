/*
 * Wraps an inflated root in a binding with no variables and no dirty flags. The constructor casts
 * the ten mapped views and hands nine of them to the base. Invalidation only schedules a rebind,
 * which has nothing to do.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.views.EditTextWithCommitContent;

/**
 * The post composer's binding (layout activity_create_timeline_item, which the mapper pairs with it): its views by their
 * binding tags, in the base's constructor order; it has no variables.
 */
public final class ActivityCreateTimelineItemBindingImpl extends ActivityCreateTimelineItemBinding {

    public ActivityCreateTimelineItemBindingImpl(View root) {
        // Ten slots: the root LinearLayout at index 0, then the nine views the base constructor
        // takes.
        this(root, mapBindings(null, root, 10, null, null));
    }

    private ActivityCreateTimelineItemBindingImpl(View root, Object[] views) {
        // Slots 1 to 9 go to the base in order, so the layout's slot order must match these casts.
        super(null, root, (ImageButton) views[1], (RecyclerView) views[2], (ImageButton) views[3], (View) views[4],
                (RecyclerView) views[5], (NestedScrollView) views[6], (ImageButton) views[7], (EditTextWithCommitContent) views[8],
                (Toolbar) views[9]);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No flags are kept, so nothing is ever reported as pending, even right after
        // invalidateAll().
        return false;
    }

    @Override
    public void invalidateAll() {
        // This only schedules a pass, because executeBindings() has nothing to update.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
