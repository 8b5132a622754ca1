/*
 * Exposes the single TextView label of adapter_item_homepage_widget_text. The static bind and
 * inflate calls return a binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.quaranix.messenger.android.R;

public abstract class TextLabelBinding extends ViewDataBinding {
    public final TextView label;

    public TextLabelBinding(DataBindingComponent bindingComponent, View view, TextView message) {
        // Zero observed local fields; the layout binds no data.
        super(bindingComponent, view, 0);
        label = message;
    }

    public static TextLabelBinding bind(View view) {
        return (TextLabelBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_text);
    }

    public static TextLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return (TextLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_text, root, attachToRoot, null);
    }
}
