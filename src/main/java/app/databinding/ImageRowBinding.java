/*
 * Abstract data binding for the search filter row, holding its label, icon and root
 * ConstraintLayout; bind and inflate resolve the concrete class for
 * R.layout.adapter_item_search_filter and cast it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public abstract class ImageRowBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelText;
    public final ConstraintLayout rootLayout;

    /**
     * Parameters come in label, root, icon order, which differs from the field order; the 0 means
     * no fields are observed.
     */
    public ImageRowBinding(DataBindingComponent dataBindingComponent, View view, TextView labelText, ConstraintLayout root, ImageView iconView) {
        super(dataBindingComponent, view, 0);
        this.labelText = labelText;
        this.rootLayout = root;
        this.iconView = iconView;
    }

    /**
     * The cast assumes layout R.layout.adapter_item_search_filter yields an ImageRowBinding. Any other binding class there
     * fails with ClassCastException.
     */
    public static ImageRowBinding bind(View view) {
        return (ImageRowBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_search_filter);
    }

    /**
     * attachToRoot decides whether the inflated row is added to root; no DataBindingComponent is
     * passed.
     */
    public static ImageRowBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return (ImageRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_search_filter, root, attachToRoot, null);
    }
}
