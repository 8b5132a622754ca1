/*
 * Abstract data binding for the user-profile widget row. It keeps two container layouts, an image,
 * the included toolbar avatar binding and nine text views, each text view stored under two field
 * names. The factories resolve the concrete binding for R.layout.adapter_item_widget_user_profile
 * through ViewDataBinding and cast it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.widget.model.UserProfileWidgetUiModel;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public abstract class DetailsBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final LinearLayout linearLayout;
    public final ViewAvatarBinding toolbarInclude;
    public final TextView subtitleText;
    public final TextView statusLabelText;
    public final TextView infoSubtitleText;
    public final TextView infoLabelText;
    public final AppCompatImageView imageView4;
    public final TextView statusText;
    public final MaterialTextView messageText;
    public final TextView infoText;
    public final TextView valueText;
    public final TextView labelText;
    /**
     * The same views under the names that AdapterItemWidgetUserProfileBindingImpl (layout adapter_item_widget_user_profile) binds: the
     * name, job title, then the e-mail, phone and department rows, each a label and its value.
     */
    public final TextView messageView;
    public final TextView titleView;
    public final TextView statusView;
    public final TextView footerView;
    public final TextView valueView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView labelView;
    public final TextView captionView;
    /**
     * Is public and typed as LiveData; no code in this class reads or writes it.
     */
    public androidx.lifecycle.LiveData mLifecycleOwner;
    /**
     * Is the widget model for this row; this class never assigns it.
     */
    public UserProfileWidgetUiModel mViewModel;

    public DetailsBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView subtitleText, TextView statusLabelText, TextView infoSubtitleText, TextView infoLabelText, AppCompatImageView imageView4, TextView statusText, 
            MaterialTextView messageText, TextView infoText, TextView valueText, TextView labelText, ViewAvatarBinding toolbarInclude) {
        // The 5 reserves five observable field slots for onFieldChange in the concrete subclass.
        super(dataBindingComponent, view, 5);
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.subtitleText = subtitleText;
        this.statusLabelText = statusLabelText;
        this.infoSubtitleText = infoSubtitleText;
        this.infoLabelText = infoLabelText;
        this.imageView4 = imageView4;
        this.statusText = statusText;
        this.messageText = messageText;
        this.infoText = infoText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.toolbarInclude = toolbarInclude;
        // Each alias is the same object as a field above, not a copy: messageView is messageText,
        // titleView is labelText, footerView is infoLabelText, and so on. A change made through
        // either name affects the one view.
        this.messageView = messageText;
        this.titleView = labelText;
        this.statusView = statusText;
        this.footerView = infoLabelText;
        this.valueView = infoSubtitleText;
        this.subtitleView = valueText;
        this.detailView = infoText;
        this.labelView = statusLabelText;
        this.captionView = subtitleText;
    }

    /**
     * The cast assumes layout R.layout.adapter_item_widget_user_profile yields a DetailsBinding. Any other binding class
     * registered for it fails with ClassCastException.
     */
    public static DetailsBinding bind(View view) {
        return (DetailsBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_user_profile);
    }

    /**
     * Inflates through the data-binding inflater with no DataBindingComponent; petView is the
     * optional parent and is attached to only when attachToParent is true.
     */
    public static DetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup petView, boolean attachToParent) {
        return (DetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_widget_user_profile, petView, attachToParent, null);
    }
}
