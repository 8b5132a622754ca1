package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

/**
 * Binding for the message composer: input, send, attach, emoji and voice recording controls.
 */
public abstract class MessageComposerBinding extends F2.i_2 {
    public final ImageButton attachButton;
    public final ExpandableImageButtonLayout emojiButton;
    public final TextView inputField;
    public final ImageButton sendButton;
    /**
     * Holds an EditTextWithCommitContent, separate from the plain TextView in inputField.
     */
    public final EditTextWithCommitContent contentField;
    /**
     * recordingLayout groups the timer and the cancel, pause and stop buttons for recording.
     */
    public final LinearLayout recordingLayout;
    public final Chronometer recordingTimer;
    public final ImageButton cancelRecordButton;
    public final ImageButton pauseButton;
    public final ImageButton stopButton;

    public MessageComposerBinding(F2.c_2 bindingComponent, View root,
                                  ImageButton attachButton, ExpandableImageButtonLayout emojiButton,
                                  TextView inputField, ImageButton sendButton,
                                  EditTextWithCommitContent contentField, LinearLayout recordingLayout,
                                  Chronometer recordingTimer, ImageButton cancelRecordButton,
                                  ImageButton pauseButton, ImageButton stopButton) {
        // No observed fields, so nothing here rebinds on its own.
        super(0, root, bindingComponent);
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
    }

    public static MessageComposerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The cast only holds if this layout id maps to a MessageComposerBinding.
        return (MessageComposerBinding) F2.i_2.L(inflater, 2131558562, root, attachToRoot, null);
    }

    public static MessageComposerBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Bind reuses the same layout id as inflate.
        return (MessageComposerBinding) F2.i_2.G(2131558562, view, null);
    }
}
