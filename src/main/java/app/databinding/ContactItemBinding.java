/*
 * Abstract binding for the adapter_item_selectable_contact row. It holds an included
 * AvatarHeaderBinding and a check box, and offers static inflate and bind entry points that
 * delegate to ViewDataBinding by that layout id and cast the result.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import com.quaranix.messenger.android.R;


public abstract class ContactItemBinding extends ViewDataBinding {
    public final AvatarHeaderBinding contactInclude;
    public final CheckBox checkBox;

    public ContactItemBinding(DataBindingComponent bindingComponent, View root, AvatarHeaderBinding contactInclude, CheckBox checkBox) {
        // Reserves one observable local field; the concrete subclass uses index 0 of it for the
        // included binding.
        super(bindingComponent, root, 1);
        this.contactInclude = contactInclude;
        this.checkBox = checkBox;
    }

    public static ContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Reading the mapper forces the binding utility to initialize.
        // Inflates the contact row layout and casts the result to this binding type.
        return (ContactItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_selectable_contact, parent, attachToParent, null);
    }

    /**
     * The view must come from adapter_item_selectable_contact, because the lookup goes by that
     * layout id.
     */
    public static ContactItemBinding bind(View view) {
        return (ContactItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_selectable_contact);
    }
}
