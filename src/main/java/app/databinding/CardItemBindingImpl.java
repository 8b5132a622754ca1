/*
 * Implements the binding for the video widget card. Its static table ties four view ids to slots 1
 * to 4 of the array that mapBindings fills, with the root card in slot 0. create takes slots 0, 4,
 * 1 and 3 as the card, title, icon and subtitle. The layout has no variables, so invalidateAll and
 * executeBindings only set and clear the dirty flags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import com.quaranix.messenger.android.R;

public final class CardItemBindingImpl extends CardItemBinding  {

    /**
     * Keys are view ids and values are the slot each found view takes; the table is filled once at
     * class load and shared by every instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_icon, 1);
        sViewsWithIds.put(2131363554, 2);
        sViewsWithIds.put(R.id.card_subtitle, 3);
        sViewsWithIds.put(R.id.card_title, 4);
    }
    /**
     * Read and written under this object's lock in the methods below; a nonzero value means a
     * rebind is pending.
     */
    public long mDirtyFlags;

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root, CardView cardView, TextView cardTitle,
            AppCompatImageView cardIcon, TextView cardSubtitle) {
        super(bindingComponent, root, cardView, cardTitle, cardIcon, cardSubtitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_homepage_widget_video from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static CardItemBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 holds the root and 1 to 4 come from sViewsWithIds; an id absent from the
        // inflated tree leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, null, sViewsWithIds);
        final CardItemBindingImpl result = new CardItemBindingImpl(bindingComponent, view, (CardView) bindings[0], (TextView) bindings[4], (AppCompatImageView) bindings[1], (TextView) bindings[3]);
        result.mDirtyFlags = -1L;
        // cardView is the root, so this clears the root's layout tag before setRootTag stores the
        // binding on it.
        result.cardView.setTag(null);
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
