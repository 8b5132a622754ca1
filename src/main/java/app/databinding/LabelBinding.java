/*
 * Binding for layout adapter_item_global_search_header: it exposes one TextView and reserves two
 * observable slots. The two LiveData fields are public and raw-typed, and nothing shown here sets
 * them.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;

public abstract class LabelBinding extends ViewDataBinding {
    public final TextView label;
    public androidx.lifecycle.LiveData errorLiveData;
    public androidx.lifecycle.LiveData stateLiveData;

    public LabelBinding(DataBindingComponent bindingComponent, View root, TextView label) {
        // Two slots are reserved, the same count as the LiveData fields declared above.
        super(bindingComponent, root, 2);
        this.label = label;
    }


    public static LabelBinding bind(View view) {
        // The cast holds only when the view was inflated from adapter_item_global_search_header.
        return ((LabelBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_global_search_header));
    }


    public static LabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ((LabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_global_search_header, parent, attachToParent, null));
    }
}
