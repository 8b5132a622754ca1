/*
 * Typed holder for layout item_targets_bottom_sheet with an image view and a text view and no
 * observed fields; IconTextBindingImpl builds the instance, and bind or inflate reach it through
 * the data-binding base class.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class ItemTargetsBottomSheetBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView textView;

    /**
     * The rightIcon argument is stored as imageView; IconTextBindingImpl passes the view with id
     * share_icon here.
     */
    public ItemTargetsBottomSheetBinding(DataBindingComponent bindingComponent, View root, ImageView rightIcon, TextView text) {
        super(bindingComponent, root, 0);
        this.imageView = rightIcon;
        this.textView = text;
    }

    public static ItemTargetsBottomSheetBinding bind(View view) {
        return (ItemTargetsBottomSheetBinding) ViewDataBinding.bind(null, view, R.layout.item_targets_bottom_sheet);
    }

    public static ItemTargetsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ItemTargetsBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_targets_bottom_sheet, parent, attachToParent, null);
    }
}
