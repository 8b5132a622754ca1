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

/**
 * Abstract base for layout R.layout.adapter_item_contact; one local field slot, used to observe the included avatar
 * binding.
 */
public abstract class AvatarHeaderBinding extends ViewDataBinding {
    public final ViewAvatarBinding avatar;
    public final AppCompatImageView iconView;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;

    public AvatarHeaderBinding(DataBindingComponent _bindingComponent, View _root, ViewAvatarBinding avatar, TextView titleText, TextView subtitleText, TextView timeText, AppCompatImageView iconView) {
        // Local field count 1 must match the observed slot handled by subclasses' onFieldChange.
        super(_bindingComponent, _root, 1);
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.iconView = iconView;
    }

    public static AvatarHeaderBinding bind(View view) {
        // The mapper read is unused; the lookup goes through ViewDataBinding by layout id.
        // Throws ClassCastException if the view was inflated from a different layout.
        return (AvatarHeaderBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_contact);
    }

    public static AvatarHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AvatarHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_contact, parent, attachToParent, null);
    }
}
