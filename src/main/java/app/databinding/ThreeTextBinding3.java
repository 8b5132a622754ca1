/*
 * Abstract data binding holding three text views and an included avatar header binding; bind and
 * inflate resolve the concrete class registered for a fixed layout id and cast it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


public abstract class ThreeTextBinding3 extends ViewDataBinding {
    public final ViewAvatarBinding headerInclude;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    public ThreeTextBinding3(DataBindingComponent dataBindingComponent, View view, TextView subtitleText, TextView titleText, TextView valueText, ViewAvatarBinding headerInclude) {
        // The 1 reserves one observable field slot for onFieldChange in the concrete subclass.
        super(dataBindingComponent, view, 1);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.headerInclude = headerInclude;
    }

    /**
     * The cast fails with ClassCastException if the layout id resolves to a binding that is not a
     * ThreeTextBinding3.
     */
    public static ThreeTextBinding3 bind(View view) {
        return (ThreeTextBinding3) ViewDataBinding.bind(null, view, 2131558492);
    }

    public static ThreeTextBinding3 inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return (ThreeTextBinding3) ViewDataBinding.inflateInternal(layoutInflater, 2131558492, root, attachToRoot, null);
    }
}
