package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.feature.channel.ReplyingToMessageView;
import com.quaranix.messenger.android.views.ChatBoxView;
import com.quaranix.messenger.android.views.LoadingIndicator;
import com.quaranix.messenger.android.views.ScrollToUnreadMessageView;

/**
 * Base binding for the chat screen: message and attachment lists, a chat box, reply and unread
 * indicators, a toolbar and a loading state.
 */
public abstract class ChatScreenBindingImpl extends ViewDataBinding {
    public static final int NONE = 0;
    public final RecyclerView messageList;
    public final TextView nameText;
    public final TextView subtitleText;
    public final ChatBoxView chatBox;
    public final View topDivider;
    public final View bottomDivider;
    public final TextView unreadCountText;
    public final LoadingIndicator loadingIndicator;
    public final TextView emptyText;
    public final RecyclerView attachmentList;
    public final ReplyingToMessageView replyingView;
    public final ScrollToUnreadMessageView scrollToUnreadView;
    public final Toolbar toolbar;
    public final ConstraintLayout rootLayout;

    // The names the chat screen reads: the same views as replyingView and scrollToUnreadView.
    public final ReplyingToMessageView replyingToMessageView;
    public final ScrollToUnreadMessageView scrollDownButton;
    // The name the message list's lifecycle observer reads: the same view as messageList.
    public final RecyclerView messageListView;
    // The names the group and single chat screens read for the toolbar's name and subtitle: the
    // same views as nameText and subtitleText.
    public final TextView title;
    public final TextView chatName;
    public final TextView subtitleView;
    public final TextView channelToolbarSubtitle;

    public ChatScreenBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView messageList, TextView nameText, TextView subtitleText, ChatBoxView chatBox, View topDivider, View bottomDivider, TextView unreadCountText, LoadingIndicator loadingIndicator, TextView emptyText, RecyclerView attachmentList, ReplyingToMessageView replyingView, ScrollToUnreadMessageView scrollToUnreadView, Toolbar toolbar, ConstraintLayout rootLayout) {
        // Zero local fields: this layout observes nothing, so all of these views are driven by
        // code that holds the binding.
        super(bindingComponent, root, 0);
        this.messageList = messageList;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.chatBox = chatBox;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.unreadCountText = unreadCountText;
        this.loadingIndicator = loadingIndicator;
        this.emptyText = emptyText;
        this.attachmentList = attachmentList;
        this.replyingView = replyingView;
        this.scrollToUnreadView = scrollToUnreadView;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.replyingToMessageView = replyingView;
        this.messageListView = messageList;
        this.scrollDownButton = scrollToUnreadView;
        this.title = nameText;
        this.chatName = nameText;
        this.subtitleView = subtitleText;
        this.channelToolbarSubtitle = subtitleText;
    }

    public static ChatScreenBindingImpl bind(View view) {
        // Reading the mapper forces the binding utility to initialize.
        // Binds an already inflated chat screen view, so this view must come from the same layout
        // or the cast fails.
        return (ChatScreenBindingImpl) ViewDataBinding.bind(null, view, R.layout.activity_channel);
    }

    public static ChatScreenBindingImpl inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatScreenBindingImpl inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates the chat screen layout and casts the result to this binding type.
        return (ChatScreenBindingImpl) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel, parent, attachToParent, null);
    }
}
