/*
 * Declares the views of the timeline header layout: title, subtitle, date and name texts, three
 * images, a progress bar and the binding of the included avatar layout. bind and inflate hand
 * creation to the data-binding framework by layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public abstract class ProgressRowBinding extends ViewDataBinding {
    /**
     * Binding of the included avatar layout, which is the one field this binding observes.
     */
    public final ViewAvatarBinding avatarBinding;

    public final ImageView avatarView;

    public final TextView dateView;

    public final ImageView iconView;

    public final TextView nameView;

    public final ProgressBar progressBar;

    public final ImageView statusIcon;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Arguments arrive in a different order from the field declarations. For example, the third
     * TextView is the date and the fourth the name, and the three images are, in order, the icon,
     * the avatar and the status icon.
     */
    public ProgressRowBinding(
        DataBindingComponent dataBindingComponent,
        View view,
        TextView textView,
        TextView textView2,
        ImageView imageView,
        TextView textView3,
        ImageView imageView2,
        TextView textView4,
        ViewAvatarBinding avatarItemBinding,
        ProgressBar progressBar,
        ImageView imageView3
    ) {
        // Passes one observed local field: the avatar include.
        super(dataBindingComponent, view, 1);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.iconView = imageView;
        this.dateView = textView3;
        this.avatarView = imageView2;
        this.nameView = textView4;
        this.avatarBinding = avatarItemBinding;
        this.progressBar = progressBar;
        this.statusIcon = imageView3;
    }

    /**
     * Returns the binding for an already inflated root of the timeline header.
     */
    public static ProgressRowBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (ProgressRowBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_header);
    }

    public static ProgressRowBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean z
    ) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (ProgressRowBinding) ViewDataBinding.inflateInternal(
            layoutInflater,
            R.layout.view_timeline_header,
            viewGroup,
            z,
            null
        );
    }
}
