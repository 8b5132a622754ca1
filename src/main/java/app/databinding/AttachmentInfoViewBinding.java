/*
 * Holds the views of an inflated attachment info panel, found once by id, so the owning view can
 * update the name, details and download state through fields. inflate creates the panel and hands
 * it to bind. bind looks up all seven children in a fixed order and either builds the binding or
 * throws. The root is kept private and is reached only through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

/**
 * View binding of layout view_attachment_info (AttachmentInfoView's content): the file's name and details, and
 * the download control with its view, download and retry buttons and its progress.
 */
public final class AttachmentInfoViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialTextView nameView;

    @NonNull
    public final MaterialTextView fileInfoView;

    @NonNull
    public final FrameLayout downloadControl;

    @NonNull
    public final ImageButton viewAttachmentButton;

    @NonNull
    public final ImageButton downloadAttachmentButton;

    @NonNull
    public final ImageButton downloadFailedButton;

    @NonNull
    public final ProgressBar downloadProgress;

    private AttachmentInfoViewBinding(@NonNull View rootView, @NonNull MaterialTextView nameView,
            @NonNull MaterialTextView fileInfoView, @NonNull FrameLayout downloadControl,
            @NonNull ImageButton viewAttachmentButton, @NonNull ImageButton downloadAttachmentButton,
            @NonNull ImageButton downloadFailedButton, @NonNull ProgressBar downloadProgress) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.fileInfoView = fileInfoView;
        this.downloadControl = downloadControl;
        this.viewAttachmentButton = viewAttachmentButton;
        this.downloadAttachmentButton = downloadAttachmentButton;
        this.downloadFailedButton = downloadFailedButton;
        this.downloadProgress = downloadProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates against the parent to get layout params but attaches separately. So attachToParent
     * true needs a non-null parent, even though the parameter is marked nullable.
     */
    @NonNull
    public static AttachmentInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_attachment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttachmentInfoViewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails and the block is left, id still
        // holds the id of the view that was missing.
        int id;
        // The labeled block has two exits. The return below is taken when all seven views are
        // found, and a break from any null check falls through to the throw after the block.
        missingId: {
            id = R.id.name_view;
            MaterialTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.file_info_view;
            MaterialTextView fileInfoView = ViewBindings.findChildViewById(rootView, id);
            if (fileInfoView == null) {
                break missingId;
            }
            id = R.id.download_control;
            FrameLayout downloadControl = ViewBindings.findChildViewById(rootView, id);
            if (downloadControl == null) {
                break missingId;
            }
            id = R.id.view_attachment_button;
            ImageButton viewAttachmentButton = ViewBindings.findChildViewById(rootView, id);
            if (viewAttachmentButton == null) {
                break missingId;
            }
            id = R.id.download_attachment_button;
            ImageButton downloadAttachmentButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadAttachmentButton == null) {
                break missingId;
            }
            id = R.id.download_failed_button;
            ImageButton downloadFailedButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadFailedButton == null) {
                break missingId;
            }
            id = R.id.download_progress;
            ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }
            // Reached only when every lookup above returned a non-null view, so each field of the
            // new binding is set.
            return new AttachmentInfoViewBinding(rootView, nameView, fileInfoView, downloadControl, viewAttachmentButton,
                    downloadAttachmentButton, downloadFailedButton, downloadProgress);
        }
        // Only a failed lookup gets here, and the first missing view in lookup order is reported.
        // For example, if the name view is present but the file info view is absent, the message
        // names the resource of file_info_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
