/*
 * Declares the base binding for the search filter group separator, exposing two labels; inflate
 * and bind find the concrete class by layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class TwoLabelBinding extends ViewDataBinding {
    public final TextView primaryLabel;
    public final TextView secondaryLabel;

    public TwoLabelBinding(DataBindingComponent bindingComponent, View root,
                           TextView primaryLabel, TextView secondaryLabel) {
        // The 0 means no observable fields are watched for this layout.
        super(bindingComponent, root, 0);
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    public static TwoLabelBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (TwoLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_search_filters_group_separator, root, attachToRoot, null);
    }

    public static TwoLabelBinding bind(View view) {
        // The view must be the root of a view_search_filters_group_separator inflation, because
        // the lookup goes by that layout's tag.
        return (TwoLabelBinding) ViewDataBinding.bind(null, view, R.layout.view_search_filters_group_separator);
    }
}
