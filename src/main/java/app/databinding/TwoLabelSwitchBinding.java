package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * A row with a title, a subtitle and a switch, and no bound variables.
 */
public abstract class TwoLabelSwitchBinding extends F2.i_2 {
    public final TextView titleText;
    public final TextView subtitleText;
    public final SwitchMaterial toggle;

    public TwoLabelSwitchBinding(F2.c_2 bindingComponent, View view, TextView titleText, TextView subtitleText, SwitchMaterial toggle) {
        // Zero observed fields, so the texts and the switch are set directly by callers.
        super(0, view, bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggle = toggle;
    }


    /**
     * Binds an inflated view of this layout and casts it to this type.
     */
    public static TwoLabelSwitchBinding bind(View view) {
        return ((TwoLabelSwitchBinding) F2.i_2.G(2131558429, view, null));
    }


    public static TwoLabelSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ((TwoLabelSwitchBinding) F2.i_2.L(inflater, 2131558429, parent, attachToParent, null));
    }
}
