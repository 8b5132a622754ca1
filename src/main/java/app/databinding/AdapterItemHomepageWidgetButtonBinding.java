/*
 * Declares the homepage widget button item layout's single text view and the static bind and
 * inflate entry points. Both entry points pass a null binding component and resolve the concrete
 * binding registered for that layout resource.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class AdapterItemHomepageWidgetButtonBinding extends ViewDataBinding {

    public final TextView textView;

    public AdapterItemHomepageWidgetButtonBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        // The 0 tells the superclass that this layout observes no local fields.
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public static AdapterItemHomepageWidgetButtonBinding bind(View view) {
        return (AdapterItemHomepageWidgetButtonBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_button);
    }

    public static AdapterItemHomepageWidgetButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AdapterItemHomepageWidgetButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_button, parent, attachToParent, null);
    }
}
