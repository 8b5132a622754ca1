/*
 * Binding for layout about_screen_item_view_switch: a title TextView, a subtitle TextView and a
 * SwitchMaterial, with no bound expressions.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.quaranix.messenger.android.R;

public abstract class TwoLabelSwitchBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final SwitchMaterial toggle;

    public TwoLabelSwitchBinding(DataBindingComponent bindingComponent, View view, TextView titleText, TextView subtitleText, SwitchMaterial toggle) {
        // Zero observable slots; the text and the switch state are set by callers, not by
        // bindings.
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggle = toggle;
    }


    public static TwoLabelSwitchBinding bind(View view) {
        // The cast assumes the view was inflated from about_screen_item_view_switch.
        return ((TwoLabelSwitchBinding) ViewDataBinding.bind(null, view, R.layout.about_screen_item_view_switch));
    }


    public static TwoLabelSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ((TwoLabelSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.about_screen_item_view_switch, parent, attachToParent, null));
    }
}
