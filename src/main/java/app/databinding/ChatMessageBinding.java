/*
 * Gives a chat message row typed access to its views. inflate builds the row from layout
 * chat_message and passes it to bind, which finds the avatar group first and reads the image and
 * initials from inside that group, and the other views from the row root. The root must be a
 * ConstraintLayout; it is exposed both as rootView and as messageLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

/** View binding of one chat message row (layout chat_message): avatar, sender name, bubble and delivery status. */
public final class ChatMessageBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ConstraintLayout messageLayout;
  public final Avatar avatar;
  public final TextView name;
  public final LinearLayout bubbleContainer;
  public final LinearLayout messageBubble;
  public final TextView deliveryStatus;
  public final View highlight;

  /** The avatar include: its group, the image and the initials shown while there is no image. */
  public static final class Avatar {
    public final View avatarGroup;
    public final ImageView avatar;
    public final TextView label;

    Avatar(final View avatarGroup, final ImageView avatar, final TextView label) {
      this.avatarGroup = avatarGroup;
      this.avatar = avatar;
      this.label = label;
    }
  }

  private ChatMessageBinding(final ConstraintLayout rootView, final Avatar avatar, final TextView name,
      final LinearLayout bubbleContainer, final LinearLayout messageBubble, final TextView deliveryStatus,
      final View highlight) {
    this.rootView = rootView;
    this.messageLayout = rootView;
    this.avatar = avatar;
    this.name = name;
    this.bubbleContainer = bubbleContainer;
    this.messageBubble = messageBubble;
    this.deliveryStatus = deliveryStatus;
    this.highlight = highlight;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatMessageBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so the inflater returns the
    // row itself rather than the parent and bind receives the row as its root.
    final View root = inflater.inflate(R.layout.chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatMessageBinding bind(final View rootView) {
    // The avatar image and label are searched only within the avatar group, so views with the same
    // ids elsewhere in the row cannot match them.
    final View group = rootView.findViewById(R.id.avatar_group);
    return new ChatMessageBinding((ConstraintLayout) rootView,
        new Avatar(group, group.findViewById(R.id.avatar), group.findViewById(R.id.label)),
        rootView.findViewById(R.id.name), rootView.findViewById(R.id.bubble_container),
        rootView.findViewById(R.id.message_bubble), rootView.findViewById(R.id.delivery_status),
        rootView.findViewById(R.id.highlight));
  }
}
