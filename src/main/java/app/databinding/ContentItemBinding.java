/*
 * View binding for a row whose root is a ConstraintLayout. bind checks the children one by one in
 * a fixed order and binds the included header through ViewAvatarBinding. It either returns a
 * binding holding all of them or throws, naming the first child it could not find. inflate
 * inflates the layout unattached and then calls bind. The LinearLayout that bind checks is
 * required but not stored.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class ContentItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Binding of the included header layout, created in bind from the child with the first
     * looked-up id.
     */
    public final ViewAvatarBinding headerInclude;
    public final ImageView leadingIcon;
    public final TextView subtitleText;
    public final ImageView trailingIcon;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Parameters follow the order in which bind looks the views up. bind only calls this once
     * every view was found, so none of them is null on that path.
     */
    public ContentItemBinding(ConstraintLayout rootLayout, ViewAvatarBinding header_include, TextView titleText, TextView subtitleText, ImageView leadingIcon, TextView valueText, ImageView trailingIcon, TextView captionText) {
        this.rootLayout = rootLayout;
        this.headerInclude = header_include;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leadingIcon = leadingIcon;
        this.valueText = valueText;
        this.trailingIcon = trailingIcon;
        this.captionText = captionText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public final TextView captionText;

    public static ContentItemBinding bind(View rootView) {
        // id tracks the child being checked so that the thrown message names it. The LinearLayout
        // check works differently: its id is set only in the else branch, so a missing
        // LinearLayout reports that id, while a missing titleText reports the next one. For
        // example, if leadingIcon is absent, id was set to its value just before the lookup, and
        // the message carries that resource name.
        int id = 2131362083;
        View headerInclude = ViewBindings.findChildViewById(rootView, 2131362083);
        if (headerInclude != null) {
            ViewAvatarBinding header_include = ViewAvatarBinding.bind(headerInclude);
            if (((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362084)) != null) {
                id = 2131362085;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362085);
                if (titleText != null) {
                    id = 2131362086;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362086);
                    if (subtitleText != null) {
                        id = 2131362087;
                        ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362087);
                        if (leadingIcon != null) {
                            id = 2131362088;
                            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, 2131362088);
                            if (valueText != null) {
                                id = 2131362089;
                                ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362089);
                                if (trailingIcon != null) {
                                    id = 2131362090;
                                    TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, 2131362090);
                                    if (captionText != null) {
                                        return new ContentItemBinding((ConstraintLayout) rootView, header_include, titleText, subtitleText, leadingIcon, valueText, trailingIcon, captionText);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                id = 2131362084;
            }
        }
        // Is reached only when a lookup returned null; the id is turned back into its resource
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ContentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_item_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
