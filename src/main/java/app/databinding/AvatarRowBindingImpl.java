package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Concrete avatar row: bit 1 tracks the avatar include, bit 2 is invalidate-all.
 */
public final class AvatarRowBindingImpl extends AvatarRowBinding {

    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        // The avatar include sits in slot 0 and its binding is stored at index 1.
        includedLayouts.S(
            0,
            new String[] { "view_avatar" },
            new int[] { 1 },
            new int[] { 2131558757 }
        );
        // Six more views mapped to slots 2 to 7, eight slots in all with the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362947, 2);
        sViewsWithIds.put(2131362951, 3);
        sViewsWithIds.put(2131362949, 4);
        sViewsWithIds.put(2131362948, 5);
        sViewsWithIds.put(2131362952, 6);
        sViewsWithIds.put(2131362950, 7);
    }

    public AvatarRowBindingImpl(
        DataBindingComponent dataBindingComponent,
        View view,
        ImageView imageView,
        TextView textView,
        TextView textView2,
        TextView textView3,
        ImageView imageView2,
        AvatarItemBinding2 avatarItemBinding
    ) {
        super(
            dataBindingComponent,
            view,
            imageView,
            textView,
            textView2,
            textView3,
            imageView2,
            avatarItemBinding
        );
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The include is executed after the own flags are cleared, so both end up clean.
        this.avatarBinding.I();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the avatar include counts as pending here too.
        return this.avatarBinding.K();
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated before S() schedules, so one pass refreshes both.
        this.avatarBinding.M();
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // Only slot 0, field 0, the avatar binding, marks this row dirty.
        if (i == 0) {
            AvatarItemBinding2 avatarItemBinding = (AvatarItemBinding2) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }
}
