/*
 * Binds the community info layout and writes only one value: the display-name text taken from the
 * parent's viewModel LiveData. executeBindings() registers that LiveData as local field 0 on each
 * pass, so its changes come back through onFieldChange() and set flag 0x1. invalidateAll() sets
 * 0x2, and either bit makes the next pass write the name.
 */
package app.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.quaranix.messenger.android.R;

public final class ProfileDetailBinding extends ProfileInfoBinding {

    /**
     * Slots 2 to 12 come from this table. Slot 1, the name text, and slot 0, the scroll root, are
     * not found through it. Slots 2, 11 and 12 are filled but not passed to the binding.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {

        idToIndex.put(2131362659, 2);
        idToIndex.put(R.id.text_view3_4, 3);
        idToIndex.put(R.id.text_view4_5, 4);
        idToIndex.put(R.id.text_view5_2, 5);
        idToIndex.put(R.id.text_view6_3, 6);
        idToIndex.put(R.id.flexbox7, 7);
        idToIndex.put(R.id.text_view8, 8);
        idToIndex.put(R.id.frameLayout, 9);
        idToIndex.put(R.id.constraint_layout, 10);
        idToIndex.put(2131361900, 11);
        idToIndex.put(2131362482, 12);
    }

    public long dirtyFlags;

    public ProfileDetailBinding(final DataBindingComponent bindingComponent, final View root, final TextView profileName,
            final FlexboxLayout profileTags, final TextView profileLocation,
            final TextView profileBio, final TextView profileJoined,
            final TextView profileWebsite, final ConstraintLayout profileInfo,
            final FrameLayout container, final TextView followUs) {
        super(bindingComponent, root, profileName, profileTags, profileLocation, profileBio, profileJoined, profileWebsite, profileInfo, container, followUs);
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final androidx.lifecycle.LiveData localViewModel = viewModel;
        // Registered before the value is read, so that a newly assigned viewModel is the one
        // observed for later changes.
        updateLiveDataRegistration(0, localViewModel);

        // Example: after invalidateAll() the flags are 0x2, and 0x2 & 0x3 is non-zero. So the name
        // is read from the LiveData, or set to null when viewModel is null.
        String viewModelDisplayNameGet0 = (dirtyFlags & 0x3L) != 0 ? localViewModel != null ? (String) localViewModel.getValue() : null : null;

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.name, viewModelDisplayNameGet0);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int index) {
        // Only local field 0, the display-name LiveData, is watched; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayNameGet((androidx.lifecycle.LiveData) localFieldObj, index);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayNameGet(androidx.lifecycle.LiveData ViewModelDisplayNameGet, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_community_info from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ProfileDetailBinding create(DataBindingComponent bindingComponent, View view) {
        Object[] views = mapBindings(bindingComponent, view, 13, null, idToIndex);
        TextView textView1 = (TextView) views[1];
        // The constructor order differs from the slot order: name 1, tags 7, location 5, bio 4,
        // joined 3, website 8, content 10, container 9, footer 6.
        ProfileDetailBinding binding = new ProfileDetailBinding(bindingComponent, view, (TextView) views[1], (FlexboxLayout) views[7], (TextView) views[5], (TextView) views[4], (TextView) views[3], (TextView) views[8], (ConstraintLayout) views[10], (FrameLayout) views[9], (TextView) views[6]);
        binding.dirtyFlags = -1L;
        // Only the bound name view and the scroll root have their tags cleared before the root is
        // tagged with this binding.
        textView1.setTag(null);
        ((NestedScrollView) views[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
