/*
 * Binding for layout adapter_contact_phone_number_item_view that exposes a single text view as
 * label. Instances come from bind, which wraps an existing view tree, or from inflate, which
 * creates one. Both let the data-binding library choose the concrete class for that layout id and
 * cast the result to this type. The constructor passes 0 local fields, so nothing is observed.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


    public abstract class SingleTextAbstractBinding extends ViewDataBinding {
        public final TextView label;

        public SingleTextAbstractBinding(DataBindingComponent _bindingComponent, View _root,
                               TextView label) {
            super(_bindingComponent, _root, 0);
            this.label = label;
        }

        public static SingleTextAbstractBinding bind(View view) {
            return (SingleTextAbstractBinding) ViewDataBinding.bind(null, view, R.layout.adapter_contact_phone_number_item_view);
        }

        public static SingleTextAbstractBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            return (SingleTextAbstractBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_contact_phone_number_item_view, root, attachToRoot, null);
        }
    }
