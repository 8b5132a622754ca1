package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.google.android.material.textview.MaterialTextView;

public final class TitleTextBinding extends LiveSubtitleBinding {
    public long mDirtyFlags;

    public TitleTextBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout root, MaterialTextView titleText) {
        super(dataBindingComponent, view, root, titleText);
    }

    @Override
    public final void executeBindings() {
        // Flags are read and zeroed in one locked step. A bit raised while the text is being set
        // stays for the next pass.
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData subtitle = this.lifecycleOwner;
        String s = null;
        // Mask 3 covers bit 1 (from Q and setLifecycleOwner) and bit 2 (from M). Right after M the
        // flags are 2, 2 & 3 = 2, so the text is applied.
        long dirtyFlag2 = dirtyFlag & 3;
        // With no lifecycleOwner, s stays null and null is passed to setTextIfChanged.
        if (dirtyFlag2 != 0 && subtitle != null) {
            s = (String) subtitle.getValue();
        }
        if (dirtyFlag2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, s);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // The cast runs before fieldId is checked, so a non-LiveData object for slot 0 throws even when
        // fieldId is not 0.
        androidx.lifecycle.LiveData subtitle = (androidx.lifecycle.LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LiveData lifecycleOwner) {
        updateLiveDataRegistration(0, lifecycleOwner);
        this.lifecycleOwner = lifecycleOwner;
        // Bit 1 is raised before requestRebind() so the next H sees a nonzero mask.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    /**
     * Builds the binding of layout view_timeline_reported_under_review from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static TitleTextBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        TitleTextBinding binding = new TitleTextBinding(bindingComponent, view, (ConstraintLayout) bindings[0], (MaterialTextView) bindings[1]);
        binding.mDirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
