/*
 * Dialog click listener that writes the chosen entry into a text input. The label from items
 * becomes the visible text, and the matching entry of values becomes the edit text's tag.
 */
package app.contactdetails;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.reflect.KProperty;

import java.util.List;

public final class ChoiceDialogListener implements android.content.DialogInterface.OnClickListener {

    public final TextInputLayout layout;
    public final String items[];
    public final List values;

    public ChoiceDialogListener(TextInputLayout layout, String items[], List list) {
        this.layout = layout;
        this.items = items;
        values = list;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {

        KProperty kproperty[] = ContactDetailsFragment.BINDING_PROPERTIES;
        TextView textview = layout.getEditText();
        if (textview != null) {
            // The clicked index is used directly, so items must hold at least i + 1 entries.
            textview.setText(items[i]);
        }

        View view = layout.getEditText();
        if (view != null) {
            String tag;
            // A null values list or a null entry at i both give an empty tag; when values is
            // present it must be as long as items.
            if (values == null || (tag = (String) values.get(i)) == null) {
                tag = "";
            }
            view.setTag(tag);
        }

        // Dismissed only after both the text and the tag are set.
        dialoginterface.dismiss();
    }
}
