/*
 * Declares the global search footer item layout's single text view, a public LiveData field and
 * the static bind and inflate entry points. Both entry points pass a null binding component and
 * return the binding registered for that layout resource.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class AdapterItemGlobalSearchFooterBinding extends ViewDataBinding {

    /**
     * The constructor does not assign this field, so it stays null until something outside sets
     * it.
     */
    public androidx.lifecycle.LiveData lifecycleOwner;

    public final TextView textView;

    public AdapterItemGlobalSearchFooterBinding(DataBindingComponent dataBindingComponent, View view, TextView textView) {
        // Tells the superclass that this layout has one local observable field.
        super(dataBindingComponent, view, 1);
        this.textView = textView;
    }

    public static AdapterItemGlobalSearchFooterBinding bind(View view) {
        return (AdapterItemGlobalSearchFooterBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_global_search_footer);
    }

    public static AdapterItemGlobalSearchFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (AdapterItemGlobalSearchFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_global_search_footer, viewGroup, attachToParent, null);
    }
}
