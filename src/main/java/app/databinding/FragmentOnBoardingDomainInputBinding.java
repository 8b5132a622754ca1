/*
 * Data binding for the onboarding domain input screen. create asks mapBindings for nine slots, the
 * root at 0, four tagged views at 1 to 4 and four views found through viewsWithIds at 5 to 8, then
 * passes them to the constructor in its own parameter order. No expressions are bound, so the
 * dirty flags only mark a pending rebind and executeBindings clears them under the same lock that
 * invalidateAll and hasPendingBindings take.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

/**
 * Binding of fragment_on_boarding_domain_input (the domain input of onboarding): the title, the
 * domain field and its layout, the submit button (views 1 to 4, tagged), the back icon, the
 * layout and field of the full address's preview and the second preview field (views 5 to 8, by
 * id). No variable of the layout is bound.
 */
public class FragmentOnBoardingDomainInputBinding extends ViewDataBinding {
    /**
     * Gives the slot for each view that has an id but no binding tag; these numbers must not
     * collide with the tagged slots 1 to 4 and must stay below the nine slots create requests.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.back_button, 5);
        viewsWithIds.put(R.id.domain_text_input_layout, 6);
        viewsWithIds.put(R.id.domain_suffix, 7);
        viewsWithIds.put(R.id.domain_preview, 8);
    }

    /**
     * Set to -1 by create, then to 1 by invalidateAll and back to 0 by executeBindings; any
     * non-zero value means a rebind is pending.
     */
    public long dirtyFlags;

    @NonNull public final MaterialTextView titleText;
    @NonNull public final TextInputEditText domainInput;
    @NonNull public final TextInputLayout domainLayout;
    @NonNull public final MaterialButton submitButton;
    @NonNull public final AppCompatImageView backButton;
    @NonNull public final TextInputLayout domainTextInputLayout;
    @NonNull public final TextInputEditText domainSuffix;
    @NonNull public final TextInputEditText domainPreview;

    /** Views in the order the layout's mapper passes them (8, 7, 6, 3, 5, 2, 1, 4). */
    public FragmentOnBoardingDomainInputBinding(DataBindingComponent bindingComponent, View root,
            TextInputEditText domainPreview, TextInputEditText domainSuffix, TextInputLayout domainTextInputLayout,
            TextInputLayout domainLayout, AppCompatImageView backButton, TextInputEditText domainInput,
            MaterialTextView titleText, MaterialButton submitButton) {
        super(bindingComponent, root, 0);
        this.domainPreview = domainPreview;
        this.domainSuffix = domainSuffix;
        this.domainTextInputLayout = domainTextInputLayout;
        this.domainLayout = domainLayout;
        this.backButton = backButton;
        this.domainInput = domainInput;
        this.titleText = titleText;
        this.submitButton = submitButton;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** Builds the binding from the inflated root once the mapper matched the root's tag. */
    public static FragmentOnBoardingDomainInputBinding create(DataBindingComponent bindingComponent, View view) {
        // Nine slots because the highest index in use is 8, and an array of nine holds indexes 0
        // to 8.
        Object[] views = mapBindings(bindingComponent, view, 9, null, viewsWithIds);
        // Slots are read in constructor order, not index order: for example views[3] becomes
        // domainLayout and views[2] becomes domainInput, so a swapped index pairs a field with the
        // wrong view or fails the cast.
        FragmentOnBoardingDomainInputBinding binding = new FragmentOnBoardingDomainInputBinding(bindingComponent, view,
                (TextInputEditText) views[8], (TextInputEditText) views[7], (TextInputLayout) views[6],
                (TextInputLayout) views[3], (AppCompatImageView) views[5], (TextInputEditText) views[2],
                (MaterialTextView) views[1], (MaterialButton) views[4]);
        binding.dirtyFlags = -1L;
        // Only the tagged views (root and 1 to 4) carry a binding tag to clear.
        ((ConstraintLayout) views[0]).setTag(null);
        binding.titleText.setTag(null);
        binding.domainInput.setTag(null);
        binding.domainLayout.setTag(null);
        binding.submitButton.setTag(null);
        // setRootTag stores this binding on the root view so that a later lookup on the same view
        // finds it.
        binding.setRootTag(view);
        // invalidateAll replaces the all-ones flags with 1 and requests the first rebind.
        binding.invalidateAll();
        return binding;
    }

    @NonNull
    public static FragmentOnBoardingDomainInputBinding bind(@NonNull View view) {
        return (FragmentOnBoardingDomainInputBinding) ViewDataBinding.bind(null, view, R.layout.fragment_on_boarding_domain_input);
    }

    @NonNull
    public static FragmentOnBoardingDomainInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal with a null component inflates fragment_on_boarding_domain_input and
        // returns the binding the mapper builds for that layout, which the cast expects to be this
        // class.
        return (FragmentOnBoardingDomainInputBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_on_boarding_domain_input, root, attachToRoot, null);
    }
}
