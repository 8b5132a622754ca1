/*
 * Declares the homepage widget headline item layout's single text view and the static bind and
 * inflate entry points, which return the concrete binding registered for that layout resource.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class AdapterItemHomepageWidgetHeadlineBinding extends ViewDataBinding {

    public final TextView textView;

    public AdapterItemHomepageWidgetHeadlineBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        // Registers one local observable field, which the implementation's onFieldChange handles
        // as local field 0.
        super(bindingComponent, root, 1);
        this.textView = textView;
    }

    public static AdapterItemHomepageWidgetHeadlineBinding bind(View rootView) {
        // Reads the shared mapper before delegating.
        // Passing null for the component uses the default binding component.
        return (AdapterItemHomepageWidgetHeadlineBinding) ViewDataBinding.bind(null, rootView, R.layout.adapter_item_homepage_widget_headline);
    }

    /**
     * The boolean is passed through as attachToParent; true adds the inflated root to parent.
     */
    public static AdapterItemHomepageWidgetHeadlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        return (AdapterItemHomepageWidgetHeadlineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_headline, parent, root, null);
    }

}
