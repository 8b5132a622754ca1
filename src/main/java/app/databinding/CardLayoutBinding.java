/*
 * Pushes text from eight LiveData string holders into the buttons and text views of a card,
 * rebinding only the views whose source changed. Each holder owns one bit of dirtyFlags (0x1 to
 * 0x80), and 0x100 marks a full refresh. onFieldChange sets a holder's bit when its LiveData
 * reports a change, and the four setters replace a holder and set its bit. executeBindings
 * snapshots and clears the flags under the lock, then reads values and calls setText outside it.
 * create maps thirteen views, clears their binding tags and requests a first full pass.
 */
package app.databinding;

import app.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.quaranix.messenger.android.R;

public final class CardLayoutBinding extends ActionSheetBinding {
    /**
     * Maps the ids of four views to slots 9 to 12. Slots 0 to 8 are the views whose tags create
     * clears after the lookup.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.image_view9_2, 9);
        sViewIds.put(R.id.text_view10_3, 10);
        sViewIds.put(R.id.text_view11_3, 11);
        sViewIds.put(R.id.text_view12_2, 12);
    }

    // One bit per bound LiveData (0x1 .. 0x80); 0x100 forces every binding to run.
    public long dirtyFlags;

    /**
     * Hands the thirteen looked-up views to the superclass in the order it declares them. create
     * decides which array slot feeds each parameter.
     */
    public CardLayoutBinding(DataBindingComponent bindingComponent, View view, MaterialButton quaternaryButton, MaterialButton primaryButton, MaterialButton statusButton, TextView emptyView, ImageView dragHandleView, CardView rootView, MaterialButton huddleBadgeTextView, TextView huddleNameTextView, MaterialButton huddleEmptyTextView, MaterialButton huddleLabelTextView, TextView huddleKindTextView, TextView huddleAuthorTextView, TextView huddleCommentsTextView) {
        super(bindingComponent, view, quaternaryButton, primaryButton, statusButton, emptyView, dragHandleView, rootView, huddleBadgeTextView, huddleNameTextView, huddleEmptyTextView, huddleLabelTextView, huddleKindTextView, huddleAuthorTextView, huddleCommentsTextView);
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change reported while views are
        // being set therefore lands in the fresh flags and is kept for the next pass instead of
        // being wiped by this one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Copies the holder fields to locals, so this pass works on one set of holders even if a
        // setter replaces a field while it runs.
        androidx.lifecycle.LiveData quaternaryActionData = this.quaternaryActionData;
        androidx.lifecycle.LiveData statusData = this.statusData;
        androidx.lifecycle.LiveData footerActionData = this.footerActionData;
        androidx.lifecycle.LiveData secondaryActionData = this.secondaryActionData;
        androidx.lifecycle.LiveData titleData = this.titleData;
        androidx.lifecycle.LiveData primaryActionData = this.primaryActionData;
        androidx.lifecycle.LiveData tertiaryActionData = this.tertiaryActionData;
        androidx.lifecycle.LiveData subtitleData = this.subtitleData;
        // Each mask pairs one holder's bit with 0x100, so a value is read when that holder changed
        // or when a full refresh was asked for. Example: flags 0x100 make every mask non-zero and
        // all eight views are set, while flags 0x4 match only the 0x104 mask, so only footerButton
        // is touched.
        long quaternaryActionDirty = 0x101L & dirtyFlags;
        // This stays null when the subtitle is not dirty or its holder is null. setText runs only
        // in the dirty case, so a dirty but null holder passes null to the view.
        String subtitleDataValue = null;
        // A null holder gives null instead of throwing, and that null is what setText receives on
        // a full pass before any holder is set.
        String quaternaryActionDataValue = quaternaryActionDirty != 0L && quaternaryActionData != null ? (String) quaternaryActionData.getValue() : null;
        long statusDirty = 0x102L & dirtyFlags;
        String statusDataValue = statusDirty != 0L && statusData != null ? (String) statusData.getValue() : null;
        long footerActionDirty = dirtyFlags & 0x104L;
        String footerActionDataValue = footerActionDirty != 0L && footerActionData != null ? (String) footerActionData.getValue() : null;
        long secondaryActionDirty = dirtyFlags & 0x108L;
        String secondaryActionDataValue = secondaryActionDirty != 0L && secondaryActionData != null ? (String) secondaryActionData.getValue() : null;
        long titleDirty = dirtyFlags & 0x110L;
        String titleDataValue = titleDirty != 0L && titleData != null ? (String) titleData.getValue() : null;
        long primaryActionDirty = dirtyFlags & 0x120L;
        String primaryActionDataValue = primaryActionDirty != 0L && primaryActionData != null ? (String) primaryActionData.getValue() : null;
        long tertiaryActionDirty = dirtyFlags & 0x140L;
        String tertiaryActionDataValue = tertiaryActionDirty != 0L && tertiaryActionData != null ? (String) tertiaryActionData.getValue() : null;
        long subtitleDirty = dirtyFlags & 0x180L;
        if (subtitleDirty != 0L && subtitleData != null) {
            subtitleDataValue = (String) subtitleData.getValue();
        }
        // Only views whose mask matched are written. The holder-to-view pairing is fixed here, for
        // example the quaternaryActionData value goes to primaryButton and titleData goes to
        // quaternaryButton.
        if (quaternaryActionDirty != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, quaternaryActionDataValue);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleDataValue);
        }
        if (statusDirty != 0L) {
            TextViewBindingAdapter.setText(this.tertiaryButton, statusDataValue);
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.quaternaryButton, titleDataValue);
        }
        if (primaryActionDirty != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, primaryActionDataValue);
        }
        if (tertiaryActionDirty != 0L) {
            TextViewBindingAdapter.setText(this.footerView, tertiaryActionDataValue);
        }
        if (secondaryActionDirty != 0L) {
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryActionDataValue);
        }
        if (footerActionDirty != 0L) {
            TextViewBindingAdapter.setText(this.footerButton, footerActionDataValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a holder was registered under through
        // updateLiveDataRegistration. Slots 0 to 7 map in order to bits 0x1 to 0x80. An unknown
        // slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeQuaternaryActionData((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeStatusData((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeFooterActionData((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeSecondaryActionData((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeTitleData((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangePrimaryActionData((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeTertiaryActionData((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onChangeSubtitleData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-value change a LiveData reports. Only that change sets the bit and
     * returns true, which tells the framework this binding needs a rebind. Any other fieldId is
     * ignored. The seven methods below follow the same pattern with their own bit.
     */
    private boolean onChangeQuaternaryActionData(androidx.lifecycle.LiveData QuaternaryActionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusData(androidx.lifecycle.LiveData StatusData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterActionData(androidx.lifecycle.LiveData FooterActionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryActionData(androidx.lifecycle.LiveData SecondaryActionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleData(androidx.lifecycle.LiveData TitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryActionData(androidx.lifecycle.LiveData PrimaryActionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTertiaryActionData(androidx.lifecycle.LiveData TertiaryActionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleData(androidx.lifecycle.LiveData SubtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setPrimaryAction(androidx.lifecycle.LiveData value) {
        // Moves the observation in slot 2 to the new holder, stores it in footerActionData and
        // sets bit 0x4, so its value appears on footerButton at the next pass. The slot must match
        // the onFieldChange case that sets the same bit, or later changes would dirty another
        // view.
        updateLiveDataRegistration(2, value);
        this.footerActionData = value;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged reports the variable change to observers of this binding.
        // requestRebind then schedules executeBindings to show the new holder's value.
        notifyPropertyChanged(BR.primaryAction);
        requestRebind();
    }

    @Override
    public final void setSecondaryAction(androidx.lifecycle.LiveData value) {
        // Uses slot 1 and bit 0x2 and stores the holder in statusData, so its value is shown on
        // tertiaryButton.
        updateLiveDataRegistration(1, value);
        this.statusData = value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryAction);
        requestRebind();
    }

    @Override
    public final void setTertiaryAction(androidx.lifecycle.LiveData value) {
        // Uses slot 4 and bit 0x10 and stores the holder in titleData, so its value is shown on
        // quaternaryButton.
        updateLiveDataRegistration(4, value);
        this.titleData = value;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tertiaryAction);
        requestRebind();
    }

    @Override
    public final void setQuaternaryAction(androidx.lifecycle.LiveData value) {
        // Uses slot 7 and bit 0x80 and stores the holder in subtitleData, so its value is shown on
        // subtitleView.
        updateLiveDataRegistration(7, value);
        this.subtitleData = value;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.quaternaryAction);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a BR id to its typed setter and returns true. Any other id returns false, so the
        // caller knows the variable is not part of this layout. A value that is not a LiveData
        // fails at the cast with ClassCastException.
        if (BR.primaryAction == variableId) {
            setPrimaryAction((androidx.lifecycle.LiveData) variable);
        } else if (BR.secondaryAction == variableId) {
            setSecondaryAction((androidx.lifecycle.LiveData) variable);
        } else if (BR.tertiaryAction == variableId) {
            setTertiaryAction((androidx.lifecycle.LiveData) variable);
        } else if (BR.quaternaryAction == variableId) {
            setQuaternaryAction((androidx.lifecycle.LiveData) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Builds the binding of layout item_community from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static CardLayoutBinding create(DataBindingComponent bindingComponent, View view) {
        // Asks for thirteen slots. Slots 0 to 8 are the views whose tags are cleared below, and
        // slots 9 to 12 come from the ids in sViewIds.
        Object[] views = mapBindings(bindingComponent, view, 13, null, sViewIds);
        MaterialButton button6 = (MaterialButton) views[6];
        MaterialButton button7 = (MaterialButton) views[7];
        MaterialButton button8 = (MaterialButton) views[8];
        CardView cardView0 = (CardView) views[0];
        MaterialButton button3 = (MaterialButton) views[3];
        TextView textView2 = (TextView) views[2];
        MaterialButton button5 = (MaterialButton) views[5];
        MaterialButton button4 = (MaterialButton) views[4];
        TextView textView1 = (TextView) views[1];
        // Example of the slot wiring: views[10] feeds the emptyView parameter and views[9] feeds
        // dragHandleView, matching the ids mapped to 10 and 9.
        CardLayoutBinding binding = new CardLayoutBinding(bindingComponent, view, (MaterialButton) views[6], (MaterialButton) views[7], (MaterialButton) views[8], (TextView) views[10], (ImageView) views[9], (CardView) views[0], (MaterialButton) views[3], (TextView) views[2], (MaterialButton) views[5], (MaterialButton) views[4], (TextView) views[11], (TextView) views[1], (TextView) views[12]);
        // Sets every bit, but invalidateAll below replaces this with 0x100, so the first pass is a
        // full refresh of all eight views.
        binding.dirtyFlags = -1L;
        // Each tagged view has its tag cleared once the lookup has used it.
        button6.setTag(null);
        button7.setTag(null);
        button8.setTag(null);
        cardView0.setTag(null);
        button3.setTag(null);
        textView2.setTag(null);
        button5.setTag(null);
        button4.setTag(null);
        textView1.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
