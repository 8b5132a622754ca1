package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.home.ui.BindingAdapters;

/**
 * Row binding whose text is always reset to null on every pass that sees a change.
 */
public final class CaptionBinding extends app.databinding.LabelRowBinding {

    public long mDirtyFlags;

    @Override
    public final void H() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 1 is a source change and bit 2 is the full rebind. Either one clears the text.
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setText(textView, null);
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
            // Bit 2 is the initial full rebind, which falls inside the mask of 3.
            mDirtyFlags = 2L;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Only slot 0 is observed, and only a fieldId 0 change dirties it.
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

    public CaptionBinding(F2.c_2 bindingComponent, View root,
            ConstraintLayout root2,
            MaterialTextView textView) {
        super(bindingComponent, root, root2, textView);
    }

}
