/*
 * Abstract data binding base for about_screen_item_view_content with one icon and two text views;
 * bind and inflate go through ViewDataBinding with that layout id.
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


public abstract class ProfileSummaryBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView subtitleText;

    public final TextView titleText;

    public ProfileSummaryBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2) {
        // 0 local fields: nothing is observed.
        super(dataBindingComponent, view, 0);
        // Parameter order differs from field order: the ImageView comes first, then the first
        // TextView becomes titleText and the second subtitleText.
        this.titleText = textView;
        this.subtitleText = textView2;
        this.iconView = imageView;
    }

    public static ProfileSummaryBinding bind(View view) {
        return (ProfileSummaryBinding) ViewDataBinding.bind(null, view, R.layout.about_screen_item_view_content);
    }

    public static ProfileSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ProfileSummaryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.about_screen_item_view_content, viewGroup, attachToParent, null);
    }
}
