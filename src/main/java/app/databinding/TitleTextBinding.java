package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.ui.HomeUtils;

import com.google.android.material.textview.MaterialTextView;

public final class TitleTextBinding extends LiveSubtitleBinding {
    public long mDirtyFlags;

    public TitleTextBinding(F2.c_2 dataBindingComponent, View view, ConstraintLayout root, MaterialTextView titleText) {
        super(dataBindingComponent, view, root, titleText);
    }

    @Override
    public final void H() {
        // Flags are read and zeroed in one locked step. A bit raised while the text is being set
        // stays for the next pass.
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        androidx.lifecycle.M_2 subtitle = this.lifecycleOwner;
        String s = null;
        // Mask 3 covers bit 1 (from Q and setLifecycleOwner) and bit 2 (from M). Right after M the
        // flags are 2, 2 & 3 = 2, so the text is applied.
        long dirtyFlag2 = dirtyFlag & 3;
        // With no lifecycleOwner, s stays null and null is passed to setTextIfChanged.
        if (dirtyFlag2 != 0 && subtitle != null) {
            s = (String) subtitle.d();
        }
        if (dirtyFlag2 != 0) {
            HomeUtils.setTextIfChanged(this.titleText, s);
        }
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        // The cast runs before fieldId is checked, so a non-M_2 object for slot 0 throws even when
        // fieldId is not 0.
        androidx.lifecycle.M_2 subtitle = (androidx.lifecycle.M_2) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.j_2 lifecycleOwner) {
        W(0, lifecycleOwner);
        this.lifecycleOwner = lifecycleOwner;
        // Bit 1 is raised before S() so the next H sees a nonzero mask.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        q(17);
        S();
    }
}
