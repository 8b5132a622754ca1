/*
 * Binds four LiveData strings from OnboardingViewModel to the four text views of
 * fragment_on_boarding_welcome. invalidateAll sets bit 5 of dirtyFlags and requests a rebind.
 * onFieldChange sets bit 0, 1, 2 or 3 when the LiveData registered under that local field id
 * reports a change. executeBindings takes and clears the flags under the lock, re-registers and
 * reads only the LiveData whose own bit or the full-rebind bit is set, and writes just the views
 * tied to those bits.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import app.onboarding.OnboardingViewModel;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class DualActionBindingImpl extends DualActionBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slot 5 is filled by id. Slots 1 to 4 hold the views that executeBindings writes to and
        // are not listed here, so mapBindings fills them from the views' binding tags.
        VIEW_IDS.put(2131362666, 5);
    }

    public DualActionBindingImpl(DataBindingComponent bindingComponent, View rootView, MaterialButton primaryButton, MaterialTextView primaryLabel, MaterialButton secondaryButton, MaterialTextView secondaryLabel) {
        super(bindingComponent, rootView, primaryButton, primaryLabel, secondaryButton, secondaryLabel);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // writes below run sets fresh bits for the next rebind instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        OnboardingViewModel model = viewModel;
        String text01 = null;
        String text02 = null;

        String text19 = null;
        String text03 = null;

        // bits 0..3 track the four observed values, bit 5 forces a full rebind
        if ((flags & 0x3FL) != 0L) {

            if ((flags & 0x31L) != 0L) {
                // A null model yields a null LiveData, which drops any registration in slot 0 and
                // leaves text03 null.
                androidx.lifecycle.LiveData errorLiveData = model != null ? model.getErrorMessage03() : null;
                updateLiveDataRegistration(0, errorLiveData);
                if (errorLiveData != null) {
                    // The value is cast to String; getValue returns null until the LiveData holds
                    // a value.
                    text03 = (String) errorLiveData.getValue();
                }
            }

            if ((flags & 0x32L) != 0L) {
                androidx.lifecycle.LiveData errorLiveData = model != null ? model.getErrorMessage01() : null;
                updateLiveDataRegistration(1, errorLiveData);
                if (errorLiveData != null) {
                    text01 = (String) errorLiveData.getValue();
                }
            }

            if ((flags & 0x34L) != 0L) {
                androidx.lifecycle.LiveData errorLiveData = model != null ? model.getErrorMessage19() : null;
                updateLiveDataRegistration(2, errorLiveData);
                if (errorLiveData != null) {
                    text19 = (String) errorLiveData.getValue();
                }
            }

            if ((flags & 0x38L) != 0L) {
                androidx.lifecycle.LiveData errorLiveData = model != null ? model.getErrorMessage02() : null;
                updateLiveDataRegistration(3, errorLiveData);
                if (errorLiveData != null) {
                    text02 = (String) errorLiveData.getValue();
                }
            }
        }

        // Each view is written only when its LiveData's bit or the full-rebind bit is set. The
        // other text variables are still null at this point, so writing every view each time would
        // blank the ones that did not change.
        if ((flags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(primaryButton, text01);
        }

        if ((flags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(primaryLabel, text19);
        }

        if ((flags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(secondaryButton, text02);
        }

        if ((flags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(secondaryLabel, text03);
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
            // Sets bit 5 alone. That bit is in every mask in executeBindings, so the next rebind
            // reads all four LiveData.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int mode) {
        // Field ids 0 to 3 map to bits 0x01, 0x02, 0x04 and 0x08. Any other id, or a mode other
        // than 0, leaves the flags unchanged and returns false, so no rebind follows.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId == 3) {
                        androidx.lifecycle.LiveData errorLiveData = (androidx.lifecycle.LiveData) obj;
                        if (mode == 0) {
                            synchronized (this) {
                                dirtyFlags |= 0x08L;
                            }
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                androidx.lifecycle.LiveData errorLiveData = (androidx.lifecycle.LiveData) obj;
                if (mode == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x04L;
                    }
                    return true;
                }
                return false;
            }
            androidx.lifecycle.LiveData errorLiveData = (androidx.lifecycle.LiveData) obj;
            if (mode == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x02L;
                }
                return true;
            }
            return false;
        } else {
            androidx.lifecycle.LiveData errorLiveData = (androidx.lifecycle.LiveData) obj;
            if (mode == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x01L;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_on_boarding_welcome from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static DualActionBindingImpl create(DataBindingComponent bindingComponent, View view) {
        Object[] views = mapBindings(bindingComponent, view, 6, null, VIEW_IDS);
        MaterialButton button3 = (MaterialButton) views[3];
        MaterialTextView textView1 = (MaterialTextView) views[1];
        MaterialButton button4 = (MaterialButton) views[4];
        MaterialTextView textView2 = (MaterialTextView) views[2];
        // Slot 1 becomes primaryLabel, slot 2 secondaryLabel, slot 3 primaryButton and slot 4
        // secondaryButton; slot 0 is the root ConstraintLayout.
        DualActionBindingImpl binding = new DualActionBindingImpl(bindingComponent, view, (MaterialButton) views[3], (MaterialTextView) views[1], (MaterialButton) views[4], (MaterialTextView) views[2]);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // Clears the binding tag on each view that mapBindings filled from a tag.
        button3.setTag(null);
        textView1.setTag(null);
        button4.setTag(null);
        textView2.setTag(null);
        binding.setRootTag(view);
        // Replaces the all-ones start value with 0x20 and schedules the first full rebind.
        binding.invalidateAll();
        return binding;
    }
}
