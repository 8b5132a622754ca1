/*
 * Abstract data-binding holder for layout avatar_row_binding2. It exposes one avatar image and
 * three text views: title, subtitle and time. Instances come from the data-binding mapper through
 * inflate or bind.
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


public abstract class AvatarRowBinding2 extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView avatarImage;
    public final TextView subtitleText;
    public final TextView timeText;

    /**
     * The image comes before the texts in the parameter list but not in the field list. Callers
     * must pass the views in parameter order.
     */
    public AvatarRowBinding2(DataBindingComponent _bindingComponent, View _root,
            ImageView avatarImage,
            TextView titleText,
            TextView subtitleText,
            TextView timeText) {
        // Zero observable slots, so no LiveData or observable field can trigger a rebind of this
        // layout.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    public static AvatarRowBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (AvatarRowBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.avatar_row_binding2, root, attachToRoot, null);
    }

    public static AvatarRowBinding2 bind(View view) {
        return (AvatarRowBinding2) ViewDataBinding.bind(null, view, R.layout.avatar_row_binding2);
    }
}
