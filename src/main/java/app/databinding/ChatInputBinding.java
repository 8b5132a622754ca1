package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.views.InputBox;
import com.quaranix.messenger.android.views.SocialComponents2;

/**
 * Base for the chat input layout. It observes one field, and disabledCommentingView is an included
 * binding, not a plain view.
 */
public abstract class ChatInputBinding extends F2.i_2 {
    public final LabelRowBinding disabledCommentingView;
    public final RecyclerView messageList;
    public final LinearLayout bottomContainer;
    public final InputBox inputBox;
    public final FrameLayout frameContainer;
    public final SocialComponents2 socialComponents;

    public ChatInputBinding(F2.c_2 _bindingComponent, View _root,
                            LabelRowBinding disabledCommentingView, RecyclerView messageList,
                            LinearLayout bottomContainer, InputBox inputBox,
                            FrameLayout frameContainer, SocialComponents2 socialComponents) {
        super(1, _root, _bindingComponent);
        this.disabledCommentingView = disabledCommentingView;
        this.messageList = messageList;
        this.bottomContainer = bottomContainer;
        this.inputBox = inputBox;
        this.frameContainer = frameContainer;
        this.socialComponents = socialComponents;
    }

    public static ChatInputBinding inflate(LayoutInflater inflater,
                                           ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Inflate and bind use the same layout id; the cast fails if the mapper returns another
        // binding type.
        return (ChatInputBinding) F2.i_2.L(inflater, 2131558596, root, attachToRoot, null);
    }

    public static ChatInputBinding bind(View view) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ChatInputBinding) F2.i_2.G(2131558596, view, null);
    }
}
