/*
 * Binding for layout activity_report_item. It exposes the switch, the text input, the button and
 * the toolbar, and binds no expressions. Besides the usual bind() and three-argument inflate(), it
 * has a one-argument inflate() that produces an unattached root for an activity.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.quaranix.messenger.android.R;

public abstract class SwitchFormBinding extends ViewDataBinding {
    public final SwitchMaterial switchToggle;
    public final TextInputEditText inputField;
    public final MaterialButton saveButton;
    public final Toolbar toolbar;

    public SwitchFormBinding(DataBindingComponent bindingComponent, View root, SwitchMaterial switchToggle, TextInputEditText inputField, MaterialButton saveButton, Toolbar toolbar) {
        // Zero observable slots: nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.switchToggle = switchToggle;
        this.inputField = inputField;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }


    public static SwitchFormBinding bind(View view) {
        // ViewDataBinding resolves the binding registered for activity_report_item, and the cast
        // assumes the view came from that layout.
        return ((SwitchFormBinding) ViewDataBinding.bind(null, view, R.layout.activity_report_item));
    }


    public static SwitchFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ((SwitchFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_item, parent, attachToParent, null));
    }

    /** Inflates the layout on its own, for an activity that makes the root its content view. */
    public static SwitchFormBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back with no parent and the caller
        // decides where it goes.
        return inflate(inflater, null, false);
    }
}
