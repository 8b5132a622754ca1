/*
 * Abstract binding for a layout with a single title text view, inflated or bound through the
 * data-binding library with the default component.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class ViewMessageDateHeaderBinding extends ViewDataBinding {
    public final TextView title;


    public static ViewMessageDateHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // The cast holds only if this layout id maps to a subclass of this type.
        return (ViewMessageDateHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_message_date_header, root,
                attachToRoot, null);
    }

    public ViewMessageDateHeaderBinding(DataBindingComponent bin, View root, TextView title) {
        // No observed fields at this level.
        super(bin, root, 0);
        this.title = title;
    }

    /**
     * Binds an already inflated root and casts the result.
     */
    public static ViewMessageDateHeaderBinding bind(View root) {
        return (ViewMessageDateHeaderBinding) ViewDataBinding.bind(null, root, R.layout.view_message_date_header);
    }

}
