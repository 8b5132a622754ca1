/*
 * View-binding holder for the enclosed_4 layout, a LinearLayout root with an icon and a title
 * text. inflate builds the tree, adds it to the parent when asked, and passes it to bind for the
 * id lookups.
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

import com.quaranix.messenger.android.R;

public final class IconTextBinding3 implements ViewBinding {

    public final LinearLayout root;

    public final ImageView iconView;

    public final TextView titleView;

    public IconTextBinding3(LinearLayout root, ImageView iconView, TextView titleView) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static IconTextBinding3 bind(View rootView) {
        // Holds the id of the view being looked up, for the error message.
        int id = R.id.title_icon;
        // title_icon is resolved before title_view. If the icon is missing, the title is never
        // searched and id still names title_icon in the thrown message.
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                // The root cast happens only after both children are found, so a wrong root type
                // shows up as ClassCastException rather than as the missing-view error.
                return new IconTextBinding3((LinearLayout) rootView, iconView, titleView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and attaches it to the parent when asked to.
     */
    public static IconTextBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        View enclosed = inflater.inflate(R.layout.enclosed_4, parent, false);
        if (root) {
            parent.addView(enclosed);
        }
        return bind(enclosed);
    }

}
