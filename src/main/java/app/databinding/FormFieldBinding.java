/*
 * Binds a channel-details screen whose name field's hint and a title text come from two LiveData
 * fields of the view model. A change of either LiveData marks its own dirty bit through
 * onFieldChange; executeBindings then re-reads, re-registers and applies only the matching value.
 * create maps eight views, binds the included layout separately and starts with a full rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quaranix.messenger.android.R;

public final class FormFieldBinding extends ComposeInputBinding {

    /**
     * Ids mapped to slots 4 to 7. Slots 0 to 3 (root layout, input layout, title text and the
     * included layout) are found through their tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_field, 4);
        sViewsWithIds.put(R.id.limit_hint, 5);
        sViewsWithIds.put(R.id.member_list, 6);
        sViewsWithIds.put(R.id.add_member_button, 7);
    }

    /**
     * 0x1 is nameLabel, 0x2 is muteLabel and 0x8 is set by invalidateAll; 0x4 is part of both
     * masks.
     */
    public long mDirtyFlags;

    public FormFieldBinding(DataBindingComponent bindingComponent, View root, FloatingActionButton fab,
            ConstraintLayout layout, TextView firstText, TextView secondText, RecyclerView recyclerView,
            TextInputEditText editText, TextInputLayout inputLayout) {
        super(bindingComponent, root, fab, layout, firstText, secondText, recyclerView, editText, inputLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is nameLabel and slot 1 is muteLabel, the same numbers used when registering them
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelMuteLabel((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameLabel(androidx.lifecycle.LiveData ViewModelNameLabel, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuteLabel(androidx.lifecycle.LiveData ViewModelMuteLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameLabelObservable = null;
        java.lang.String viewModelMuteLabelObservable = null;
        app.channel.details.ChannelDetailsViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is 0x8 | 0x4 | 0x1 and 0xe is 0x8 | 0x4 | 0x2. Example: after invalidateAll
                // the flags are 0x8, which matches both, so both labels are read; a lone muteLabel
                // change gives 0x2, which matches only 0xe.
                if ((dirtyFlags & 0xdL) != 0) {
                        androidx.lifecycle.LiveData viewModelNameLabel = null;
                        if (viewModel != null) {
                            // read viewModel.nameLabel
                            viewModelNameLabel = viewModel.nameLabel;
                        }
                        // Re-registration moves the slot-0 observer to the current LiveData, or
                        // removes it when the view model or its field is null.
                        updateLiveDataRegistration(0, viewModelNameLabel);
                        if (viewModelNameLabel != null) {
                            // read viewModel.nameLabel.getValue()
                            viewModelNameLabelObservable = (java.lang.String) viewModelNameLabel.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        androidx.lifecycle.LiveData viewModelMuteLabel = null;
                        if (viewModel != null) {
                            // read viewModel.muteLabel
                            viewModelMuteLabel = viewModel.muteLabel;
                        }
                        updateLiveDataRegistration(1, viewModelMuteLabel);
                        if (viewModelMuteLabel != null) {
                            // read viewModel.muteLabel.getValue()
                            viewModelMuteLabelObservable = (java.lang.String) viewModelMuteLabel.getValue();
                        }
                }
        }
        // Each view is written only when its mask matched, so an unchanged label keeps what it
        // already shows.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelMuteLabelObservable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.inputLayout.setHint(viewModelNameLabelObservable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout activity_channel_group_details from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static FormFieldBinding create(DataBindingComponent bindingComponent, View view) {
        // 8 slots: the four tagged views plus the four ids above.
        Object[] bindings = mapBindings(bindingComponent, view, 8, null, sViewsWithIds);
        var container = (ConstraintLayout) bindings[0];
        var layoutTitle = (TextView) bindings[2];
        var nameLayout = (TextInputLayout) bindings[1];
        var includedLayout = bindings[3];
        // Slot 7 is the button, 5 the second text, 6 the list and 4 the edit text; slot 3 goes to
        // ToolbarBinding.bind below instead of the constructor.
        FormFieldBinding binding = new FormFieldBinding(bindingComponent, view, (FloatingActionButton) bindings[7], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[5], (RecyclerView) bindings[6], (TextInputEditText) bindings[4], (TextInputLayout) bindings[1]);
        // invalidateAll below overwrites the -1 with 0x8, so the first pass runs every block.
        binding.mDirtyFlags = -1;
        container.setTag(null);
        layoutTitle.setTag(null);
        nameLayout.setTag(null);
        // The included layout may be absent from the mapped tree. When present, it is bound on its
        // own with ToolbarBinding, and that binding is not kept here.
        if (includedLayout != null) {
            ToolbarBinding.bind((View) includedLayout);
        }
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
