/*
 * Declares the typed views of the page item layout, two LiveData fields for its title and subtitle
 * data, and the static bind and inflate entry points for that layout resource. The superclass
 * receives a count of two local observable fields. The two LiveData values reach implementations
 * through the abstract setters.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.android.material.button.MaterialButton;
import com.quaranix.messenger.android.R;

public abstract class AdapterItemPageBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final ImageView badgeView;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView titleView;

    public androidx.lifecycle.LiveData subtitleData;

    public androidx.lifecycle.LiveData titleData;

    public final TextView descriptionView;

    /**
     * The parameters come in a different order from the fields: textView is the title, the two
     * image views are the icon and the badge, and then come the button, the subtitle and the
     * description.
     */
    public AdapterItemPageBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, ImageView imageView, ImageView imageView2, MaterialButton materialButton, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, 2);
        this.titleView = textView;
        this.iconView = imageView;
        this.badgeView = imageView2;
        this.actionButton = materialButton;
        this.subtitleView = textView2;
        this.descriptionView = textView3;
    }

    public static AdapterItemPageBinding bind(View view) {
        return (AdapterItemPageBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_page);
    }

    public static AdapterItemPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (AdapterItemPageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_page, viewGroup, attachToParent, null);
    }

    public abstract void setTitleData(androidx.lifecycle.LiveData liveData);

    public abstract void setSubtitleData(androidx.lifecycle.LiveData liveData);
}
