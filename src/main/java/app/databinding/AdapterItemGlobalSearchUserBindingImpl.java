/*
 * Binds the global search user item layout: a CardView root, an inner ConstraintLayout that holds
 * the view_avatar include, and three views found by id. The public constructor maps six slots and
 * passes slots 5, 3, 4 and 2 to the superclass. It then links the included binding as contained,
 * clears the mapping tags of both containers and schedules a rebind. Dirty value 2 marks a full
 * invalidation and value 1 a change reported by the included binding. executeBindings clears both
 * and runs the included binding's pending work.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class AdapterItemGlobalSearchUserBindingImpl extends IncludedTitleBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);

    public static final SparseIntArray VIEW_IDS;

    static {
        // The include sits under slot 1, the inner ConstraintLayout rather than the root, and its
        // binding fills slot 2.
        INCLUDES.setIncludes(1,
                new String[]{"view_avatar"},
                new int[]{2},
                new int[]{R.layout.view_avatar});
        // Views found by id fill slots 3 to 5, and the constructor hands them on in the order 5,
        // 3, 4.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.contact_name, 3);
        VIEW_IDS.put(R.id.contact_phone_number, 4);
        VIEW_IDS.put(R.id.action_view, 5);
    }

    /**
     * The initialiser sets -1 after the superclass constructor returns, and invalidateAll in this
     * constructor then replaces it with 2.
     */
    public long mDirtyFlags = -1;

    public AdapterItemGlobalSearchUserBindingImpl(View root) {
        this(root, mapBindings(null, root, 6, INCLUDES, VIEW_IDS));
    }

    private AdapterItemGlobalSearchUserBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4],
                (ViewAvatarBinding) bindings[2]);

        ViewDataBinding includedBinding = this.includedLayout;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }

        ((CardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding keeps this binding pending too.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object dataBinding, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTitleLayout((ViewAvatarBinding) dataBinding, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleLayout(final ViewAvatarBinding avatarItemBinding2, final int fieldId) {
        // Field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
