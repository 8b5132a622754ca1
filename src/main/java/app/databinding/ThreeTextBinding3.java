package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

public abstract class ThreeTextBinding3 extends F2.i_2 {
    public final AvatarItemBinding2 headerInclude;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Order is subtitle, title, value, then the include. The three TextViews share a type, so
     * swapping them compiles silently.
     */
    public ThreeTextBinding3(F2.c_2 dataBindingComponent, View view, TextView subtitleText, TextView titleText, TextView valueText, AvatarItemBinding2 headerInclude) {
        super(1, view, dataBindingComponent);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.headerInclude = headerInclude;
    }

    /**
     * The cast assumes layout 2131558492 yields a ThreeTextBinding3. Any other binding class there
     * fails with ClassCastException.
     */
    public static ThreeTextBinding3 bind(View view) {
        DataBinderMapperImpl dataBinderMapper = F2.d_2.a;
        return (ThreeTextBinding3) F2.i_2.G(2131558492, view, null);
    }

    public static ThreeTextBinding3 inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl dataBinderMapper = F2.d_2.a;
        return (ThreeTextBinding3) F2.i_2.L(layoutInflater, 2131558492, root, attachToRoot, null);
    }
}
