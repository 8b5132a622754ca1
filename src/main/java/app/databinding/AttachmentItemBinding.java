/*
 * View-binding holder for the enclosed_2 layout, a LinearLayoutCompat root holding an icon, a
 * label and start and end icons. inflate creates the tree and passes it to bind, which resolves
 * the four children by id and throws with the name of the first one it cannot find.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.quaranix.messenger.android.R;

public final class AttachmentItemBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final AppCompatImageView iconView;

    /**
     * Refers to the same object as root, because bind passes the root view for both fields.
     */
    public final LinearLayoutCompat containerLayout;

    public final AppCompatTextView labelView;

    public final AppCompatImageView startIconView;

    public final AppCompatImageView endIconView;

    public AttachmentItemBinding(LinearLayoutCompat root, AppCompatImageView iconView,
            LinearLayoutCompat containerLayout, AppCompatTextView labelView, AppCompatImageView startIconView,
            AppCompatImageView endIconView) {
        this.root = root;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.labelView = labelView;
        this.startIconView = startIconView;
        this.endIconView = endIconView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static AttachmentItemBinding bind(View rootView) {
        // Holds the id of the view being looked up, for the error message.
        int id = R.id.icon_view;
        // The nested checks stop at the first missing child. For example, if label_view is absent,
        // id still holds label_view when the code reaches the throw, so the message names it and
        // the two icon lookups never run.
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            // The root is cast once icon_view is found and before the other lookups, so a root
            // that is not a LinearLayoutCompat throws ClassCastException even when every child
            // exists.
            LinearLayoutCompat containerLayout = (LinearLayoutCompat) rootView;
            id = R.id.label_view;
            AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelView != null) {
                id = R.id.start_icon_view;
                AppCompatImageView startIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (startIconView != null) {
                    id = R.id.end_icon_view;
                    AppCompatImageView endIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (endIconView != null) {
                        return new AttachmentItemBinding(containerLayout, iconView, containerLayout, labelView,
                                startIconView, endIconView);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and attaches it to the parent when asked to.
     */
    public static AttachmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        View enclosed = inflater.inflate(R.layout.enclosed_2, parent, false);
        if (root) {
            parent.addView(enclosed);
        }
        return bind(enclosed);
    }

}
