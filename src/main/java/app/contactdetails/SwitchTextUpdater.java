/*
 * Check-change listener that copies a switch's state into a text input: checked shows the switch's
 * on text, unchecked its off text.
 */
package app.contactdetails;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.reflect.KProperty;

public final class SwitchTextUpdater implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final TextInputLayout layout;
    public final SwitchCompat switchView;

    public SwitchTextUpdater(TextInputLayout layout, SwitchCompat switchView) {
        this.layout = layout;
        this.switchView = switchView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {

        KProperty kproperty[] = ContactDetailsFragment.BINDING_PROPERTIES;
        // The text comes from switchView, not from the compoundbutton argument, so both must refer
        // to the same switch; if the layout has no edit text, nothing changes.
        TextView textview = layout.getEditText();
        if (textview != null) {
            textview.setText(flag ? switchView.getTextOn() : switchView.getTextOff());
        }
    }
}
