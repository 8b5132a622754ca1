/*
 * View-binding holder for a layout whose root is a ConstraintLayout with an avatar image and an
 * AttachmentInfoView child. inflate builds the view tree from enclosed_3 and passes it to bind,
 * which looks up both children by id and fails fast when either is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.AttachmentInfoView;

public final class AttachmentInfoBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatImageView avatarView;

    public final AttachmentInfoView infoView;

    public AttachmentInfoBinding(ConstraintLayout root, AppCompatImageView avatarView, AttachmentInfoView infoView) {
        this.root = root;
        this.avatarView = avatarView;
        this.infoView = infoView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static AttachmentInfoBinding bind(View rootView) {
        // Holds the id of the view being looked up, for the error message.
        int id = R.id.avatar_view;
        // Lookups run avatar first, then info, and id is advanced before each one, so when the
        // second lookup fails the message names info_view rather than avatar_view.
        AppCompatImageView avatarView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.info_view;
            AttachmentInfoView infoView = (AttachmentInfoView) ViewBindings.findChildViewById(rootView, id);
            if (infoView != null) {
                // The cast assumes the root itself is the ConstraintLayout; a root of another type
                // throws ClassCastException here.
                ConstraintLayout root = (ConstraintLayout) rootView;
                return new AttachmentInfoBinding(root, avatarView, infoView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and attaches it to the parent when asked to.
     */
    public static AttachmentInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean root) {
        // Inflating with attachToRoot false lets the parent supply layout params, while the view
        // is added to it only when root is true.
        View enclosed = inflater.inflate(R.layout.enclosed_3, parent, false);
        if (root) {
            parent.addView(enclosed);
        }
        return bind(enclosed);
    }

}
