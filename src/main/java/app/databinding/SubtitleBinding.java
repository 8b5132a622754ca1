package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.home.ui.BindingAdapters;

/**
 * Row binding that copies the text LiveData's current value into textView.
 */
public final class SubtitleBinding extends app.databinding.StatusRowBinding {

    public long mDirtyFlags;

    @Override
    public final void H() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.lifecycle.M_2 text = this.text;
        // Bit 1 is a text change and bit 2 is the full rebind.
        long changed = dirtyFlags & 3L;
        // The value is read only on a dirty pass. A null source shows null text.
        String value = changed != 0L && text != null ? (String) text.d() : null;
        if (changed != 0L) {
            BindingAdapters.setText(textView, value);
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
            // Bit 2 forces the first pass to push the current text even if the source never
            // changed.
            mDirtyFlags = 2L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Slot 0 is the text source. Its whole-value change sets bit 1.
        if (localFieldId == 0) {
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

    public SubtitleBinding(F2.c_2 bindingComponent, View root,
            ConstraintLayout root2,
            MaterialTextView textView) {
        super(bindingComponent, root, root2, textView);
    }

}
