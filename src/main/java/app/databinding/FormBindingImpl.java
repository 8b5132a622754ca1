/*
 * Concrete data binding for a login-style form. It pushes five string LiveData values from an
 * OnboardingViewModel into a submit button, a hint text and three TextInputLayout hints. Changes
 * are tracked in the mDirtyFlags0 bit mask: onFieldChange sets one bit per observed LiveData, and
 * invalidateAll sets a bit that stands for everything. executeBindings takes a snapshot of the
 * mask, clears it, and then reads and applies only the values whose masks overlap the snapshot.
 * create maps the inflated views into an array, wires them into the constructor and schedules the
 * first full rebind.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaranix.messenger.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.onboarding.OnboardingViewModel;

public final class FormBindingImpl extends LoginFormBinding {

    /**
     * Maps the ids of views that need a field but carry no binding expression to their index in
     * the array built by mapBindings, using slots 6 to 10.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 6);
        sViewsWithIds.put(R.id.email_text, 7);
        sViewsWithIds.put(R.id.email_container, 8);
        sViewsWithIds.put(R.id.password_container, 9);
        sViewsWithIds.put(R.id.confirm_container, 10);
    }

    /**
     * Bit mask of pending work. Bits 0x01 to 0x10 match LiveData slots 0 to 4, 0x40 marks a full
     * rebind, and 0x20 appears in all five masks. The field is read and written only under the
     * instance lock.
     */
    public long mDirtyFlags0;

    public FormBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView imageView,
            MaterialButton submitButton, MaterialTextView headerText, TextInputEditText emailInput,
            MaterialTextView hintText, TextInputEditText passwordInput, TextInputEditText confirmInput,
            TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputLayout confirmLayout) {
        super(bindingComponent, root, imageView, submitButton, headerText, emailInput, hintText, passwordInput,
                confirmInput, emailLayout, passwordLayout, confirmLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags0 != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking the mask and zeroing it inside one lock means a change that arrives while
        // bindings run sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirty = mDirtyFlags0;
            mDirtyFlags0 = 0L;
        }

        OnboardingViewModel viewModel = this.viewModel;
        // These locals stay null when the view model is null; registering null then drops the
        // slot's observer, and the bound value becomes null.
        androidx.lifecycle.LiveData confirmHint = null;
        androidx.lifecycle.LiveData emailHint = null;
        androidx.lifecycle.LiveData passwordHint = null;
        androidx.lifecycle.LiveData hintMessage = null;
        androidx.lifecycle.LiveData submitLabel = null;

        String confirmHintValue;
        // Each mask is one LiveData bit plus 0x20 and 0x40. For example, after invalidateAll dirty
        // is 0x40 and every block runs. After only the password hint changes, dirty is 0x04, and
        // 0x04 & 0x64 is nonzero only for the password block, so only passwordLayout is touched.
        if ((dirty & 0x61L) != 0L) {
            if (viewModel != null) {
                confirmHint = viewModel.confirmHint;
            }
            // Registering in slot 0 ties later changes of this LiveData to case 0 of
            // onFieldChange, so the slot numbers here and there must stay in step.
            updateLiveDataRegistration(0, confirmHint);
            if (confirmHint != null) {
                confirmHintValue = (String) confirmHint.getValue();
            } else {
                confirmHintValue = null;
            }
        } else {
            confirmHintValue = null;
        }
        String emailHintValue;
        if ((dirty & 0x62L) != 0L) {
            if (viewModel != null) {
                emailHint = viewModel.emailHint;
            }
            updateLiveDataRegistration(1, emailHint);
            if (emailHint != null) {
                emailHintValue = (String) emailHint.getValue();
            } else {
                emailHintValue = null;
            }
        } else {
            emailHintValue = null;
        }
        String passwordHintValue;
        if ((dirty & 0x64L) != 0L) {
            if (viewModel != null) {
                passwordHint = viewModel.passwordHint;
            }
            updateLiveDataRegistration(2, passwordHint);
            if (passwordHint != null) {
                passwordHintValue = (String) passwordHint.getValue();
            } else {
                passwordHintValue = null;
            }
        } else {
            passwordHintValue = null;
        }
        String hintMessageValue;
        if ((dirty & 0x68L) != 0L) {
            if (viewModel != null) {
                hintMessage = viewModel.hintMessage;
            }
            updateLiveDataRegistration(3, hintMessage);
            if (hintMessage != null) {
                hintMessageValue = (String) hintMessage.getValue();
            } else {
                hintMessageValue = null;
            }
        } else {
            hintMessageValue = null;
        }
        String submitLabelValue;
        if ((dirty & 0x70L) != 0L) {
            if (viewModel != null) {
                submitLabel = viewModel.submitLabel;
            }
            updateLiveDataRegistration(4, submitLabel);
            if (submitLabel != null) {
                submitLabelValue = (String) submitLabel.getValue();
            } else {
                submitLabelValue = null;
            }
        } else {
            submitLabelValue = null;
        }

        // Views are written in a second pass with the same masks used to read them, so a view
        // whose value did not change keeps its current text or hint.
        if ((dirty & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.submitButton, submitLabelValue);
        }
        if ((dirty & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, hintMessageValue);
        }
        if ((dirty & 0x62L) != 0L) {
            this.emailLayout.setHint(emailHintValue);
        }
        if ((dirty & 0x64L) != 0L) {
            this.passwordLayout.setHint(passwordHintValue);
        }
        if ((dirty & 0x61L) != 0L) {
            this.confirmLayout.setHint(confirmHintValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits, since 0x40 alone already
            // selects every block in executeBindings.
            mDirtyFlags0 = 0x40L;
        }
        // requestRebind schedules the rebind instead of running executeBindings inline.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field sets its own dirty bit.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                // Only fieldId 0, meaning the LiveData value as a whole, marks the binding dirty;
                // returning true tells the framework a rebind is needed.
                if (fieldId != 0) {return false;}
                synchronized (this) {
                    mDirtyFlags0 |= 0x01L;
                }
                return true;
            }
            case 1: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {
                    mDirtyFlags0 |= 0x02L;
                }
                return true;
            }
            case 2: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {
                    mDirtyFlags0 |= 0x04L;
                }
                return true;
            }
            case 3: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {
                    mDirtyFlags0 |= 0x08L;
                }
                return true;
            }
            case 4: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {
                    mDirtyFlags0 |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout fragment_on_boarding_change_password from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static FormBindingImpl create(DataBindingComponent bindingComponent, View view) {
        // 11 is the number of view slots: indices 0 to 5 come from binding tags in the layout and
        // 6 to 10 from sViewsWithIds.
        Object[] views = mapBindings(bindingComponent, view, 11, null, sViewsWithIds);
        MaterialButton button5 = (MaterialButton) views[5];
        MaterialTextView textView1 = (MaterialTextView) views[1];
        TextInputLayout inputLayout4 = (TextInputLayout) views[4];
        TextInputLayout inputLayout3 = (TextInputLayout) views[3];
        TextInputLayout inputLayout2 = (TextInputLayout) views[2];
        FormBindingImpl binding = new FormBindingImpl(bindingComponent, view, (AppCompatImageView) views[6], (MaterialButton) views[5], (MaterialTextView) views[7], (TextInputEditText) views[10], (MaterialTextView) views[1], (TextInputEditText) views[9], (TextInputEditText) views[8], (TextInputLayout) views[4], (TextInputLayout) views[3], (TextInputLayout) views[2]);
        // The -1 is overwritten by invalidateAll below, which sets the mask to 0x40.
        binding.mDirtyFlags0 = -1L;
        // Clearing the tags that were used only to locate these views frees them, and setRootTag
        // then stores this binding on the root view.
        button5.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        textView1.setTag(null);
        inputLayout4.setTag(null);
        inputLayout3.setTag(null);
        inputLayout2.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
