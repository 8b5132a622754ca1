/*
 * Holds the views of an inflated image attachment row so callers reach them through fields instead
 * of repeated lookups. inflate creates the row and hands it to bind. bind finds the five children
 * by id, throws on the first one missing and casts the root to a LinearLayout. The fields are set
 * once in the constructor and never reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.AttachmentInfoView;

/**
 * View binding of the chat's image row (layout attachment_image): the image, the GIF's play button, the preview's
 * spinner and failed hint, and the file's info.
 */
public final class AttachmentImageBinding implements ViewBinding {

    public final LinearLayout root;

    public final ImageView attachmentImage;

    public final ImageView gifPlayButton;

    public final ProgressBar previewProgress;

    public final MaterialTextView previewFailedHint;

    public final AttachmentInfoView attachmentInfo;

    private AttachmentImageBinding(LinearLayout root, ImageView attachmentImage, ImageView gifPlayButton,
            ProgressBar previewProgress, MaterialTextView previewFailedHint, AttachmentInfoView attachmentInfo) {
        this.root = root;
        this.attachmentImage = attachmentImage;
        this.gifPlayButton = gifPlayButton;
        this.previewProgress = previewProgress;
        this.previewFailedHint = previewFailedHint;
        this.attachmentInfo = attachmentInfo;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The parent is passed with attach set to false, so the root gets layout params from it
     * without being added. It is then added by hand only when attachToParent is true, which needs
     * a non-null parent.
     */
    public static AttachmentImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.attachment_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of the ids array fixes views[0] to views[4], and the constructor call casts them
     * in that same order. Reorder both together.
     */
    public static AttachmentImageBinding bind(View rootView) {
        int[] ids = {R.id.attachment_image, R.id.gif_play_button, R.id.preview_progress, R.id.preview_failed_hint,
                R.id.attachment_info};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first id that is not found stops the loop, and its resource name goes into the
            // exception message.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new AttachmentImageBinding((LinearLayout) rootView, (ImageView) views[0], (ImageView) views[1],
                (ProgressBar) views[2], (MaterialTextView) views[3], (AttachmentInfoView) views[4]);
    }
}
