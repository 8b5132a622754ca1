/*
 * Declares the views of the global search file row: a label, an icon, a value text and a detail
 * text, with no data variables. bind and inflate hand creation to the data-binding framework,
 * which picks the subclass by layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public abstract class ItemRowBinding extends ViewDataBinding {
    public final TextView detailView;

    public final AppCompatImageView iconView;

    public final TextView labelView;

    public final TextView valueView;

    /**
     * The first text argument becomes the label, the second the value and the third the detail.
     */
    public ItemRowBinding(
        DataBindingComponent dataBindingComponent,
        View view,
        TextView textView,
        AppCompatImageView appCompatImageView,
        TextView textView2,
        TextView textView3
    ) {
        // Passes no observed local fields.
        super(dataBindingComponent, view, 0);
        this.labelView = textView;
        this.iconView = appCompatImageView;
        this.valueView = textView2;
        this.detailView = textView3;
    }

    /**
     * Returns the binding for an already inflated root of the search file row.
     */
    public static ItemRowBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (ItemRowBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_global_search_file);
    }

    /**
     * z chooses whether the inflated root is attached to viewGroup.
     */
    public static ItemRowBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean z
    ) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (ItemRowBinding) ViewDataBinding.inflateInternal(
            layoutInflater,
            R.layout.adapter_item_global_search_file,
            viewGroup,
            z,
            null
        );
    }
}
