package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Binding for the profile summary. It observes no fields.
 */
public abstract class ProfileSummaryBinding extends F2.i_2 {

    public final ImageView iconView;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The image view comes first in the argument list, ahead of the title and subtitle.
     */
    public ProfileSummaryBinding(F2.c_2 dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(0, view, dataBindingComponent);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.iconView = imageView;
    }

    /**
     * Binds an existing view. The view must come from the profile summary layout.
     */
    public static ProfileSummaryBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (ProfileSummaryBinding) F2.i_2.G(2131558428, view, null);
    }

    /**
     * Inflates the profile summary layout, optionally attaching it to the parent.
     */
    public static ProfileSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (ProfileSummaryBinding) F2.i_2.L(layoutInflater, 2131558428, viewGroup, attachToParent, null);
    }
}
