/*
 * Abstract binding for layout setting_screen_item_view_content that keeps three text views in
 * final fields; bind() and inflate() go through ViewDataBinding for that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class ThreeLabelBinding extends ViewDataBinding {
    public final TextView hintText;
    public final TextView labelText;
    public final TextView valueText;

    public ThreeLabelBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3) {
        // No local field is observed.
        super(dataBindingComponent, view, 0);
        // Arguments arrive as label, value, hint, which differs from the field declaration order.
        this.labelText = textView;
        this.valueText = textView2;
        this.hintText = textView3;
    }

    public static ThreeLabelBinding bind(View view) {
        return (ThreeLabelBinding) ViewDataBinding.bind(null, view, R.layout.setting_screen_item_view_content);
    }

    public static ThreeLabelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (ThreeLabelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.setting_screen_item_view_content, viewGroup, z, null);
    }
}
