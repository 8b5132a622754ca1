package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.home.ui.BindingAdapters;
import app.text.HashCombiner;

/**
 * Bound label that renders a title LiveData and a count LiveData together as one string in
 * titleView.
 */
public final class TitleStatusBinding extends app.databinding.LabelBinding {

    public long mDirtyFlags;

    @Override
    public final void H() {
        // Flags are copied and cleared under the lock so that changes marked during this pass
        // survive into the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.lifecycle.M_2 count = this.count;
        androidx.lifecycle.M_2 title = this.title;
        // Bit 1 is the count source, bit 2 is the title source and bit 4 is the full rebind, so
        // any of them forces the text to be recomputed.
        long changed = dirtyFlags & 7L;
        String text = null;
        if (changed != 0L) {
            Integer countValue = count != null ? (Integer) count.d() : null;
            if (title != null) {
                text = (String) title.d();
            }
            // Shown as "title (count)"
            text = HashCombiner.concat(HashCombiner.concat(text, " (") + countValue, ")");
        }
        if (changed != 0L) {
            BindingAdapters.setText(titleView, text);
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void M() {
        synchronized (this) {
            // Bit 4 alone is enough to cover every input, because the mask of 7 includes it.
            mDirtyFlags = 4L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 is the count source, which sets bit 1, and localFieldId 1 is the title
        // source, which sets bit 2. Only fieldId 0, a whole-value change, marks the binding dirty.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                androidx.lifecycle.M_2 liveData = (androidx.lifecycle.M_2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            androidx.lifecycle.M_2 liveData = (androidx.lifecycle.M_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    public TitleStatusBinding(F2.c_2 bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, titleView);
    }

}
