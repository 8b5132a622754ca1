/*
 * Binding for a header row that includes view_avatar as a nested binding. The static tables tell
 * mapBindings to put the included avatar binding at slot 1 and nine id-matched views at slots 2 to
 * 10; the constructor passes them to ProgressRowBinding, links the avatar binding and schedules a
 * first pass. Pending state joins this binding's flags with the avatar's, and executeBindings and
 * invalidateAll forward to it.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.quaranix.messenger.android.R;

public final class ViewTimelineHeaderBindingImpl extends ProgressRowBinding {

    /**
     * One include inside slot 0's layout: tag view_avatar, placed at slot 1, inflated from layout
     * view_avatar; 11 is the total slot count.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"view_avatar"}, new int[]{1}, new int[]{R.layout.view_avatar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.progressBar, 2);
        sparseIntArray.put(R.id.badge_image, 3);
        sparseIntArray.put(R.id.flexbox, 4);
        sparseIntArray.put(R.id.name_text, 5);
        sparseIntArray.put(2131363313, 6);
        sparseIntArray.put(R.id.icon_image, 7);
        sparseIntArray.put(R.id.status_text, 8);
        sparseIntArray.put(R.id.subtitle_text, 9);
        sparseIntArray.put(R.id.more_button, 10);
    }

    public ViewTimelineHeaderBindingImpl(View[] rootViews) {
        // 11 slots: slot 0, the avatar binding at 1, and slots 2 to 10 from sViewsWithIds.
        this(rootViews, mapBindings(null, rootViews, 11, includedLayouts, sViewsWithIds));
    }

    private ViewTimelineHeaderBindingImpl(View[] rootViews, Object[] boundViews) {
        super(null, rootViews[0], (TextView) boundViews[5], (TextView) boundViews[9], (ImageView) boundViews[10], (TextView) boundViews[8], (ImageView) boundViews[7], (TextView) boundViews[6], (ViewAvatarBinding) boundViews[1], (ProgressBar) boundViews[2], (ImageView) boundViews[3]);
        View view = rootViews[0];
        TextView textView = (TextView) boundViews[5];
        TextView textView2 = (TextView) boundViews[9];
        FlexboxLayout flexboxLayout = (FlexboxLayout) boundViews[4];
        ImageView imageView = (ImageView) boundViews[10];
        TextView textView3 = (TextView) boundViews[8];
        ImageView imageView2 = (ImageView) boundViews[7];
        // The argument order must match the superclass constructor. Swapping two views of the same
        // type would compile but bind the wrong widgets.
        // All bits are set so the first invalidateAll() and executeBindings() pass treats every binding as stale.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        // Link the included avatar binding back to this containing binding.
        if (this.avatarBinding != null) {
            setContainedBinding(this.avatarBinding);
        }
        // The root views must be registered before invalidateAll() schedules the first rebind.
        setRootTag(rootViews);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Own flags are cleared, then the avatar binding runs its own pending pass; this binding
        // writes no view itself.
        executeBindingsOn(this.avatarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's flags are 0; the avatar binding's pending state then
        // decides.
        return this.avatarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidate, and the avatar binding is invalidated too so both are
            // rebuilt on the next pass.
            this.mDirtyFlags = 2L;
        }
        this.avatarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is cast to ViewAvatarBinding; its fieldId 0 change sets bit 1 and returns
        // true to request a rebind, any other case returns false.
        if (localFieldId == 0) {
            ViewAvatarBinding avatarItemBinding2 = (ViewAvatarBinding) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
