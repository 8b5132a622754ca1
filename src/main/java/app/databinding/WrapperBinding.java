package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


/**
 * Abstract wrapper around one included news item, counted as its single local field.
 */
public abstract class WrapperBinding extends ViewDataBinding {

    public final NewsItemBinding inner;

    public WrapperBinding(final DataBindingComponent bindingComponent, final View root,
            final NewsItemBinding inner) {
        // The field count of 1 reserves slot 0 for the inner include's change reports.
        super(bindingComponent, root, 1);
        this.inner = inner;
    }

    public static WrapperBinding inflate(final LayoutInflater inflater,
                                         final ViewGroup root, final boolean attachToRoot) {
        // reading the mapper initializes the binding utility class
        // The same layout resource serves both inflate and bind.
        return (WrapperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_news, root, attachToRoot, null);
    }

    public static WrapperBinding bind(final View view) {
        // reading the mapper initializes the binding utility class
        return (WrapperBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_news);
    }

}
