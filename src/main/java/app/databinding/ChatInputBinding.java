package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.InputBox;
import com.quaranix.messenger.android.views.SocialComponents2;

/**
 * Base for the chat input layout. It observes one field, and disabledCommentingView is an included
 * binding, not a plain view.
 */
public abstract class ChatInputBinding extends ViewDataBinding {
    public final LabelRowBinding disabledCommentingView;
    public final RecyclerView messageList;
    public final LinearLayout bottomContainer;
    public final InputBox inputBox;
    public final FrameLayout frameContainer;
    public final SocialComponents2 socialComponents;
    /** The comment list, the scroll-to-top overlay and the social bar under the other names the screen's code uses. */
    public final RecyclerView recyclerView;
    public final RecyclerView commentList;
    public final FrameLayout scrollToBottomOverlay;
    public final SocialComponents2 comments;
    /** The comment input under the name the article screen reads, and the view shown while there are no comments. */
    public final InputBox commentInput;
    public final View commentsEmptyState;

    public ChatInputBinding(DataBindingComponent _bindingComponent, View _root,
                            LabelRowBinding disabledCommentingView, RecyclerView messageList,
                            LinearLayout bottomContainer, InputBox inputBox,
                            FrameLayout frameContainer, SocialComponents2 socialComponents) {
        super(_bindingComponent, _root, 1);
        this.disabledCommentingView = disabledCommentingView;
        this.messageList = messageList;
        this.bottomContainer = bottomContainer;
        this.inputBox = inputBox;
        this.frameContainer = frameContainer;
        this.socialComponents = socialComponents;
        this.recyclerView = messageList;
        this.commentList = messageList;
        this.scrollToBottomOverlay = frameContainer;
        this.comments = socialComponents;
        this.commentInput = inputBox;
        this.commentsEmptyState = _root.findViewById(com.quaranix.messenger.android.R.id.comments_empty_state);
    }

    public static ChatInputBinding inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        // Inflate and bind use the same layout id; the cast fails if the mapper returns another
        // binding type.
        return (ChatInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comments, root, attachToRoot, null);
    }

    public static ChatInputBinding bind(View view) {
        // reads the shared binder mapper
        return (ChatInputBinding) ViewDataBinding.bind(null, view, R.layout.fragment_comments);
    }
}
