/*
 * Concrete binding for page_info_fragment that writes the String held by nameData into nameText.
 * create maps fourteen slots from the tree, passes ten of them to the parent and schedules a first
 * rebind. invalidateAll sets bit 1 of dirtyFlags, a change in the observed LiveData sets bit 0,
 * and executeBindings writes the text whenever either bit is set.
 */
package app.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;
import com.quaranix.messenger.android.R;


public final class ProfileHeaderBindingImpl extends ProfileHeaderBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        // The ids map to slots 2 to 13, and slot 0 is the root NestedScrollView. Slot 1, nameText,
        // is not listed, so mapBindings fills it from the view's binding tag.
        VIEW_IDS.put(2131363065, 2);
        VIEW_IDS.put(R.id.page_name, 3);
        VIEW_IDS.put(R.id.main_header, 4);
        VIEW_IDS.put(R.id.fifth_text, 5);
        VIEW_IDS.put(R.id.app_compat_image, 6);
        VIEW_IDS.put(R.id.flexbox_2, 7);
        VIEW_IDS.put(R.id.second_frame_layout, 8);
        VIEW_IDS.put(R.id.ninth_text, 9);
        VIEW_IDS.put(R.id.frameLayout, 10);
        VIEW_IDS.put(R.id.constraint_layout, 11);
        VIEW_IDS.put(2131361900, 12);
        VIEW_IDS.put(2131362482, 13);
    }

    public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View view, TextView nameText, AppCompatImageView avatar, FlexboxLayout tagsContainer, TextView subtitleText, TextView countText, TextView bioText, ConstraintLayout contentLayout, FrameLayout leftPanel, FrameLayout rightPanel, TextView statusText) {
        super(bindingComponent, view, nameText, avatar, tagsContainer, subtitleText, countText, bioText, contentLayout, leftPanel, rightPanel, statusText);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        androidx.lifecycle.LiveData titleLiveData = nameData;
        // Registration runs on every rebind, before the flag check. So replacing nameData with
        // another LiveData moves the observer at the next rebind, and a null nameData removes it.
        updateLiveDataRegistration(0, titleLiveData);
        String title = null;

        // Example: after a LiveData change flags is 1, and after invalidateAll it is 2. Both meet
        // the mask 3, so the value is read and written. A null nameData leaves title null, and
        // nameText is set to null.
        if ((flags & 3L) != 0L && titleLiveData != null) {
            title = (String) titleLiveData.getValue();
        }

        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(nameText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 only; bit 0 stays reserved for LiveData changes.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int mode) {
        // Only field 0 is observed. A mode other than 0 returns false and leaves the flags
        // unchanged.
        if (localFieldId == 0) {
            androidx.lifecycle.LiveData titleLiveData = (androidx.lifecycle.LiveData) obj;
            if (mode == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout page_info_fragment from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ProfileHeaderBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 14, null, VIEW_IDS);
        // Each slot's position among the constructor arguments decides which named field receives
        // that view. Slot 1 becomes nameText, the view that executeBindings writes.
        ProfileHeaderBindingImpl binding = new ProfileHeaderBindingImpl(bindingComponent, view, (TextView) bindings[1], (AppCompatImageView) bindings[6], (FlexboxLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[11], (FrameLayout) bindings[10], (FrameLayout) bindings[8], (TextView) bindings[9]);
        // All bits are set until invalidateAll replaces them with 2.
        binding.dirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
