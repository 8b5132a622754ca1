/*
 * Binds a card item layout whose root is a CardView. Four views found by id land in slots 1 to 4
 * and are passed to the AvatarRowBinding2 superclass as an ImageView and three TextViews. There
 * are no variables or observed fields, so the dirty mask only records that a rebind was asked for,
 * and executeBindings just clears it.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import com.quaranix.messenger.android.R;

public final class CardItemBinding3 extends AvatarRowBinding2 {
    public static final SparseIntArray sparseIds;

    public long mDirtyFlags;

    static {
        // Slot 0 is the root. The ids fill slots 1 to 4 in the order the constructor casts them:
        // icon, date, text_view17, time_text_2.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIds = sparseIntArray;
        sparseIntArray.put(R.id.icon, 1);
        sparseIds.put(R.id.date, 2);
        sparseIds.put(R.id.text_view17, 3);
        sparseIds.put(R.id.time_text_2, 4);
    }

    public CardItemBinding3(View root) {
        this(root, mapBindings(null, root, 5, null, sparseIds));
    }

    private CardItemBinding3(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // Sets all bits; invalidateAll then overwrites the mask with 1, which stays until the
        // first executeBindings clears it.
        this.mDirtyFlags = -1;
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
