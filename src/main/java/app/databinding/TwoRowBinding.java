/*
 * Abstract binding for a layout with two rows, each a LinearLayout holding a TextView, inflated or
 * bound through the data-binding library with the default component.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class TwoRowBinding extends ViewDataBinding {
    public final LinearLayout first;

    public final TextView firstText;

    public final LinearLayout second;

    public final TextView secondText;


    public static TwoRowBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        // The cast holds only if the library maps this layout id to a subclass of this type.
        return (TwoRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_edit_avatar_or_cover_layout, root,
                attachToRoot, null);
    }

    public TwoRowBinding(DataBindingComponent bin, View root, LinearLayout first,
                TextView firstText,
                LinearLayout second,
                TextView secondText) {
        // No observed fields at this level.
        super(bin, root, 0);
        this.first = first;
        this.firstText = firstText;
        this.second = second;
        this.secondText = secondText;
    }

    /**
     * Binds an already inflated root of this layout and casts the result.
     */
    public static TwoRowBinding bind(View root) {
        return (TwoRowBinding) ViewDataBinding.bind(null, root, R.layout.bottom_sheet_edit_avatar_or_cover_layout);
    }

}
