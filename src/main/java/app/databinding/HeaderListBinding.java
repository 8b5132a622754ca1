/*
 * Declares the header text and list fields for layout bottom_sheet_call_contact. Both static entry
 * points hand the layout ID to the data-binding runtime, which builds the concrete subclass and
 * fills the fields through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.R;

public abstract class HeaderListBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerText;

    @NonNull
    public final RecyclerView list;

    public HeaderListBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull TextView headerText, @NonNull RecyclerView list) {
        // No observable slots are reserved, so nothing here reacts to data changes.
        super(dataBindingComponent, root_, 0);
        this.headerText = headerText;
        this.list = list;
    }

    @NonNull
    public static HeaderListBinding bind(@NonNull View view) {
        // Only read so that the binding utility is initialized first
        // The layout ID chooses the implementation; a view inflated from another layout makes this
        // cast fail.
        return (HeaderListBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_call_contact);
    }

    @NonNull
    public static HeaderListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is the attach-to-parent flag; no binding component is given.
        return (HeaderListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_sheet_call_contact, viewGroup, z, null);
    }
}
