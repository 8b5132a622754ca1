/*
 * Abstract binding for a selected search filter item, holding its label TextView and icon
 * ImageView; bind and inflate resolve the concrete binding through ViewDataBinding using this
 * layout's ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public abstract class AdapterItemSelectedSearchFiltersBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    /**
     * Takes icon before label, the order in which the implementation's create passes them from
     * slots 2 and 1. The base reserves no observed local fields.
     */
    public AdapterItemSelectedSearchFiltersBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull ImageView icon, @NonNull TextView label) {
        super(dataBindingComponent, root_, 0);
        this.label = label;
        this.icon = icon;
    }

    @NonNull
    public static AdapterItemSelectedSearchFiltersBinding bind(@NonNull View view) {
        // Only read so that the binding utility is initialized first
        // The mapper picks the implementation from this layout ID, and the cast fails if the view
        // holds another layout.
        return (AdapterItemSelectedSearchFiltersBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_selected_search_filters);
    }

    @NonNull
    public static AdapterItemSelectedSearchFiltersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return (AdapterItemSelectedSearchFiltersBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_selected_search_filters, viewGroup, z, null);
    }
}
