/*
 * Abstract binding for view_gray_list_separator, holding one TextView and no observed fields; bind
 * and inflate obtain the concrete subclass from the mapper by layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class ViewGrayListSeparatorBinding extends ViewDataBinding {
    public final TextView labelView;

    public ViewGrayListSeparatorBinding(DataBindingComponent _bindingComponent, View _root,
                           TextView labelView) {
        super(_bindingComponent, _root, 0);
        this.labelView= labelView;
    }

    public static ViewGrayListSeparatorBinding bind(View view) {
        // reading the default mapper makes sure it is initialised
        // The cast assumes the layout id belongs to this binding type.
        return (ViewGrayListSeparatorBinding)ViewDataBinding.bind(null, view, R.layout.view_gray_list_separator);
    }

    /**
     * With attachToRoot true the separator is added to root; with false root only supplies layout
     * parameters. null selects the default binding component.
     */
    public static ViewGrayListSeparatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ViewGrayListSeparatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_gray_list_separator, root, attachToRoot, null);
    }
}
