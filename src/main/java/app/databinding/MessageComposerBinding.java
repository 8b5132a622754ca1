/*
 * Declares the base binding for the chat box layout: attach, emoji and send buttons, two text
 * fields, and a voice recording row with its timer and its cancel, pause and stop buttons. The
 * constructor stores the views it is given and then fills three more fields. Two of them are
 * second names for contentField and sendButton, and the third comes from an id search under the
 * root. inflate and bind resolve the concrete class through the layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

public abstract class MessageComposerBinding extends ViewDataBinding {
    public final ImageButton attachButton;
    public final ExpandableImageButtonLayout emojiButton;
    public final TextView inputField;
    public final ImageButton sendButton;
    public final EditTextWithCommitContent contentField;
    public final LinearLayout recordingLayout;
    public final Chronometer recordingTimer;
    public final ImageButton cancelRecordButton;
    public final ImageButton pauseButton;
    public final ImageButton stopButton;

    // The names ChatBoxView and ChatBoxButtonAction read: the same views as contentField and sendButton.
    public final EditTextWithCommitContent messageInput;

    public final ImageButton actionButton;

    /** The voice-recording button that an empty input shows in place of the send button (looked up by its id). */
    public final ImageButton recordButton;

    public MessageComposerBinding(DataBindingComponent bindingComponent, View root,
                                  ImageButton attachButton, ExpandableImageButtonLayout emojiButton,
                                  TextView inputField, ImageButton sendButton,
                                  EditTextWithCommitContent contentField, LinearLayout recordingLayout,
                                  Chronometer recordingTimer, ImageButton cancelRecordButton,
                                  ImageButton pauseButton, ImageButton stopButton) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        this.attachButton = attachButton;
        this.emojiButton = emojiButton;
        this.inputField = inputField;
        this.sendButton = sendButton;
        this.contentField = contentField;
        this.recordingLayout = recordingLayout;
        this.recordingTimer = recordingTimer;
        this.cancelRecordButton = cancelRecordButton;
        this.pauseButton = pauseButton;
        this.stopButton = stopButton;
        // These are plain reference copies, so the same object is reached under both names and a
        // change made through one shows through the other.
        this.messageInput = contentField;
        this.actionButton = sendButton;
        // findViewById searches root and its descendants and returns null when the layout has no
        // record_button, so callers must handle a null recordButton.
        this.recordButton = root.findViewById(com.quaranix.messenger.android.R.id.record_button);
    }

    public static MessageComposerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the returned tree is not added to root, and root only supplies
        // layout parameters.
        return (MessageComposerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_box_view, root, attachToRoot, null);
    }

    public static MessageComposerBinding bind(View view) {
        return (MessageComposerBinding) ViewDataBinding.bind(null, view, R.layout.chat_box_view);
    }
}
