/*
 * Binds the channel attachments screen: create maps the inflated views by index, and
 * executeBindings copies the view model's emptyTitle LiveData value into emptyText. Dirty bits in
 * mDirtyFlags connect the steps. invalidateAll sets bit 2, and a change of the observed LiveData
 * sets bit 0 through onFieldChange. executeBindings clears the flags and re-reads the title
 * whenever any bit in 0x7 is set. Every read and write of mDirtyFlags takes the lock on this,
 * because LiveData callbacks and rebinds can both touch it.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.appbar.AppBarLayout;

import app.channel.attachments.ChannelAttachmentsViewModel;

public final class ActivityChannelAttachmentsBindingImpl extends AppBarListBinding {

    /**
     * Maps a view id that carries no binding tag to its slot in the array mapBindings returns;
     * here the list view lands in slot 4, which create casts to RecyclerViewSupportingEmptyState.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.list_3, 4);
    }

    /**
     * Bit 0 means the emptyTitle LiveData changed and bit 2 means a full rebind was requested;
     * create starts it at -1 before invalidateAll overwrites it with 4.
     */
    public long mDirtyFlags;

    public ActivityChannelAttachmentsBindingImpl(DataBindingComponent component, View root,
                                  AppBarLayout appBar, CoordinatorLayout coordinatorLayout,
                                  TextView emptyText, RecyclerViewSupportingEmptyState recyclerView) {
        super(component, root, appBar, coordinatorLayout, emptyText, recyclerView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object dataBinding, int fieldId) {
        // Local field 0 is the slot executeBindings registers emptyTitle under, so only that id
        // can mark the binding dirty; any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelEmptyTitle((LiveData) dataBinding,
                        fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelEmptyTitle(final LiveData viewModelEmptyTitle, final int fieldId) {
        // Field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String emptyTextBindViewModelEmptyTitleD = null;
        synchronized (this) {
            // Reading and clearing in one locked step means a title change that arrives during
            // this pass sets bit 0 again and gets its own rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ChannelAttachmentsViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {

            final LiveData viewModelEmptyTitle = viewModel != null ? viewModel.emptyTitle : null;
            // Registering under slot 0 moves the observer to the current LiveData, or drops it
            // when the view model is null, in which case the text also becomes null.
            updateLiveDataRegistration(0, viewModelEmptyTitle);

            emptyTextBindViewModelEmptyTitleD = viewModelEmptyTitle != null
                    ? (String) viewModelEmptyTitle.getValue() : null;

        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.emptyText, emptyTextBindViewModelEmptyTitleD);

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_channel_attachments from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static ActivityChannelAttachmentsBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = mapBindings(bindingComponent, view, 5, null, VIEW_IDS);
        var appBar = (AppBarLayout) bindings[1];
        var coordinator = (CoordinatorLayout) bindings[0];
        var emptyText = (TextView) bindings[2];
        var includedLayout = bindings[3];
        ActivityChannelAttachmentsBindingImpl binding = new ActivityChannelAttachmentsBindingImpl(bindingComponent, view, (AppBarLayout) bindings[1], (CoordinatorLayout) bindings[0], (TextView) bindings[2], (RecyclerViewSupportingEmptyState) bindings[4]);
        // A value of -1 has every bit set until invalidateAll replaces it with 4, which still
        // passes the 0x7 check, so the first pass sets the text.
        binding.mDirtyFlags = -1;
        binding.appBar.setTag(null);
        coordinator.setTag(null);
        binding.emptyText.setTag(null);
        // The included toolbar is bound only when mapBindings found it in the inflated tree.
        if (includedLayout != null) {
            ToolbarBinding.bind((View) includedLayout);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
