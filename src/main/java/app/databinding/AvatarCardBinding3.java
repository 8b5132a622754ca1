/*
 * Concrete binding for a card whose inner ConstraintLayout includes view_avatar. The constructor
 * maps six view slots, hands the included avatar binding to ThreeTextBinding3 as headerInclude and
 * registers it as a contained binding. The layout has no variables of its own, so executeBindings
 * only clears mDirtyFlags and then runs the included binding. hasPendingBindings and invalidateAll
 * also check or reset that child binding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class AvatarCardBinding3 extends ThreeTextBinding3 {
    /**
     * Six view slots. setIncludes(1, ...) records that the view in slot 1 holds the view_avatar
     * include and that its binding goes to slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(1, new String[]{"view_avatar"}, new int[]{2}, new int[]{R.layout.view_avatar});
        VIEW_IDS = new SparseIntArray();
        // Each value is a slot index; title_text, for example, lands in slot 4 and is passed to
        // super as the second TextView.
        VIEW_IDS.put(2131363266, 3);
        VIEW_IDS.put(R.id.title_text, 4);
        VIEW_IDS.put(2131362841, 5);
    }

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.headerInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the included avatar binding: a change to it with field id 0 sets bit 1
        // and returns true to ask for a rebind. Every other combination returns false.
        if (i == 0) {
            ViewAvatarBinding avatar = (ViewAvatarBinding) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }

    public AvatarCardBinding3(View view) {
        this(view, mapBindings(null, view, 6, INCLUDES, VIEW_IDS));
    }

    private AvatarCardBinding3(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (ViewAvatarBinding) bindings[2]);
        ((CardView) bindings[0]).setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        // setContainedBinding links the child to this binding so it follows this binding's
        // lifecycle owner and rebinds. The null check skips the call when slot 2 held nothing.
        ViewDataBinding avatarItemBinding2 = this.headerInclude;
        if (avatarItemBinding2 != null) {
            setContainedBinding(avatarItemBinding2);
        }
        setRootTag(view);
        // Marks everything dirty so the first frame runs executeBindings for this binding and the
        // avatar binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
